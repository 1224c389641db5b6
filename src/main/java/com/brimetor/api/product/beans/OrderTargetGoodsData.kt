/*
 * Serializable goods record with a nested list of per-goods counts; its two trailing var fields
 * hold client-side paging state for that list.
 */
package com.brimetor.api.product.beans

import java.io.Serializable

/**
 * All fields have defaults; the paging fields start at page 1 with no next page.
 */
data class OrderTargetGoodsData(val albumId: String? = null,
                                val minGoodsId: String? = null,
                                val thumbPic: String? = null,
                                val goodsName: String? = null,
                                val totalNum: Int? = null,
                                val taskId: String? = null,
                                val hasNext: Boolean? = null,
                                val goodsList : List<OrderTargetGoodsNumData>? = null,
                                // 当前第几页，用于记录
                                var goodsNumCurrentPage: Int = 1,
                                // 列表是否还有下一页
                                var goodsNumHasNextPage: Boolean = false) : Serializable {
}
