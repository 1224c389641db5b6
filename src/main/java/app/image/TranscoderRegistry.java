/*
 * Holds registered transcoders and picks one for a requested source and target type. get returns
 * the shared identity transcoder when the source already is the target type. Otherwise it returns
 * the first matching entry in registration order, or throws if none matches. getTranscodeClasses
 * applies the same tests to report which target is reachable.
 */
package app.image;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来存放所有能够生成 resource 的 transcoder
 * A class for managing the collection of {@link ResourceTranscoder}s.
 */
public class TranscoderRegistry {

    public final List<Entry<?, ?>> entries = new ArrayList<>();

    public synchronized <Z, R> void register(
            Class<Z> dataClass, Class<R> dataToTranscodeClass,
            ResourceTranscoder<Z, R> transcoder) {
        // Entries are appended without removing earlier ones, so for the same pair the earlier
        // registration wins in get.
        entries.add(new Entry<>(dataClass, dataToTranscodeClass, transcoder));
    }

    @SuppressWarnings("unchecked")
    public synchronized <Z, R> ResourceTranscoder<Z, R> get(
            Class<Z> dataClass, Class<R> transcodeClass) {
        // For example, asking to go from BitmapDrawable to Drawable returns the identity
        // transcoder without looking at any entry.
        if (transcodeClass.isAssignableFrom(dataClass)) {
            // Identity transcoder when the data class is already assignable to the transcode class.
            return (ResourceTranscoder<Z, R>) IdentityTranscoder.getInstance();
        }
        for (Entry<?, ?> entry : entries) {
            if (entry.matches(dataClass, transcodeClass)) {
                return (ResourceTranscoder<Z, R>) entry.transcoder;
            }
        }

        throw new IllegalArgumentException(
                "No transcoder registered to transcode from " + dataClass + " to " + transcodeClass);
    }

    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(
            Class<Z> dataClass, Class<R> transcodedClass) {
        List<Class<R>> result = new ArrayList<>();
        if (transcodedClass.isAssignableFrom(dataClass)) {
            result.add(transcodedClass);
            return result;
        }
        for (Entry<?, ?> entry : entries) {
            if (entry.matches(dataClass, transcodedClass)) {
                // The requested class is added once per matching entry, so two matching
                // registrations give a list holding it twice; an empty list means no route exists.
                result.add(transcodedClass);
            }
        }
        return result;
    }

    public static final class Entry<DataType, ResourceType> {
        public final ResourceTranscoder<DataType, ResourceType> transcoder;
        public final Class<DataType> dataClass;
        public final Class<ResourceType> transcodedClass;

        public Entry(Class<DataType> dataClass, Class<ResourceType> transcodedClass,
                     ResourceTranscoder<DataType, ResourceType> transcoder) {
            this.dataClass = dataClass;
            this.transcodedClass = transcodedClass;
            this.transcoder = transcoder;
        }

        public boolean matches(
                Class<?> dataClass, Class<?> transcodedClass) {
            // Matches when the entry accepts a supertype of the requested data class and produces
            // a subtype of the requested target; an entry from Bitmap to BitmapDrawable matches a
            // request from Bitmap to Drawable.
            return this.dataClass.isAssignableFrom(dataClass)
                    && transcodedClass.isAssignableFrom(this.transcodedClass);
        }
    }
}
