/*
 * Hands out a category watch list kept under one fixed key in an in-memory map of soft references;
 * taking it removes the entry, so a stored list can be taken only once.
 */
package app.cache

import com.brimetor.art.product.goods.data.ClassifyInfoBean
import java.lang.ref.SoftReference

object ClassifyWatchListCache {

    private const val cacheKey = "USER_CATEGORY_WATCH_LIST"

    private val cache = mutableMapOf<String,SoftReference<Any>>()

    fun takeClassifyWatchList(): List<ClassifyInfoBean>? {
        val contains = cache.containsKey(cacheKey).not()
        if (contains) {
            return null
        } else {
            val reference = cache[cacheKey]
            cache.remove(cacheKey)
            return try {
                // Yields null when the referent was collected or is not a MutableList; element
                // types are not checked.
                reference?.get().takeIf { it is MutableList<*> } as? MutableList<ClassifyInfoBean>
            } catch (e: Exception) {
                e.printStackTrace();
                null
            }
        }
    }
}
