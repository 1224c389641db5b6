/*
 * Holds one detail record as fastjson builds it. Each field takes the JSON key named in its
 * @JSONField, and the three static nested classes take the nested objects, with gUrls read as a
 * list of GUrlsDTO. The getters and setters read and write the fields and do nothing else, so
 * defaults come only from the field types and initialisers. A getter returns the list or nested
 * object the bean holds, not a copy, so a change made through it also changes this bean.
 */
package com.brimetor.api.product.beans;

import java.io.Serializable;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Album or goods detail. gDetailUrls holds the story picture as JSON text (see GoodsDetailUrlBean).
 */
public class ArtProductDetailBean implements Serializable {
    /**
     * The ids here are strings, so they are kept exactly as sent; ownerId is the only id read as a
     * number.
     */
    @JSONField(name = "albumId")
    private String albumId;
    @JSONField(name = "albumName")
    private String albumName;
    /**
     * albumType is an int code kept as sent; an absent key reads 0, the same as an explicit 0.
     */
    @JSONField(name = "albumType")
    private int albumType;
    @JSONField(name = "authorId")
    private String authorId;
    @JSONField(name = "authorName")
    private String authorName;
    @JSONField(name = "authorHeadImage")
    private String authorHeadImage;
    /**
     * Kept as one string; any structure the server puts inside it is not parsed here.
     */
    @JSONField(name = "authorWalletInfo")
    private String authorWalletInfo;
    @JSONField(name = "brandId")
    private String brandId;
    @JSONField(name = "brandName")
    private String brandName;
    @JSONField(name = "brandPic")
    private String brandPic;
    /**
     * Null when the key is absent and an empty list when the JSON has [], so code that reads it
     * needs to handle both cases.
     */
    @JSONField(name = "classifyNames")
    private List<String> classifyNames;
    @JSONField(name = "contractAddress")
    private String contractAddress;
    @JSONField(name = "diamondType")
    private int diamondType;
    /**
     * isEntity and isFocus are ints, not booleans, so any value the server sends is kept; an
     * absent key reads 0.
     */
    @JSONField(name = "isEntity")
    private int isEntity;
    @JSONField(name = "isFocus")
    private int isFocus;
    /**
     * issueNum, remainderNum, soldNum and sellLimit are separate counts, and this class enforces
     * no relation between them, such as sold plus remaining equalling the issue.
     */
    @JSONField(name = "issueNum")
    private int issueNum;
    @JSONField(name = "nftType")
    private int nftType;
    @JSONField(name = "onSale")
    private int onSale;
    /**
     * A long, so a number beyond the int range, such as 3000000000, still fits; it reads 0 when
     * absent.
     */
    @JSONField(name = "ownerId")
    private long ownerId;
    @JSONField(name = "ownerName")
    private String ownerName;
    /**
     * Starts at -1 rather than 0, so an absent key can be told apart from a channel of 0 that the
     * server did send.
     */
    @JSONField(name = "payChannel")
    private int payChannel = -1;
    /**
     * Stored as text, so no rounding happens here, and nothing checks that the text is a number.
     */
    @JSONField(name = "pointPrice")
    private String pointPrice;
    @JSONField(name = "priceCny")
    private String priceCny;
    @JSONField(name = "remainderNum")
    private int remainderNum;
    @JSONField(name = "sellLimit")
    private int sellLimit;
    @JSONField(name = "soldNum")
    private int soldNum;
    @JSONField(name = "tokenId")
    private String tokenId;
    @JSONField(name = "origin")
    private String origin;
    /**
     * These are doubles, unlike the text prices. A value such as 0.1 is held only as a binary
     * approximation, and 0.0 stands both for an absent key and for a zero that was sent. Turning
     * one into price text through BigDecimal.valueOf, as PriceCalculator does, gives its shortest
     * decimal form; for example, 9.9 becomes "9.9".
     */
    @JSONField(name = "maxPrice")
    private double maxPrice;
    @JSONField(name = "minPrice")
    private double minPrice;
    /**
     * An int code like the flags above; it reads 0 when absent.
     */
    @JSONField(name = "resell")
    private int resell;
    /**
     * gNum is a String, even though issueNum and the other counts are ints.
     */
    @JSONField(name = "gId")
    private String gId;
    @JSONField(name = "gName")
    private String gName;
    @JSONField(name = "gNum")
    private String gNum;
    @JSONField(name = "gIdentifier")
    private String gIdentifier;
    /**
     * Raw text: fastjson does not parse the JSON inside it, so it needs its own parse before use,
     * and it may be null or empty.
     */
    @JSONField(name = "gDetailUrls")
    private String gDetailUrls;
    /**
     * Each element is parsed into a GUrlsDTO; the field is null when the key is absent and an
     * empty list for [].
     */
    @JSONField(name = "gUrls")
    private List<GUrlsDTO> gUrls;
    /**
     * Each nested object is null when its key is absent, so its getter can return null.
     */
    @JSONField(name = "albumFunctionPic")
    private AlbumFunctionPicDTO albumFunctionPic;
    @JSONField(name = "gameAttribute")
    private GameAttribute gameAttribute;
    /**
     * batchLockNum, star and quickOrderStatus are further ints, and each reads 0 when absent.
     */
    @JSONField(name = "batchLockNum")
    private int batchLockNum;
    /**
     * Stored as sent; unlike ImageUrlUtils.toImageUrl for image paths, nothing here joins it to a
     * host.
     */
    @JSONField(name = "noticeSearchUrl")
    private String noticeSearchUrl;
    @JSONField(name = "star")
    private int star;
    @JSONField(name = "quickOrderStatus")
    private int quickOrderStatus;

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

    public String getAuthorWalletInfo() {
        return authorWalletInfo;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandPic() {
        return brandPic;
    }

    public List<String> getClassifyNames() {
        return classifyNames;
    }

    public String getContractAddress() {
        return contractAddress;
    }

    public int getDiamondType() {
        return diamondType;
    }

    public int getIsEntity() {
        return isEntity;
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

    public int getOnSale() {
        return onSale;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public String getPointPrice() {
        return pointPrice;
    }

    public String getPriceCny() {
        return priceCny;
    }

    public int getRemainderNum() {
        return remainderNum;
    }

    public int getSellLimit() {
        return sellLimit;
    }

    public int getSoldNum() {
        return soldNum;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getOrigin() {
        return origin;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public int getResell() {
        return resell;
    }

    /**
     * The lower-case g after "get" keeps the bean property named gId. A getter named getGId would
     * read as GId under the JavaBeans capitalisation rule.
     */
    public String getgId() {
        return gId;
    }

    public String getgName() {
        return gName;
    }

    public String getgNum() {
        return gNum;
    }

    public String getgIdentifier() {
        return gIdentifier;
    }

    public String getgDetailUrls() {
        return gDetailUrls;
    }

    public List<GUrlsDTO> getgUrls() {
        return gUrls;
    }

    public AlbumFunctionPicDTO getAlbumFunctionPic() {
        return albumFunctionPic;
    }

    public GameAttribute getGameAttribute() {
        return gameAttribute;
    }

    public int getBatchLockNum() {
        return batchLockNum;
    }

    public String getNoticeSearchUrl() {
        return noticeSearchUrl;
    }

    public int getStar() {
        return star;
    }

    public int getQuickOrderStatus() {
        return quickOrderStatus;
    }

    /**
     * The setters assign exactly what they receive, with no null check, range check or copy. A
     * list passed to setClassifyNames or setgUrls is kept as that same object.
     */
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

    public void setAuthorWalletInfo(String authorWalletInfo) {
        this.authorWalletInfo = authorWalletInfo;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBrandPic(String brandPic) {
        this.brandPic = brandPic;
    }

    public void setClassifyNames(List<String> classifyNames) {
        this.classifyNames = classifyNames;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public void setDiamondType(int diamondType) {
        this.diamondType = diamondType;
    }

    public void setIsEntity(int isEntity) {
        this.isEntity = isEntity;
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

    public void setOnSale(int onSale) {
        this.onSale = onSale;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public void setPointPrice(String pointPrice) {
        this.pointPrice = pointPrice;
    }

    public void setPriceCny(String priceCny) {
        this.priceCny = priceCny;
    }

    public void setRemainderNum(int remainderNum) {
        this.remainderNum = remainderNum;
    }

    public void setSellLimit(int sellLimit) {
        this.sellLimit = sellLimit;
    }

    public void setSoldNum(int soldNum) {
        this.soldNum = soldNum;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public void setResell(int resell) {
        this.resell = resell;
    }

    /**
     * Named to match getgId, so that both belong to the bean property gId.
     */
    public void setgId(String gId) {
        this.gId = gId;
    }

    public void setgName(String gName) {
        this.gName = gName;
    }

    public void setgNum(String gNum) {
        this.gNum = gNum;
    }

    public void setgIdentifier(String gIdentifier) {
        this.gIdentifier = gIdentifier;
    }

    public void setgDetailUrls(String gDetailUrls) {
        this.gDetailUrls = gDetailUrls;
    }

    public void setgUrls(List<GUrlsDTO> gUrls) {
        this.gUrls = gUrls;
    }

    public void setAlbumFunctionPic(AlbumFunctionPicDTO albumFunctionPic) {
        this.albumFunctionPic = albumFunctionPic;
    }

    public void setGameAttribute(GameAttribute gameAttribute) {
        this.gameAttribute = gameAttribute;
    }

    public void setBatchLockNum(int batchLockNum) {
        this.batchLockNum = batchLockNum;
    }

    public void setNoticeSearchUrl(String noticeSearchUrl) {
        this.noticeSearchUrl = noticeSearchUrl;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setQuickOrderStatus(int quickOrderStatus) {
        this.quickOrderStatus = quickOrderStatus;
    }

    /**
     * Static, so it can be created without an outer bean. It is Serializable because writing the
     * outer bean with Java serialization also writes every gUrls element, and that would fail
     * otherwise.
     */
    public static class GUrlsDTO implements Serializable {
        /**
         * The id and type are strings here, unlike the int codes in the outer class.
         */
        @JSONField(name = "id")
        private String id;
        @JSONField(name = "type")
        private String type;
        /**
         * url, videoUrl and h3dUrl are separate fields, each null when its key is absent; nothing
         * here decides which one applies.
         */
        @JSONField(name = "url")
        private String url;
        @JSONField(name = "videoUrl")
        private String videoUrl;
        @JSONField(name = "h3dUrl")
        private String h3dUrl;
        /**
         * Both read 0 when absent, so a ratio built from them has to handle 0; for example, 1080
         * by 0 gives no usable ratio.
         */
        @JSONField(name = "width")
        private int width;
        @JSONField(name = "height")
        private int height;
        /**
         * size and mediaPlayMode are ints, kept as sent and 0 when absent.
         */
        @JSONField(name = "size")
        private int size;
        @JSONField(name = "mediaPlayMode")
        private int mediaPlayMode;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getH3dUrl() {
            return h3dUrl;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getSize() {
            return size;
        }

        public int getMediaPlayMode() {
            return mediaPlayMode;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setH3dUrl(String h3dUrl) {
            this.h3dUrl = h3dUrl;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setMediaPlayMode(int mediaPlayMode) {
            this.mediaPlayMode = mediaPlayMode;
        }
    }

    /**
     * A picture with its size. It is static and Serializable for the same reasons as GUrlsDTO, and
     * width or height reads 0 when absent.
     */
    public static class AlbumFunctionPicDTO implements Serializable {
        @JSONField(name = "url")
        private String url;
        @JSONField(name = "width")
        private int width;
        @JSONField(name = "height")
        private int height;

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /**
     * Static and Serializable like the other nested classes. gameType is an int code that reads 0
     * when absent, and detailUrl is kept as sent.
     */
    public static class GameAttribute implements Serializable {
        @JSONField(name = "gameType")
        private int gameType;
        @JSONField(name = "detailUrl")
        private String detailUrl;

        public int getGameType() {
            return gameType;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setGameType(int gameType) {
            this.gameType = gameType;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }
    }
}
