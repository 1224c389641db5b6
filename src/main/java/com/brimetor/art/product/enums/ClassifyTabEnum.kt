/*
 * Maps string tab ids to classification tab constants; fromId does an exact linear match.
 */
package com.brimetor.art.product.enums

/**
 * 通用分类tab枚举
 *
 */
enum class ClassifyTabEnum(
    var id: String,
    var label: String
) {

    UNKNOWN("-99", "未知"),
    COLLECT("-3", "我的关注"),
    RECOMMEND("-2", "推荐"),
    ALL("-1", "全部"),

    ;

    companion object{
        fun fromId(id: String?): ClassifyTabEnum {
            for (cte in values()) {
                // Comparison is string equality, so null or an id like "-4" falls through to
                // UNKNOWN.
                if (id == cte.id) {
                    return cte
                }
            }
            return UNKNOWN
        }
    }
}
