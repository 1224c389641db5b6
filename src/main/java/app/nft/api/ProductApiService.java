/*
 * Wraps product-area endpoints of NftProductApi. Each method fills a request map from
 * RequestParams.create(), picks an endpoint by login state, and subscribes the caller's
 * NetObserver through RxJava. Logged out, it calls the plain endpoint and subscribes the observer
 * as is. Logged in, it calls the Raw variant and wraps the observer with decryptObserver and a
 * fastjson TypeReference naming the payload type. Resale setup, the fee lookups, cancelOrder,
 * verifyConsignPass, getGoodsDetail and submitShipment also encrypt the map's JSON under a fresh
 * 16-character random key and send it as key headers plus an encrypted body. Results reach callers
 * only through the observer.
 */
package app.nft.api;

import android.text.TextUtils;

import com.syrovio.commonmodule.data.IApiResponse;
import com.syrovio.netmodule.bean.EncryptDataBean;
import com.brimetor.api.product.beans.ArtProductDetailBean;
import com.brimetor.api.product.beans.ArtProductResultResp;
import com.brimetor.api.product.beans.ArtResellPoundageBean;
import com.brimetor.api.product.beans.PelnoVelDetailBean;
import com.brimetor.api.product.beans.PelnoVelInfoBean;
import com.brimetor.api.product.beans.PelnoVelOpenRecordsResp;
import com.brimetor.api.product.beans.PelnoVelResellResp;
import com.brimetor.api.product.beans.PelnoVelStateBean;
import com.brimetor.api.product.beans.BrandDetailBean;
import com.brimetor.api.product.beans.OpenPelnoVelDynamicBean;
import com.brimetor.api.product.beans.OrderGoodsNumResp;
import com.brimetor.api.product.beans.OrderListResp;
import com.brimetor.api.product.beans.PayChannelInfoBean;
import com.brimetor.api.product.beans.PointsInfoBean;
import com.brimetor.api.product.beans.ResellAlbumInfoResp;
import com.brimetor.api.product.beans.ResellRecordInfoResp;
import com.brimetor.api.product.beans.ResellResultInfoBean;

import app.rest.NetObserver;
import app.rest.BaseApiManager;
import crypto.CryptoUtils;
import app.config.LoginUtils;
import request.RequestParams;
import com.alibaba.fastjson.TypeReference;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * 藏品业务模块对接
 */
public final class ProductApiService extends BaseApiManager {

    /**
     * Shared singleton; volatile so that a thread passing the unlocked null check in getInstance
     * sees a fully constructed instance.
     */
    public static volatile ProductApiService instance;

    /**
     * Lazily creates the singleton with double-checked locking; the re-check inside the lock stops
     * two threads that both saw null from each creating one.
     */
    public static ProductApiService getInstance() {
        if (instance == null) {
            synchronized (ProductApiService.class) {
                if (instance == null) {
                    instance = new ProductApiService();
                }
            }
        }
        return instance;
    }

    /**
     * 获取Api
     */
    public NftProductApi getApi() {
        // Each request fetches the service through ProductApiManager's singleton instead of
        // keeping its own reference.
        return ProductApiManager.getInstance().getService();
    }

    //region album 相册

    /***
     *相册列表
     */
    public void getAlbumList(int nftType, String albumType, String countryCode, int entryType, String entryClassify, String rarityList, String sysAttrName,
                             int page, int pageSize, NetObserver callBack) {
        Map<String, Object> param = RequestParams.create();
        // countryCode is sent as albumId only when it is non-empty and not "0". For example, "" or
        // "0" sends no albumId at all, while "7" sends albumId "7".
        if (!TextUtils.isEmpty(countryCode) && !"0".equals(countryCode)) {
            param.put("albumId", countryCode);
        }
        // The remaining keys are put unconditionally: entryType goes out as sort, entryClassify as
        // classifyId, rarityList as rarity and sysAttrName as area.
        param.put("nftType", nftType);
        param.put("albumType", albumType);
        param.put("sort", entryType);
        param.put("classifyId", entryClassify);
        param.put("rarity", rarityList);
        param.put("page", page);
        param.put("area", sysAttrName);
        param.put("pageSize", pageSize);
        // Login state is checked on every call, so a login or logout between calls switches the
        // next request between the plain and the Raw endpoint.
        if (!LoginUtils.isLogin()) {
            // subscribeOn(Schedulers.io()) runs the call off the main thread and
            // observeOn(AndroidSchedulers.mainThread()) delivers the result there, so callBack may
            // touch views. Every method in this class uses the same chain.
            getApi().getMarket(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
        } else {
            // The Raw reply is decoded by decryptObserver into IApiResponse<ResellAlbumInfoResp>
            // before callBack sees it. The logged-out branch hands callBack whatever getMarket
            // emits, undecoded.
            getApi().getMarketRaw(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(decryptObserver(callBack, new TypeReference<IApiResponse<ResellAlbumInfoResp>>() {
            }));
        }
    }

    /**
     * 相册详情
     */
    public void getAlbumDetail(String albumId, NetObserver callBack) {
        Map<String, Object> param = RequestParams.create();
        // Sends only albumId to the point-album info endpoints; logged in, the decoded payload is
        // ArtProductDetailBean.
        param.put("albumId", albumId);
        if (!LoginUtils.isLogin()) {
            getApi().getPointsAlbumInfo(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
        } else {
            getApi().getPointsAlbumInfoRaw(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(decryptObserver(callBack, new TypeReference<IApiResponse<ArtProductDetailBean>>() {
            }));
        }
    }

    /**
     * 相册关注/取消关注
     */
    public void focusAlbum(String albumId, int entryComment, NetObserver callBack) {
        Map<String, Object> param = RequestParams.create();
        param.put("albumId", albumId);
        // entryComment is passed straight through as isFocus; the shown code does not restrict its
        // value.
        param.put("isFocus", entryComment);
        if (!LoginUtils.isLogin()) {
            getApi().focusOnAlbum(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
        } else {
            // Logged in, the focus reply is decoded as ResellAlbumInfoResp, the same type as the
            // album list.
            getApi().focusOnAlbumRaw(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(decryptObserver(callBack, new TypeReference<IApiResponse<ResellAlbumInfoResp>>() {
            }));
        }
    }

    /**
     * 相册商品详情
     */
    public void getAlbumGoodsDetail(String albumId, String goodsId, NetObserver callBack) {
        Map<String, Object> param = RequestParams.create();
        param.put("albumId", albumId);
        // goodsId is sent under the key gId, the key the other goods and resale calls here also
        // use.
        param.put("gId", goodsId);
        if (!LoginUtils.isLogin()) {
            getApi().getProductDetail(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
        } else {
            getApi().getProductDetailRaw(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(decryptObserver(callBack, new TypeReference<IApiResponse<ArtProductDetailBean>>() {
            }));
        }
    }

    /**
     * 相册信息
     */
    public void getAlbumInfo(String albumId, NetObserver callBack) {
        Map<String, Object> param = RequestParams.create();
        param.put("albumId", albumId);
        if (!LoginUtils.isLogin()) {
            // Logged out this calls getAlbumInfo2, logged in getAlbumInfoRaw; both send only
            // albumId.
            getApi().getAlbumInfo2(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
        } else {
            getApi().getAlbumInfoRaw(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(decryptObserver(callBack, new TypeReference<IApiResponse<ArtProductDetailBean>>() {
            }));
        }
    }

    /**
     * 获取相册商品详情
     */
    public void getAlbumGoods(String countryCode, String entryType, NetObserver callBack) {
        Map<String, Object> param = RequestParams.create();
        // Same keys as getAlbumGoodsDetail (albumId and gId, taken here from countryCode and
        // entryType) but a different endpoint pair, getNeterogenyProductDetail and its Raw
        // variant.
        param.put("albumId", countryCode);
        param.put("gId", entryType);
        if (!LoginUtils.isLogin()) {
            getApi().getNeterogenyProductDetail(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
        } else {
            getApi().getNeterogenyProductDetailRaw(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(decryptObserver(callBack, new TypeReference<IApiResponse<ArtProductDetailBean>>() {
            }));
        }
    }

    /**
     * 置换钻石
     */
    public void exchangeDiamonds(String albumId, String gId, int diamondType, int exchangeNum, double totalPoints, String addressId, String consignUuId, NetObserver callBack) {
        Map<String, Object> param = RequestParams.create();
        // Unlike the resale calls, this exchange sends its map unencrypted even when logged in;
        // only the reply goes through decryptObserver.
        param.put("albumId", albumId);
        param.put("diamondType", diamondType);
        param.put("gId", gId);
        param.put("exchangeNum", exchangeNum);
        param.put("totalPoints", totalPoints);
        // addressId is omitted when null or empty, while consignUuId is always put, whatever its
        // value.
        if (!TextUtils.isEmpty(addressId)) {
            param.put("addressId", addressId);
        }
        param.put("consignUuId", consignUuId);
        if (!LoginUtils.isLogin()) {
            getApi().exchangeAlbumPoints(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
        } else {
            // The decoded exchange payload is a plain String.
            getApi().exchangeAlbumPointsRaw(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(decryptObserver(callBack, new TypeReference<IApiResponse<String>>() {
            }));
        }
    }
    //endregion

    //region brand 品牌
    /**
     * 品牌商品列表
     */
    public void getBrandGoods(String brandId, int page, int pageSize, NetObserver callBack) {
        Map<String, Object> param = RequestParams.create();
        // Paged by page and pageSize through the getAlbumByBrand endpoint pair; logged in, the
        // payload is ArtProductResultResp.
        param.put("brandId", brandId);
        param.put("page", page);
        param.put("pageSize", pageSize);
        if (!LoginUtils.isLogin()) {
            getApi().getAlbumByBrand(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
        } else {
            getApi().getAlbumByBrandRaw(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(decryptObserver(callBack, new TypeReference<IApiResponse<ArtProductResultResp>>() {
            }));
        }
    }

    /**
     * 品牌详情
     */
    public void getBrandDetail(String brandId, NetObserver callBack) {
        Map<String, Object> param = RequestParams.create();
        // Brand details come from the getAlbumDetails endpoint pair keyed by brandId; logged in,
        // the payload is BrandDetailBean.
        param.put("brandId", brandId);
        if (!LoginUtils.isLogin()) {
            getApi().getAlbumDetails(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
        } else {
            getApi().getAlbumDetailsRaw(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(decryptObserver(callBack, new TypeReference<IApiResponse<BrandDetailBean>>() {
            }));
        }
    }
    //endregion

    //region pelnoVel 盲盒

    /**
     * 盲盒列表
     */
    public void getOnSaleBlindBoxes(long publicDate, String promoteSort, String orderType, int pageSize, NetObserver callBack) {
        Map<String, Object> param = RequestParams.create();
        // Cursor-style paging: publicDate goes out as onSaleTime, promoteSort as direction,
        // orderType as fromId and pageSize as size, instead of the page and pageSize keys used
        // elsewhere.
        param.put("onSaleTime", publicDate);
        param.put("direction", promoteSort);
        param.put("fromId", orderType);
        param.put("size", pageSize);
        if (!LoginUtils.isLogin()) {
            getApi().getPelnoVelList(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
        } else {
            // Logged in, the reply is read as a list of PelnoVelInfoBean, not a wrapper object.
            getApi().getPelnoVelListRaw(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(decryptObserver(callBack, new TypeReference<IApiResponse<List<PelnoVelInfoBean>>>() {
            }));
        }
    }

    /**
     * 盲盒商品详情
     */
    public void getPelnoVelDetail(String id, String gId, NetObserver callBack) {
        Map<String, Object> param = RequestParams.create();
        // Logged in, this calls getPelnoVelInfoString rather than a method ending in Raw, and
        // decodes the reply into PelnoVelDetailBean.
        param.put("id", id);
        param.put("gId", gId);
        if (!LoginUtils.isLogin()) {
            getApi().getPelnoVelDetail(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
        } else {
            getApi().getPelnoVelInfoString(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(decryptObserver(callBack, new TypeReference<IApiResponse<PelnoVelDetailBean>>() {
            }));
        }
    }

    /**
     * 盲盒详情
     */
    public void getPelnoVelInfo(String id, String gId, NetObserver callBack) {
        Map<String, Object> param = RequestParams.create();
        // Takes the same id and gId pair as getPelnoVelDetail but calls the getPelnoVelInfo
        // endpoints and decodes into PelnoVelInfoBean.
        param.put("id", id);
        param.put("gId", gId);
        if (!LoginUtils.isLogin()) {
            getApi().getPelnoVelInfo(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
        } else {
            getApi().getPelnoVelInfoRaw(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(decryptObserver(callBack, new TypeReference<IApiResponse<PelnoVelInfoBean>>() {
            }));
        }
    }

    /**
     * 盲盒状态信息
     */
    public void getPelnoVelState(String id, String flowPrice, NetObserver callBack) {
        Map<String, Object> param = RequestParams.create();
        param.put("id", id);
        // flowPrice is sent under the key gId.
        param.put("gId", flowPrice);
        if (!LoginUtils.isLogin()) {
            getApi().getPelnoVelState(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
        } else {
            getApi().getPelnoVelStateRaw(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(decryptObserver(callBack, new TypeReference<IApiResponse<PelnoVelStateBean>>() {
            }));
        }
    }

    /**
     * 盲盒开箱记录
     */
    public void getPelnoVelOpenRecords(String promoteSort, String countryCode, String entryType, int descPrice, long voteId, NetObserver callBack) {
        Map<String, Object> param = RequestParams.create();
        // The argument order crosses the keys: countryCode, the second parameter, becomes fromId,
        // and entryType, the third, becomes direction. Callers must pass them in this order.
        param.put("albumId", promoteSort);
        param.put("direction", entryType);
        param.put("fromId", countryCode);
        param.put("size", descPrice);
        // voteId, a long, is sent as operationTime, and descPrice as size. Logged in, the reply is
        // decoded as PelnoVelOpenRecordsResp.
        param.put("operationTime", voteId);
        if (!LoginUtils.isLogin()) {
            getApi().getBlindOrderList(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
        } else {
            getApi().getBlindOrderListRaw(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(decryptObserver(callBack, new TypeReference<IApiResponse<PelnoVelOpenRecordsResp>>() {
            }));
        }
    }

    /**
     * 获取用户盲盒开盲盒一览
     */
    public void getOpenDynamics(NetObserver callBack) {
        // Adds no keys beyond what RequestParams.create() supplies. Logged in, the reply is a list
        // of OpenPelnoVelDynamicBean.
        Map<String, Object> param = RequestParams.create();
        if (!LoginUtils.isLogin()) {
            getApi().getBlindDynamicList(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
        } else {
            getApi().getBlindDynamicRaw(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(decryptObserver(callBack, new TypeReference<IApiResponse<List<OpenPelnoVelDynamicBean>>>() {
            }));
        }
    }
    //endregion

    //region resell 转售
    /**
     *相册商品列表
     */
    public void getResellAlbums(int page, int pageSize, NetObserver callBack) {
        Map<String, Object> param = RequestParams.create();
        // Pages through the hot-sale endpoint pair. The logged-in payload shares
        // ResellAlbumInfoResp with getAlbumList.
        param.put("page", page);
        param.put("pageSize", pageSize);
        if (!LoginUtils.isLogin()) {
            getApi().getHotSaleList(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
        } else {
            getApi().getHotSaleListRaw(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(decryptObserver(callBack, new TypeReference<IApiResponse<ResellAlbumInfoResp>>() {
            }));
        }
    }

    /**
     * 转售商品详情列表
     */
    public void getResellRecords(String albumId, String gNum, int page, int pageSize, NetObserver callBack) {
        Map<String, Object> param = RequestParams.create();
        param.put("albumId", albumId);
        // gNum is passed through as a string alongside albumId and the page keys; logged in, the
        // payload is ResellRecordInfoResp.
        param.put("gNum", gNum);
        param.put("page", page);
        param.put("pageSize", pageSize);
        if (!LoginUtils.isLogin()) {
            getApi().getTransactionList(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
        } else {
            getApi().getTransactionListRaw(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(decryptObserver(callBack, new TypeReference<IApiResponse<ResellRecordInfoResp>>() {
            }));
        }
    }

    /**
     * 转售列表
     */
    public void getResellList(int page, int pageSize, NetObserver callBack) {
        Map<String, Object> param = RequestParams.create();
        // Reads the queryMyFocusList endpoint pair with the same page keys and payload type as
        // getResellAlbums.
        param.put("page", page);
        param.put("pageSize", pageSize);
        if (!LoginUtils.isLogin()) {
            getApi().queryMyFocusList(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
        } else {
            getApi().queryMyFocusListRaw(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(decryptObserver(callBack, new TypeReference<IApiResponse<ResellAlbumInfoResp>>() {
            }));
        }
    }

    /**
     * 盲盒转售商品
     */
    public void createPelnoVelResell(String uuId, String albumId, String reservePrice, int resellType, int num, String receiveChannels, NetObserver callBack) {
        // Here the whole map becomes the
        // request body, which is encrypted when logged in.
        Map<String, Object> param = RequestParams.create();
        param.put("resaleUuId", uuId);
        param.put("albumId", albumId);
        // reservePrice goes out as price and resellType as label, the same key that carries
        // countryCode in getAlbumPoundage.
        param.put("price", reservePrice);
        param.put("label", resellType);
        param.put("num", num);
        param.put("receiveChannels", receiveChannels);
        if (!LoginUtils.isLogin()) {
            // Logged out, the map is handed to setUpBlindResale without encryption.
            getApi().setUpBlindResale(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
        } else {
            // A new random key string is made for each request and is used only for this one
            // encrypt call.
            String keyStr = CryptoUtils.randomString(16);
            // encrypt takes keyStr and the JSON of the whole map and returns an EncryptDataBean
            // carrying the key and data to send.
            EncryptDataBean encryptDataBean = encrypt(keyStr, toJson(param));
            // The returned encryptKey goes into both keyHeaders and encryptedBody, so both request parts
            // carry the same key.
            String publicKey = encryptDataBean.getEncryptKey();
            String data = encryptDataBean.getEncryptData();
            // keyHeaders and encryptedBody replace the plain map in the call; the same
            // decryptObserver wrapping then turns the reply into PelnoVelResellResp.
            getApi().setUpBlindResaleRaw(keyHeaders(publicKey), encryptedBody(publicKey, data)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(decryptObserver(callBack, new TypeReference<IApiResponse<PelnoVelResellResp>>() {
            }));
        }
    }

    /**
     * 普通商品转售
     */
    public void createResell(String resellId, String gId, String flowPrice, String receiveChannels, NetObserver callBack) {
        Map<String, Object> param = RequestParams.create();
        // Same encrypt-then-send steps as createPelnoVelResell, but keyed by gId with no albumId,
        // label or num; logged in, the payload is ResellResultInfoBean.
        param.put("resaleUuId", resellId);
        param.put("gId", gId);
        param.put("price", flowPrice);
        param.put("receiveChannels", receiveChannels);
        if (!LoginUtils.isLogin()) {
            getApi().setUpGoodsResale(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
        } else {
            String keyStr = CryptoUtils.randomString(16);
            EncryptDataBean encryptDataBean = encrypt(keyStr, toJson(param));
            String publicKey = encryptDataBean.getEncryptKey();
            String data = encryptDataBean.getEncryptData();
            getApi().setUpGoodsResaleRaw(keyHeaders(publicKey), encryptedBody(publicKey, data)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(decryptObserver(callBack, new TypeReference<IApiResponse<ResellResultInfoBean>>() {
            }));
        }
    }

    /**
     * 相册藏品转售手续费
     */
    public void getAlbumPoundage(String albumId, String countryCode, NetObserver callBack) {
        Map<String, Object> param = RequestParams.create();
        param.put("albumId", albumId);
        // countryCode is sent as label. Logged in, even this fee lookup is encrypted before
        // sending, and the reply is decoded as ArtResellPoundageBean.
        param.put("label", countryCode);
        if (!LoginUtils.isLogin()) {
            getApi().getBlindPoundage(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
        } else {
            String keyStr = CryptoUtils.randomString(16);
            EncryptDataBean encryptDataBean = encrypt(keyStr, toJson(param));
            String publicKey = encryptDataBean.getEncryptKey();
            String data = encryptDataBean.getEncryptData();
            getApi().getBlindPoundageRaw(keyHeaders(publicKey), encryptedBody(publicKey, data)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(decryptObserver(callBack, new TypeReference<IApiResponse<ArtResellPoundageBean>>() {
            }));
        }
    }

    /**
     * 转售手续费
     */
    public void getResellPoundage(String goodsId, NetObserver callBack) {
        Map<String, Object> param = RequestParams.create();
        // Only gId is sent. Logged in, it is encrypted like the resale calls and decoded as
        // ArtResellPoundageBean, the type getAlbumPoundage also uses.
        param.put("gId", goodsId);
        if (!LoginUtils.isLogin()) {
            getApi().getGoodsPoundage(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
        } else {
            String keyStr = CryptoUtils.randomString(16);
            EncryptDataBean encryptDataBean = encrypt(keyStr, toJson(param));
            String publicKey = encryptDataBean.getEncryptKey();
            String data = encryptDataBean.getEncryptData();
            getApi().getGoodsPoundageRaw(keyHeaders(publicKey), encryptedBody(publicKey, data)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(decryptObserver(callBack, new TypeReference<IApiResponse<ArtResellPoundageBean>>() {
            }));
        }
    }
    //endregion

    //region ArtOrder 订单
    /**
     * 获取订单列表
     */
    public void getOrderList(List<Integer> orderType, int entryPage, int pageSize, Map<String, Object> dataMap, NetObserver callBack) {
        Map<String, Object> param = RequestParams.create();
        // orderType is a List and is put as one value under type, so several order types go out in
        // a single request.
        param.put("type", orderType);
        param.put("page", entryPage);
        param.put("pageSize", pageSize);
        // Extra filters are merged last, so a key in dataMap replaces a fixed one: dataMap
        // {"page": 3} sends page 3 whatever entryPage was. A null or empty dataMap adds nothing.
        if (dataMap != null && !dataMap.isEmpty()) {
            param.putAll(dataMap);
        }
        if (!LoginUtils.isLogin()) {
            getApi().listOrdersV2(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
        } else {
            getApi().listOrdersV2Raw(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(decryptObserver(callBack, new TypeReference<IApiResponse<OrderListResp>>() {
            }));
        }
    }

    /**
     * 订单商品列表
     */
    public void getOrderGoods(String orderNo, int page, int pageSize, NetObserver callBack) {
        Map<String, Object> param = RequestParams.create();
        // orderNo is sent as orderId. Logged out this calls getOrderGoodsNum, logged in
        // getOrderGoodsRaw, decoded as OrderGoodsNumResp.
        param.put("orderId", orderNo);
        param.put("page", page);
        param.put("pageSize", pageSize);
        if (!LoginUtils.isLogin()) {
            getApi().getOrderGoodsNum(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
        } else {
            getApi().getOrderGoodsRaw(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(decryptObserver(callBack, new TypeReference<IApiResponse<OrderGoodsNumResp>>() {
            }));
        }
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String orderId, NetObserver callBack) {
        Map<String, Object> param = RequestParams.create();
        // Cancel requests are encrypted when logged in. The payload type is Object, so the reply
        // is not mapped to any bean.
        param.put("orderId", orderId);
        if (!LoginUtils.isLogin()) {
            getApi().cancelOrder(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
        } else {
            String keyStr = CryptoUtils.randomString(16);
            EncryptDataBean encryptDataBean = encrypt(keyStr, toJson(param));
            String publicKey = encryptDataBean.getEncryptKey();
            String data = encryptDataBean.getEncryptData();
            getApi().cancelOrderRaw(keyHeaders(publicKey), encryptedBody(publicKey, data)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(decryptObserver(callBack, new TypeReference<IApiResponse<Object>>() {
            }));
        }
    }

    /**
     * 验证安全密码
     */
    public void verifyConsignPass(String cannelReason, NetObserver callBack) {
        Map<String, Object> param = RequestParams.create();
        // cannelReason is sent as consignPass. Logged in, the map reaches the server only as the
        // encrypted body built from its JSON.
        param.put("consignPass", cannelReason);
        if (!LoginUtils.isLogin()) {
            getApi().checkConsignPass(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
        } else {
            String keyStr = CryptoUtils.randomString(16);
            EncryptDataBean encryptDataBean = encrypt(keyStr, toJson(param));
            String publicKey = encryptDataBean.getEncryptKey();
            String data = encryptDataBean.getEncryptData();
            getApi().checkConsignPassRaw(keyHeaders(publicKey), encryptedBody(publicKey, data)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(decryptObserver(callBack, new TypeReference<IApiResponse<String>>() {
            }));
        }
    }

    /**
     * 获取订单商品信息列表
     */
    public void getGoodsDetail(String gId, NetObserver callBack) {
        Map<String, Object> param = RequestParams.create();
        // Both branches send gId to the cancelResale endpoint pair, the logged-in one encrypted.
        param.put("gId", gId);
        if (!LoginUtils.isLogin()) {
            getApi().cancelResale(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
        } else {
            String keyStr = CryptoUtils.randomString(16);
            EncryptDataBean encryptDataBean = encrypt(keyStr, toJson(param));
            String publicKey = encryptDataBean.getEncryptKey();
            String data = encryptDataBean.getEncryptData();
            // Logged in, the reply is read as the ArtProductCancelBean its callers take.
            getApi().cancelResaleRaw(keyHeaders(publicKey), encryptedBody(publicKey, data)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(decryptObserver(callBack, new TypeReference<IApiResponse<com.brimetor.api.product.beans.ArtProductCancelBean>>() {
            }));
        }
    }
    //endregion

    //region 其它
    /**
     * 获取积分余额信息
     */
    public void getPointsInfo(NetObserver callBack) {
        // Sends no keys of its own; logged in, the balance reply is decoded as PointsInfoBean.
        Map<String, Object> param = RequestParams.create();
        if (!LoginUtils.isLogin()) {
            getApi().getMyPoints(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
        } else {
            getApi().getMyPointsRaw(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(decryptObserver(callBack, new TypeReference<IApiResponse<PointsInfoBean>>() {
            }));
        }
    }

    /**
     * 支付方式列表
     */
    public void getPayChannels(int orderType, String orderId, NetObserver callBack) {
        Map<String, Object> param = RequestParams.create();
        param.put("type", orderType);
        // orderId goes out as gId only when it is non-empty and not "0", the same rule
        // getAlbumList applies to countryCode; orderType is always sent as type.
        if (!TextUtils.isEmpty(orderId) && !"0".equals(orderId)) {
            param.put("gId", orderId);
        }
        if (!LoginUtils.isLogin()) {
            getApi().getPayChannelList(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
        } else {
            getApi().getPayChannelListRaw(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(decryptObserver(callBack, new TypeReference<IApiResponse<List<PayChannelInfoBean>>>() {
            }));
        }
    }
    //endregion

    //region My 个人
    /**
     * 提交发货
     */
    public void submitShipment(String id, int entryMode, int num, String addressId, NetObserver callBack) {
        Map<String, Object> param = RequestParams.create();
        // entryMode is sent as type, and addressId, when non-empty, under the key orderId.
        param.put("id", id);
        param.put("type", entryMode);
        param.put("num", num);
        if (!TextUtils.isEmpty(addressId)) {
            param.put("orderId", addressId);
        }
        if (!LoginUtils.isLogin()) {
            // Both branches call the openPelnoVel endpoint pair; logged in, the body is encrypted
            // and the reply decoded as ArtProductResultResp.
            getApi().openPelnoVel(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
        } else {
            String keyStr = CryptoUtils.randomString(16);
            EncryptDataBean encryptDataBean = encrypt(keyStr, toJson(param));
            String publicKey = encryptDataBean.getEncryptKey();
            String data = encryptDataBean.getEncryptData();
            getApi().openPelnoVelRaw(keyHeaders(publicKey), encryptedBody(publicKey, data)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(decryptObserver(callBack, new TypeReference<IApiResponse<ArtProductResultResp>>() {
            }));
        }
    }
    //endregion
}
