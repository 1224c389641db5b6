/*
 * Serializable page of goods-count entries plus paging totals; currPage is the only var field, and
 * numeric fields default to 0, not null.
 */
package com.brimetor.api.product.beans

import java.io.Serializable

data class OrderTargetGoodsPageResp(var currPage: Int? = 0,
                                    val hashNext: Int? = 0,
                                    val pageSize: Int? = 0,
                                    val totalCount: Int? = 0,
                                    val totalPage: Int? = 0,
                                    val list: List<OrderTargetGoodsNumData>? = null) : Serializable {
}
