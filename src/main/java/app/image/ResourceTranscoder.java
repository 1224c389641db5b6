package app.image;

import w5.j_2;

/**
 * @param <Z> 输入数据类型
 * @param <R> 想要包装数据的类型
 */
public interface ResourceTranscoder<Z, R> {
    /**
     * Implementations may return null for input types they cannot handle.
     */
    j_2<R> transcode(j_2<Z> toTranscode,
                     u5.e_2 options);
}
