package app.image;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bytes.BytesResource;

/**
 * An {@link ResourceTranscoder} that converts {@link Bitmap}s into byte arrays using the given
 * {@link android.graphics.Bitmap.CompressFormat} and quality.
 */
public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    /**
     * quality goes straight to Bitmap.compress, which takes 0 to 100. The default is JPEG at 100.
     */
    public final Bitmap.CompressFormat compressFormat;
    public final int quality;

    /**
     * Constructs a new transcoder that uses {@link android.graphics.Bitmap.CompressFormat#JPEG} and
     * a quality of 100.
     */
    public BitmapBytesTranscoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    /**
     * Constructs an transcoder that uses the given format and quality when converted
     * {@link android.graphics.Bitmap android.graphics.Bitmaps} to byte arrays.
     *
     * @param compressFormat The format to use.
     * @param quality        The quality to use.
     */
    public BitmapBytesTranscoder(Bitmap.CompressFormat compressFormat, int quality) {
        this.compressFormat = compressFormat;
        this.quality = quality;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The input resource is recycled right after compressing, so callers must not use it after
        // this call. Only the byte copy is kept.
        toTranscode.get().compress(compressFormat, quality, os);
        toTranscode.recycle();
        return new BytesResource(os.toByteArray());
    }
}
