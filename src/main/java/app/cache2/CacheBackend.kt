/*
 * Pluggable cache contract that CacheManager forwards preload, size, path and cached queries to.
 */
package app.cache2

import android.content.Context

/**
 * 缓存后端接口
 */
interface CacheBackend {
    fun preload(context: Context, callback: (Boolean) -> Unit)
    fun getSize(): Int
    fun getPath(): String?
    fun isCached(): Boolean
}
