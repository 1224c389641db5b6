package app.image;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;

/**
 * @param <Z> 输入数据类型
 * @param <R> 想要包装数据的类型
 */
public interface ResourceTranscoder<Z, R> {
    /**
     * Implementations may return null for input types they cannot handle.
     */
    Resource<R> transcode(Resource<Z> toTranscode,
                     Options options);
}
