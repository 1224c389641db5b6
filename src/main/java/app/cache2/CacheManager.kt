/*
 * Holds one replaceable CacheBackend and forwards every query and preload to it. While none is
 * set, queries return fixed values: an empty path, size -1 and cached null. exists2 checks the
 * file only when the path passes hasContent.
 */
package app.cache2

import android.content.Context
import app.util3.hasContent
import java.io.File

/**
 * 全局缓存管理器
 */
object CacheManager {
    @JvmField
    val instance: CacheManager = this

    /** 当前使用的缓存具体实现 */
    private var provider: CacheBackend? = null

    /** 获取缓存路径，未设置实现时返回空字符串 */
    fun getPath(): String =
        provider?.getPath() ?: ""

    /** 获取缓存大小，未设置实现时返回 -1 */
    fun getSize(): Int =
        provider?.getSize() ?: -1

    /** 判断是否已缓存，未设置实现时返回 null */
    fun getCached(): Boolean? =
        provider?.isCached()

    /**
     * 设置缓存具体实现
     */
    fun setProvider(impl: CacheBackend?) {
        // Passing null drops the backend, so every query goes back to its fallback value.
        provider = impl
    }

    /**
     * 预加载资源
     */
    fun preload(context: Context, onLoadFinish: (Boolean) -> Unit) {
        // With no backend the callback is never invoked, so a caller waiting on it gets no answer.
        provider?.preload(context, onLoadFinish)
    }

    /** 是否已缓存（未设置实现时为 null） */
    val cached: Boolean?
        @JvmName("cachedState") get() = getCached()

    /**
     * A null result from a missing backend counts as false here.
     */
    fun isCached(): Boolean = getCached() == true

    /** 缓存的下载状态，即实现的 getSize() */
    fun getProgress(): Int = getSize()

    /** 本地是否已有缓存文件 */
    fun hasLocalResource(): Boolean = exists2()

    /** 判断缓存文件是否存在 */
    fun exists2(): Boolean =
        getPath().hasContent() && File(getPath()).exists()
}
