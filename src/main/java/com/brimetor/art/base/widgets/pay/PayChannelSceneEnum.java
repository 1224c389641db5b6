/*
 * Each payment scene pairs a numeric type code with a description, and getType maps a code back to
 * its scene.
 */
package com.brimetor.art.base.widgets.pay;

public enum PayChannelSceneEnum {
    DEFAULT(-1, "默认"),
    ONE_ART(0, "数字资产一级市场购买"),
    ONE_BLIND_BOX(1, "盲盒一级市场购买"),
    SEC_ART(2, "数字资产二级市场购买"),
    SEC_BLIND_BOX(3, "盲盒二级市场购买"),
    RESELL_ART(4, "数字资产寄售"),
    RESELL_BLIND_BOX(5, "盲盒寄售");

    public int type;
    public String desc;

    PayChannelSceneEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Searches values() in order. Unknown codes, such as 9, return DEFAULT, as does -1.
     */
    public static PayChannelSceneEnum getType(int type) {
        for (PayChannelSceneEnum scene : values()) {
            if (scene.type == type) {
                return scene;
            }
        }
        return DEFAULT;
    }
}
