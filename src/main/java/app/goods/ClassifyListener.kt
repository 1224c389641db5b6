/*
 * Callbacks for classify loading: started, loaded at an index, or failed.
 */
package app.goods

import com.brimetor.art.product.goods.data.ClassifyInfoBean

interface ClassifyListener {
    fun onLoading()
    fun onClassifyLoaded(index: Int, data: ClassifyInfoBean)
    fun onLoadFailed()
}
