/*
 * Describes one album in a resell listing as a serializable bean that fastjson fills from the JSON
 * keys named in each annotation. It holds identity, author, counts of issued, on-sale and sold
 * items, display data, and several int flags whose values the field comments list. The accessors
 * only store and return values, so codes and counts are never checked against each other here.
 */
package com.brimetor.api.product.beans;

import java.io.Serializable;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class ResellAlbumInfoBean implements Serializable {
    /**
     * Each annotation pins the JSON key, so renaming a Java field or accessor keeps the wire name
     * unchanged.
     */
    @JSONField(name = "albumId")
    private long albumId;//作品id
    @JSONField(name = "albumName")
    private String albumName;//作品名称
    @JSONField(name = "albumType")
    private int albumType;//数字藏品：1，盲盒：2
    @JSONField(name = "authorId")
    private int authorId;//作者id
    @JSONField(name = "authorName")
    private String authorName;//作者
    /**
     * Flags are plain ints, and a value outside the listed 0 and 1 is stored as is.
     */
    @JSONField(name = "isBurn")
    private int isBurn;//0：不可烧，1：可烧
    @JSONField(name = "isFocus")
    private int isFocus;//是否关注作者（0：未关注，1：已关注）
    @JSONField(name = "issueNum")
    private int issueNum;//总发行数
    @JSONField(name = "nftType")
    private int nftType;//nft系列类型，1：普通nft，2：小盒，3：大盒
    /**
     * The three counts are independent ints; nothing here keeps onSellNum plus soldNum within
     * issueNum.
     */
    @JSONField(name = "onSellNum")
    private int onSellNum;//可售数
    /**
     * Kept as a string, so the amount text from the JSON reaches callers without floating-point
     * conversion.
     */
    @JSONField(name = "price")
    private String price;//加价 元
    @JSONField(name = "rarity")
    private String rarity;//稀有度
    @JSONField(name = "soldNum")
    private int soldNum;//已售量
    @JSONField(name = "star")
    private int star;//星级
    @JSONField(name = "thumbPic")
    private String thumbPic;//封面
    @JSONField(name = "empowerIcons")
    private List<String> empowerIcons;

    public long getAlbumId() {
        return albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public int getAlbumType() {
        return albumType;
    }

    public int getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public List<String> getEmpowerIcons() {
        return empowerIcons;
    }

    public int getIsBurn() {
        return isBurn;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public int getIssueNum() {
        return issueNum;
    }

    public int getNftType() {
        return nftType;
    }

    public int getOnSellNum() {
        return onSellNum;
    }

    public String getPrice() {
        return price;
    }

    public String getRarity() {
        return rarity;
    }

    public int getSoldNum() {
        return soldNum;
    }

    public int getStar() {
        return star;
    }

    public String getThumbPic() {
        return thumbPic;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setAlbumType(int albumType) {
        this.albumType = albumType;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setEmpowerIcons(List<String> empowerIcons) {
        this.empowerIcons = empowerIcons;
    }

    public void setIsBurn(int isBurn) {
        this.isBurn = isBurn;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public void setIssueNum(int issueNum) {
        this.issueNum = issueNum;
    }

    public void setNftType(int nftType) {
        this.nftType = nftType;
    }

    public void setOnSellNum(int onSellNum) {
        this.onSellNum = onSellNum;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRarity(String rarity) {
        this.rarity = rarity;
    }

    public void setSoldNum(int soldNum) {
        this.soldNum = soldNum;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setThumbPic(String thumbPic) {
        this.thumbPic = thumbPic;
    }
}
