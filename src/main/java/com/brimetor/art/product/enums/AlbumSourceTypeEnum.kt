/*
 * Maps integer album source codes to enum constants with descriptions; fromSourceType scans
 * values() in order and falls back to UNKNOWN when nothing matches.
 */
package com.brimetor.art.product.enums

/**
 * 专辑来源类型枚举
 *
 *
 */
enum class AlbumSourceTypeEnum(
    var sourceType: Int = -1,
    var desc: String = ""
) {
    UNKNOWN(-1, "未知"),
    NORMAL(1, "普通专辑"),
    BLIND(2, "盲盒专辑"),
    SYNTHESIS(3, "合成专辑"),
    AIR_DROP(4, "空投专辑"),
    STAR_RATING(5, "星级"),
    SUBSTITUTION(6, "置换专辑"),
    EXCHANGED(7, "兑换专辑"),
    REPEAT_CAST(8, "重铸专辑"),

    ;

    companion object{

        fun fromSourceType(sourceType: Int?): AlbumSourceTypeEnum {
            for (aste in values()) {
                // A null code never matches, so both null and an unlisted code such as 9 return
                // UNKNOWN.
                if (sourceType != null && sourceType == aste.sourceType) {
                    return aste
                }
            }
            return UNKNOWN
        }

    }
}
