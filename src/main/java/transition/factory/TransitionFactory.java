/*
 * Builds a ResourceListener from the data source and a first-resource flag.
 */
package transition.factory;

import com.bumptech.glide.load.DataSource;

/**
 * 创建动画接口
 * 外面可以实现这个接口
 */
public interface TransitionFactory<R> {
    ResourceListener<R> build(DataSource dataSource, boolean isFirstResource);
}
