/*
 * Registers read routes over the Store's albums, goods, brands and benefits, plus one follow
 * route. Most of them build fresh ordered JSON, but the brand detail returns the stored brand row
 * itself. The three album-info paths share albumDetail, and the two goods-detail paths share
 * goodsDetail; both start from the fields common builds. Statuses come from albumStatus and
 * goodsStatus, where a lock outranks ownership. The headList method serves three lists that differ
 * only in their goods filter and in the album price given to unsold goods. Lists are paged by
 * StubServer.page, and every Store read happens under the Store's lock.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in's album and goods pages (catalogue of albums.json): album info, one goods' detail (money,
 * points and heterogeneous albums), follow/unfollow, brands and their albums, the heterogeneous ("PelleRix")
 * album page and its goods lists, an album's merchants and the NFR album's benefits.
 */
final class AlbumEndpoints {

    private AlbumEndpoints() {
    }

    public static void register(StubServer s) {
        Store store = s.store();
        s.route("GET", "/nft-web/v1.2/nft/album/info", call -> {
            JSONObject user = call.user();
            synchronized (store) {
                return albumDetail(store, Catalog.requireAlbum(store, call.required("albumId")), user);
            }
        });
        // the points (diamond) album: also the heterogeneous page's detail for market type 3
        s.route("GET", "/nft-web/nft/points/album/info", call -> {
            JSONObject user = call.user();
            synchronized (store) {
                return albumDetail(store, Catalog.requireAlbum(store, call.required("albumId")), user);
            }
        });
        s.route("GET", "/nft-web/v1.2/nft/product/getHeadAlbumDetails", call -> {
            JSONObject user = call.user();
            synchronized (store) {
                return albumDetail(store, Catalog.requireAlbum(store, call.required("albumId")), user);
            }
        });
        s.route("GET", "/nft-web/v1.2/nft/product/getProductDetail", call -> goodsDetail(store, call));
        s.route("GET", "/nft-web/nft/points/neterogeny/good/getProductDetail", call -> goodsDetail(store, call));
        s.route("POST", "/nft-web/nft/product/focusOnAlbum", call -> {
            JSONObject user = call.requireUser();
            String albumId = call.required("albumId");
            int focus = call.intParam("isFocus", -1);
            if (focus != 0 && focus != 1) {
                throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "缺少参数 isFocus");
            }
            synchronized (store) {
                Catalog.requireAlbum(store, albumId);
                Catalog.setFocus(store, user, albumId, focus == 1);
            }
            JSONObject r = new JSONObject(true);
            r.put("albumId", albumId);
            r.put("isFocus", focus);
            return r;
        });
        s.route("GET", "/nft-web/v1.2/nft/product/getAlbumDetails", call -> {
            String brandId = call.required("brandId");
            synchronized (store) {
                JSONObject b = Catalog.row(store, "brands", "brandId", brandId);
                if (b == null) {
                    throw new StubServer.ApiFailure(StubServer.CODE_NOT_FOUND, "品牌不存在");
                }
                return b;
            }
        });
        s.route("GET", "/nft-web/v1.2/nft/product/getAlbumByBrand", call -> {
            String brandId = call.required("brandId");
            synchronized (store) {
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject a : Catalog.rows(store, "albums")) {
                    if (brandId.equals(a.getString("brandId"))) {
                        rows.add(productInfo(store, a));
                    }
                }
                JSONObject r = new JSONObject(true);
                r.put("list", StubServer.page(rows, call).get("list"));
                return r;
            }
        });
        // the heterogeneous album's goods: all of them (primary), the listed ones, or those for diamonds (at their diamonds)
        s.route("GET", "/nft-web/v1.2/nft/product/getAllHeadList", call -> headList(store, call, g -> true, "price"));
        s.route("GET", "/nft-web/v1.2/nft/product/getOnsaleHeadList",
                call -> headList(store, call, g -> g.get("ownerId") != null && g.getIntValue("onSale") == 1, "price"));
        s.route("GET", "/nft-web/nft/points/neterogeny/good/list", call -> headList(store, call, g -> g.get("ownerId") == null, "pointPrice"));
        s.route("GET", "/nft-web/nfr/shop/getAlbumMerchantInfoList", call -> {
            synchronized (store) {
                JSONArray shops = Catalog.requireAlbum(store, call.required("albumId")).getJSONArray("shops");
                JSONArray out = new JSONArray();
                for (Object o : shops == null ? new JSONArray() : shops) {
                    JSONObject shop = (JSONObject) o;
                    JSONObject r = new JSONObject(true);
                    r.put("shopId", shop.getString("shopId"));
                    r.put("shopName", shop.getString("shopName"));
                    r.put("storeAddress", shop.getJSONArray("storeAddress"));
                    out.add(r);
                }
                return out;
            }
        });
        // an NFR album's benefits (id = album id); one goods' benefits and their codes: MyArtEndpoints
        s.route("GET", "/nft-web/nfr/shop/preferential", call -> {
            synchronized (store) {
                return benefits(store, Catalog.requireAlbum(store, call.required("id")));
            }
        });
    }

    private interface GoodsFilter {
        boolean test(JSONObject g);
    }

    private static JSONObject requireGoods(Store store, String gId) {
        JSONObject g = Catalog.goods(store, gId);
        if (g == null) {
            throw new StubServer.ApiFailure(StubServer.CODE_NOT_FOUND, "商品不存在");
        }
        return g;
    }

    /** The album's primary-sale status: 1 sold out, 2 selling, 3 not yet begun. */
    static int albumStatus(Store store, JSONObject a) {
        return !Catalog.onSaleStarted(a) ? 3 : Catalog.stock(store, a.getString("albumId")) == 0 ? 1 : 2;
    }

    /** A goods' status: unsold goods follow the album; owned ones 4 (not listed), 6 (listed), 16 (in an unpaid order). */
    static int goodsStatus(Store store, JSONObject a, JSONObject g) {
        if (g.get("lockedBy") != null) {
            return 16;
        }
        if (g.get("ownerId") == null) {
            return albumStatus(store, a) == 3 ? 3 : 2;
        }
        return g.getIntValue("onSale") == 1 ? 6 : 4;
    }

    /** The album as ArtProductDetailBean (and PelleRixData): no goods chosen, the album's own price and counts. */
    private static JSONObject albumDetail(Store store, JSONObject a, JSONObject user) {
        String id = a.getString("albumId");
        JSONObject r = common(store, a, user);
        r.put("gName", a.getString("albumName"));
        r.put("gNum", "");
        r.put("ownerId", 0);
        r.put("onSale", albumStatus(store, a));
        r.put("priceCny", a.getString("price"));
        List<JSONObject> listed = Catalog.listed(store, id);
        BigDecimal min = null;
        BigDecimal max = null;
        for (JSONObject g : listed) {
            BigDecimal p = g.getBigDecimal("resellPrice");
            min = min == null || p.compareTo(min) < 0 ? p : min;
            max = max == null || p.compareTo(max) > 0 ? p : max;
        }
        r.put("minPrice", min == null ? 0 : min.doubleValue());
        r.put("maxPrice", max == null ? 0 : max.doubleValue());
        r.put("resell", listed.size());
        return r;
    }

    /** One goods as ArtProductDetailBean: its owner, number, status and, when listed, its resale price. */
    private static JSONObject goodsDetail(Store store, StubServer.Call call) {
        JSONObject user = call.user();
        String gId = call.required("gId");
        synchronized (store) {
            JSONObject g = requireGoods(store, gId);
            String albumId = call.param("albumId");
            if (albumId != null && !albumId.isEmpty() && !albumId.equals(g.getString("albumId"))) {
                throw new StubServer.ApiFailure(StubServer.CODE_NOT_FOUND, "商品不存在");
            }
            JSONObject a = Catalog.requireAlbum(store, g.getString("albumId"));
            JSONObject r = common(store, a, user);
            JSONObject owner = g.get("ownerId") == null ? null : store.find("users", "userId", g.getString("ownerId"));
            r.put("gId", g.getString("gId"));
            r.put("gName", g.getString("gName"));
            r.put("gNum", g.getString("gNum"));
            r.put("gIdentifier", g.getString("tokenId"));
            r.put("tokenId", g.getString("tokenId"));
            r.put("ownerId", owner == null ? 0 : owner.getLongValue("userId"));
            r.put("ownerName", owner == null ? "" : owner.getString("userName"));
            r.put("onSale", goodsStatus(store, a, g));
            r.put("priceCny", g.get("resellPrice") != null ? g.getString("resellPrice") : a.getString("price"));
            r.put("resell", 1); // resale is open for every goods; the resale page refuses 0
            return r;
        }
    }

    private static JSONObject common(Store store, JSONObject a, JSONObject user) {
        String id = a.getString("albumId");
        JSONObject c = Catalog.creator(store, a);
        JSONObject b = Catalog.brand(store, a);
        JSONObject r = new JSONObject(true);
        r.put("albumId", id);
        r.put("albumName", a.getString("albumName"));
        r.put("albumType", a.getIntValue("albumType"));
        r.put("nftType", a.getIntValue("goodsType"));
        r.put("authorId", c.getString("authorId"));
        r.put("authorName", c.getString("authorName"));
        r.put("authorHeadImage", c.getString("authorHeadImage"));
        r.put("authorWalletInfo", c.getString("authorWalletInfo"));
        r.put("brandId", b.getString("brandId"));
        r.put("brandName", b.getString("brandName"));
        r.put("brandPic", b.getString("brandPic"));
        r.put("classifyNames", Catalog.categoryNameList(store, a));
        r.put("contractAddress", a.getString("contractAddress"));
        r.put("diamondType", a.getIntValue("diamondType"));
        r.put("isEntity", a.getIntValue("isEntity"));
        r.put("isFocus", Catalog.isFocused(store, user, id) ? 1 : 0);
        r.put("issueNum", a.getIntValue("issueNum"));
        r.put("gIssueNum", a.getIntValue("issueNum"));
        // the app reads sellLimit as the number issued ("# 3/5"); the limit a user may buy is maxBuyCount
        r.put("sellLimit", a.getIntValue("issueNum"));
        r.put("maxBuyCount", a.getIntValue("sellLimit"));
        r.put("soldNum", a.getIntValue("issueNum") - Catalog.stock(store, id));
        r.put("remainderNum", Catalog.stock(store, id));
        r.put("pointPrice", a.getString("pointPrice"));
        r.put("payChannel", a.get("pointPrice") != null ? 27 : -1);
        r.put("star", a.getIntValue("star"));
        r.put("onSaleTime", a.getLongValue("onSaleTime"));
        r.put("systemTime", System.currentTimeMillis());
        r.put("albumAppPic", a.getString("coverPic"));
        r.put("albumSquarePic", a.getString("thumbPic"));
        r.put("gUrls", a.getJSONArray("gUrls"));
        JSONObject story = new JSONObject(true);
        story.put("url", a.getString("coverPic"));
        story.put("width", 750);
        story.put("height", 1000);
        r.put("gDetailUrls", JSON.toJSONString(story));
        r.put("origin", a.getString("description"));
        // how many goods one batch lock may take (the album's), and whether the viewer has quick orders on
        r.put("batchLockNum", a.getIntValue("batchLockNum"));
        r.put("quickOrderStatus", user == null ? 0 : user.getIntValue("quickOrderStatus"));
        return r;
    }

    /** An album as the brand page's ArtProductInfoBean. */
    private static JSONObject productInfo(Store store, JSONObject a) {
        JSONObject c = Catalog.creator(store, a);
        JSONObject r = new JSONObject(true);
        r.put("albumId", a.getString("albumId"));
        r.put("albumName", a.getString("albumName"));
        r.put("albumType", a.getIntValue("albumType"));
        r.put("authorId", c.getString("authorId"));
        r.put("authorName", c.getString("authorName"));
        r.put("authorHeadImage", c.getString("authorHeadImage"));
        r.put("name", a.getString("albumName"));
        r.put("coverPic", a.getString("coverPic"));
        r.put("thumbPic", a.getString("thumbPic"));
        r.put("nftType", a.getIntValue("goodsType"));
        r.put("onSale", albumStatus(store, a));
        // the brand list counts down from this: the time left until the sale, not its date
        r.put("onSaleTime", Math.max(0, a.getLongValue("onSaleTime") - System.currentTimeMillis()));
        r.put("priceCny", a.getString("price"));
        r.put("rarity", a.getString("rarity"));
        r.put("sellLimit", a.getIntValue("issueNum"));
        return r;
    }

    /**
     * The heterogeneous album's goods as PelleRixGoodsData, by price (priceSort 1 up, 2 down) or number (numSort); an unsold
     * piece at the album's field albumPrice (price, or pointPrice in diamonds).
     */
    private static JSONObject headList(Store store, StubServer.Call call, GoodsFilter filter, String albumPrice) {
        synchronized (store) {
            JSONObject a = Catalog.requireAlbum(store, call.required("albumId"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject g : Catalog.goodsOf(store, a.getString("albumId"))) {
                if (filter.test(g)) {
                    JSONObject r = new JSONObject(true);
                    r.put("albumId", a.getString("albumId"));
                    r.put("albumName", a.getString("albumName"));
                    r.put("albumType", a.getIntValue("albumType"));
                    r.put("gId", g.getString("gId"));
                    r.put("gName", g.getString("gName"));
                    r.put("priceCny", g.get("resellPrice") != null ? g.getString("resellPrice") : a.getString(albumPrice));
                    r.put("gIdentifier", g.getString("gNum"));
                    r.put("gIssueNum", a.getIntValue("issueNum"));
                    r.put("onSale", goodsStatus(store, a, g));
                    r.put("thumbPic", a.getString("thumbPic"));
                    r.put("onSaleTime", a.getLongValue("onSaleTime"));
                    r.put("systemTime", System.currentTimeMillis());
                    r.put("diamondType", a.getIntValue("diamondType"));
                    rows.add(r);
                }
            }
            int priceSort = call.intParam("priceSort", 0);
            int numSort = call.intParam("numSort", 0);
            if (priceSort == 1 || priceSort == 2) {
                Comparator<JSONObject> by = Comparator.comparing(r -> new BigDecimal(r.getString("priceCny")));
                rows.sort(priceSort == 1 ? by : by.reversed());
            } else {
                Comparator<JSONObject> by = Comparator.comparingInt(r -> r.getIntValue("gIdentifier"));
                rows.sort(numSort == 2 ? by.reversed() : by);
            }
            JSONObject p = StubServer.page(rows, call);
            JSONObject r = new JSONObject(true);
            r.put("hashNext", p.get("hashNext"));
            r.put("list", p.get("list"));
            return r;
        }
    }

    /** NfrSingleBenefitData of an album: each shop with the benefits a holder gets (benefits: myart.json). */
    private static JSONObject benefits(Store store, JSONObject a) {
        java.util.Map<String, JSONObject> shops = new java.util.LinkedHashMap<>();
        for (Object o : store.doc("myart").getJSONArray("benefits")) {
            JSONObject p = (JSONObject) o;
            if (a.getString("albumId").equals(p.getString("albumId"))) {
                JSONObject shop = shops.computeIfAbsent(p.getString("shopId"), k -> {
                    JSONObject sh = new JSONObject(true);
                    sh.put("shopName", p.getString("shopName"));
                    sh.put("items", new JSONArray());
                    return sh;
                });
                JSONObject item = new JSONObject(true);
                item.putAll(p);
                item.remove("albumId");
                item.put("shopAlbumId", a.getString("albumId"));
                item.put("leftNumber", p.getIntValue("preferentialNumber"));
                item.put("status", 1);
                shop.getJSONArray("items").add(item);
            }
        }
        JSONObject r = new JSONObject(true);
        r.put("albumName", a.getString("albumName"));
        r.put("owner", 0);
        r.put("shops", new JSONArray(new ArrayList<>(shops.values())));
        return r;
    }
}
