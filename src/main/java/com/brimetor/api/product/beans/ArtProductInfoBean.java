/*
 * Holds one entry of a product list as fastjson maps it from JSON. Each field carries a JSONField
 * name equal to its JSON key, and plain getters and setters read and write the fields with no
 * checks or conversion. Album, author, picture, sale and g-prefixed fields sit side by side in one
 * flat object, so a caller reads whichever group fits the entry it shows. Absent keys leave
 * strings null and numeric fields at zero.
 */
package com.brimetor.api.product.beans;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One goods or blind box in a product list.
 */
public class ArtProductInfoBean implements Serializable {
    @JSONField(name = "albumId")
    private String albumId;
    @JSONField(name = "albumName")
    private String albumName;
    /**
     * Kept as a raw int code, with no mapping to named values here; a missing key reads as 0, so 0
     * cannot be told apart from an absent key.
     */
    @JSONField(name = "albumType")
    private int albumType;
    @JSONField(name = "authorId")
    private String authorId;
    @JSONField(name = "authorName")
    private String authorName;
    @JSONField(name = "authorHeadImage")
    private String authorHeadImage;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "coverPic")
    private String coverPic;
    @JSONField(name = "thumbPic")
    private String thumbPic;
    @JSONField(name = "detailsPic")
    private String detailsPic;
    /**
     * Like albumType, a raw int code with no checks, so callers compare the number directly.
     */
    @JSONField(name = "nftType")
    private int nftType;
    /**
     * An int flag rather than a boolean, so any value, not only 0 or 1, passes through unchanged.
     */
    @JSONField(name = "onSale")
    private int onSale;
    /**
     * A long with no unit or time zone applied here; the value is passed through exactly as
     * received.
     */
    @JSONField(name = "onSaleTime")
    private long onSaleTime;
    /**
     * The price stays text, so no floating-point rounding happens in this bean. Any sum or
     * comparison needs the caller to parse it first and to handle null when the key is absent.
     */
    @JSONField(name = "priceCny")
    private String priceCny;
    @JSONField(name = "rarity")
    private String rarity;
    @JSONField(name = "sellLimit")
    private int sellLimit;
    /**
     * The annotation pins the JSON key to gId exactly, while the accessors keep the field's
     * lower-case g, giving getgId and setgId.
     */
    @JSONField(name = "gId")
    private String gId;
    @JSONField(name = "gName")
    private String gName;
    /**
     * Unlike gType, gNum is text, so leading zeros or non-digit characters survive as received.
     */
    @JSONField(name = "gNum")
    private String gNum;
    @JSONField(name = "gType")
    private int gType;

    public String getAlbumId() {
        return albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public int getAlbumType() {
        return albumType;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorHeadImage() {
        return authorHeadImage;
    }

    public String getName() {
        return name;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getThumbPic() {
        return thumbPic;
    }

    public String getDetailsPic() {
        return detailsPic;
    }

    public int getNftType() {
        return nftType;
    }

    public int getOnSale() {
        return onSale;
    }

    public long getOnSaleTime() {
        return onSaleTime;
    }

    public String getPriceCny() {
        return priceCny;
    }

    public String getRarity() {
        return rarity;
    }

    public int getSellLimit() {
        return sellLimit;
    }

    public String getgId() {
        return gId;
    }

    public String getgName() {
        return gName;
    }

    public String getgNum() {
        return gNum;
    }

    public int getgType() {
        return gType;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setAlbumType(int albumType) {
        this.albumType = albumType;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setAuthorHeadImage(String authorHeadImage) {
        this.authorHeadImage = authorHeadImage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public void setThumbPic(String thumbPic) {
        this.thumbPic = thumbPic;
    }

    public void setDetailsPic(String detailsPic) {
        this.detailsPic = detailsPic;
    }

    public void setNftType(int nftType) {
        this.nftType = nftType;
    }

    public void setOnSale(int onSale) {
        this.onSale = onSale;
    }

    public void setOnSaleTime(long onSaleTime) {
        this.onSaleTime = onSaleTime;
    }

    public void setPriceCny(String priceCny) {
        this.priceCny = priceCny;
    }

    public void setRarity(String rarity) {
        this.rarity = rarity;
    }

    public void setSellLimit(int sellLimit) {
        this.sellLimit = sellLimit;
    }

    public void setgId(String gId) {
        this.gId = gId;
    }

    public void setgName(String gName) {
        this.gName = gName;
    }

    public void setgNum(String gNum) {
        this.gNum = gNum;
    }

    public void setgType(int gType) {
        this.gType = gType;
    }
}
