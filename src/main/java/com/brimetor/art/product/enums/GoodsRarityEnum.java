/*
 * Maps goods rarity between a numeric index, a string code, a display label and a pair of Android
 * drawable resource ids (full and half badge). Both lookups scan values() in declaration order and
 * fall back to RARITY_O, which carries zero resource ids, so callers always get a non-null
 * constant for unknown input.
 */
package com.brimetor.art.product.enums;



import art.i8.slhn.R;
/**
 * @description 商品稀有度枚举
 */
public enum GoodsRarityEnum {
    RARITY_O(256, "", "", 0, 0),

    RARITY_UR(257, "0", "UR", R.drawable.rarity_ur, R.drawable.rarity_ur_half),
    RARITY_SSR(258, "1", "SSR", R.drawable.rarity_ssr, R.drawable.rarity_ssr_half),
    RARITY_SR(259, "2", "SR", R.drawable.rarity_sr, R.drawable.rarity_sr_half),
    RARITY_R(260, "3", "R", R.drawable.rarity_r, R.drawable.rarity_r_half),
    RARITY_N(261, "4", "N", R.drawable.rarity_n, R.drawable.rarity_n_half);

    public int index;
    public String rarity;
    public String label;
    public int resId;
    public int hafResId;

    GoodsRarityEnum(int index, String rarity, String label, int resId, int hafResId) {
        this.index = index;
        this.rarity = rarity;
        this.label = label;
        this.resId = resId;
        this.hafResId = hafResId;
    }

    /**
     * Linear match on index; any value outside 256 to 261 yields RARITY_O.
     */
    public static GoodsRarityEnum getIndex(int index) {
        for (GoodsRarityEnum element : GoodsRarityEnum.values()) {
            if (element.index == index) {
                return element;
            }
        }
        return RARITY_O;
    }

    /**
     * A null argument matches nothing, because equals(null) is false, so it yields RARITY_O.
     */
    public static GoodsRarityEnum getRarity(String rarity) {
        for (GoodsRarityEnum element : GoodsRarityEnum.values()) {
            if (element.rarity.equals(rarity)) {
                return element;
            }
        }
        return RARITY_O;
    }
}
