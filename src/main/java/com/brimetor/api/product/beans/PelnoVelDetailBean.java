/*
 * Holds one blind box's detail as fastjson maps it: top-level fields for identity, price and
 * flags, plus a list of nested ListDTO entries. Each field is bound to its JSON key by JSONField.
 * Accessors store and return values unchanged and enforce no link between fields, so callers
 * compare minPrice, maxPrice and onePrice themselves.
 */
package com.brimetor.api.product.beans;

import java.io.Serializable;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Blind box detail. detailsPic holds the picture as JSON text; ListDTO is one of the goods a box
 * may hold.
 */
public class PelnoVelDetailBean implements Serializable {
    @JSONField(name = "id")
    private String id;
    /**
     * Both gId and gNum are text, and their accessors keep the lower-case g, as in getgId.
     */
    @JSONField(name = "gId")
    private String gId;
    @JSONField(name = "gNum")
    private String gNum;
    @JSONField(name = "name")
    private String name;
    /**
     * price is text while onePrice, maxPrice and minPrice are doubles, so this bean carries prices
     * in two forms and never converts between them.
     */
    @JSONField(name = "price")
    private String price;
    /**
     * A double, so decimal amounts such as 0.1 are held as binary approximations; an absent key
     * gives 0.0.
     */
    @JSONField(name = "onePrice")
    private double onePrice;
    @JSONField(name = "detailsPic")
    private String detailsPic;
    @JSONField(name = "onSale")
    private int onSale;
    /**
     * isEntity and resell are int flags passed through as received, and 0 when missing.
     */
    @JSONField(name = "isEntity")
    private int isEntity;
    @JSONField(name = "resell")
    private int resell;
    /**
     * Null when the key is absent; getList returns this list itself, not a copy.
     */
    @JSONField(name = "list")
    private List<ListDTO> list;
    @JSONField(name = "maxPrice")
    private double maxPrice;
    @JSONField(name = "minPrice")
    private double minPrice;

    public String getId() {
        return id;
    }

    public String getgId() {
        return gId;
    }

    public String getgNum() {
        return gNum;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public double getOnePrice() {
        return onePrice;
    }

    public String getDetailsPic() {
        return detailsPic;
    }

    public int getOnSale() {
        return onSale;
    }

    public int getIsEntity() {
        return isEntity;
    }

    public int getResell() {
        return resell;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setgId(String gId) {
        this.gId = gId;
    }

    public void setgNum(String gNum) {
        this.gNum = gNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setOnePrice(double onePrice) {
        this.onePrice = onePrice;
    }

    public void setDetailsPic(String detailsPic) {
        this.detailsPic = detailsPic;
    }

    public void setOnSale(int onSale) {
        this.onSale = onSale;
    }

    public void setIsEntity(int isEntity) {
        this.isEntity = isEntity;
    }

    public void setResell(int resell) {
        this.resell = resell;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * Being static, it needs no enclosing PelnoVelDetailBean instance to be created, so each list
     * element can be built on its own.
     */
    public static class ListDTO implements Serializable {
        @JSONField(name = "name")
        private String name;
        @JSONField(name = "pic")
        private String pic;
        /**
         * price and displayPrice are separate text fields; nothing here derives one from the
         * other.
         */
        @JSONField(name = "price")
        private String price;
        @JSONField(name = "displayPrice")
        private String displayPrice;
        @JSONField(name = "rarity")
        private String rarity;
        /**
         * percentage is text while probability is an int, and no relation between them is checked
         * here.
         */
        @JSONField(name = "percentage")
        private String percentage;
        @JSONField(name = "probability")
        private int probability;
        /**
         * An int count; a missing key reads as 0.
         */
        @JSONField(name = "issueNum")
        private int issueNum;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getDisplayPrice() {
            return displayPrice;
        }

        public String getRarity() {
            return rarity;
        }

        public String getPercentage() {
            return percentage;
        }

        public int getProbability() {
            return probability;
        }

        public int getIssueNum() {
            return issueNum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setDisplayPrice(String displayPrice) {
            this.displayPrice = displayPrice;
        }

        public void setRarity(String rarity) {
            this.rarity = rarity;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public void setProbability(int probability) {
            this.probability = probability;
        }

        public void setIssueNum(int issueNum) {
            this.issueNum = issueNum;
        }
    }
}
