/*
 * Supplies a transition that does nothing: the shared NoTransition instance returns false from
 * onResourceReady. The shared NoAnimationFactory returns that same instance for every data source,
 * so one pair of objects serves all resource types through unchecked casts.
 */
package transition.factory;

import com.bumptech.glide.load.DataSource;

/**
 * 不做任何处理
 */
public class NoTransition<R> implements ResourceListener<R> {

    public static final NoTransition<?> noTransition = new NoTransition<>();

    public static final TransitionFactory<?> noAnimationFactory = new NoAnimationFactory<>();

    public static <R> TransitionFactory<R> getNoAnimationFactory() {
        return (TransitionFactory<R>) noAnimationFactory;
    }

    @Override
    public boolean onResourceReady(R model, ResourceTarget listener) {
        return false;
    }

    public static class NoAnimationFactory<R> implements TransitionFactory<R> {
        @Override
        public ResourceListener<R> build(DataSource dataSource, boolean isFirstResource) {
            return (ResourceListener<R>) noTransition;
        }
    }
}
