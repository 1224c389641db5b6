package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in's market (seed: market.json, with the catalogue of albums.json): the album lists (by
 * filter and search, hot, followed), categories and the user's category order, the filter dictionaries,
 * hot search words, an album's listed goods and a goods' transaction record.
 */
final class MarketEndpoints {

    private MarketEndpoints() {
    }

    public static void register(StubServer s) {
        Store store = s.store();
        s.route("GET", "/nft-web/nft/market", call -> {
            JSONObject user = call.user();
            synchronized (store) {
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject a : Catalog.rows(store, "albums")) {
                    if (Catalog.onSaleStarted(a) && matches(store, a, call)) {
                        rows.add(Catalog.marketRow(store, a, user));
                    }
                }
                sort(rows, call.intParam("sort", 0));
                return StubServer.page(rows, call);
            }
        });
        s.route("GET", "/nft-web/v1.2/nft/product/getHotSaleList", call -> {
            JSONObject user = call.user();
            synchronized (store) {
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject a : Catalog.rows(store, "albums")) {
                    if (a.getIntValue("hot") == 1 && Catalog.onSaleStarted(a)) {
                        rows.add(Catalog.marketRow(store, a, user));
                    }
                }
                rows.sort(Comparator.comparingInt((JSONObject r) -> r.getIntValue("soldNum")).reversed());
                return StubServer.page(rows, call);
            }
        });
        // the app asks for it logged out too (unsealed): no user, no follows
        s.route("GET", "/nft-web/nft/product/queryMyFocusList", call -> {
            JSONObject user = call.user();
            synchronized (store) {
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject a : Catalog.rows(store, "albums")) {
                    if (Catalog.isFocused(store, user, a.getString("albumId"))) {
                        rows.add(Catalog.marketRow(store, a, user));
                    }
                }
                return StubServer.page(rows, call);
            }
        });
        // whether the followed and recommended tabs have anything to show
        s.route("GET", "/nft-web/v1.2/nft/product/hotStatus", call -> {
            JSONObject user = call.user();
            synchronized (store) {
                int focus = 0;
                int hot = 0;
                for (JSONObject a : Catalog.rows(store, "albums")) {
                    focus |= Catalog.isFocused(store, user, a.getString("albumId")) ? 1 : 0;
                    hot |= a.getIntValue("hot") == 1 && Catalog.onSaleStarted(a) ? 1 : 0;
                }
                JSONObject r = new JSONObject(true);
                r.put("focus", focus);
                r.put("hot", hot);
                return r;
            }
        });
        // the market's category tabs: those the user keeps (status 1), in the order saved in the category editor
        s.route("GET", "/nft-web/nft/classify/getAllClassify", call -> {
            JSONObject user = call.user();
            synchronized (store) {
                JSONObject saved = user == null ? null : Catalog.row(store, "userClassify", "userId", user.getString("userId"));
                if (saved == null) {
                    return Catalog.doc(store).getJSONArray("categories");
                }
                JSONArray kept = new JSONArray();
                for (Object c : saved.getJSONArray("list")) {
                    if (((JSONObject) c).getIntValue("status") == 1) {
                        kept.add(c);
                    }
                }
                return kept;
            }
        });
        s.route("GET", "/nft-web/nfr/shop/businessTypeList", call -> Catalog.doc(store).getJSONArray("businessTypes"));
        // the user's saved category order, else every category shown
        s.route("GET", "/nft-web/nft/classify/queryUserClassify", call -> {
            JSONObject user = call.requireUser();
            synchronized (store) {
                JSONObject saved = Catalog.row(store, "userClassify", "userId", user.getString("userId"));
                return saved == null ? Catalog.doc(store).getJSONArray("categories") : saved.getJSONArray("list");
            }
        });
        s.route("POST", "/nft-web/nft/classify/saveUserClassify", call -> {
            JSONObject user = call.requireUser();
            JSONArray list = call.body.getJSONArray("userClassifyParamList");
            if (list == null) {
                throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "缺少参数 userClassifyParamList");
            }
            synchronized (store) {
                JSONArray all = Catalog.doc(store).getJSONArray("userClassify");
                all.removeIf(o -> user.getString("userId").equals(((JSONObject) o).getString("userId")));
                JSONArray kept = new JSONArray();
                for (Object o : list) {
                    JSONObject c = (JSONObject) o;
                    if (Catalog.row(store, "categories", "id", c.getString("id")) == null) {
                        throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "分类不存在");
                    }
                    JSONObject k = new JSONObject(true);
                    k.put("id", c.getString("id"));
                    k.put("classifyName", c.getString("classifyName"));
                    k.put("status", c.getIntValue("status"));
                    kept.add(k);
                }
                JSONObject row = new JSONObject(true);
                row.put("userId", user.getString("userId"));
                row.put("list", kept);
                all.add(row);
            }
            return "保存成功";
        });
        s.route("GET", "/nft-web/nft/product/searchClass",
                call -> filters(store, "allSort", "allType", "blindSort", "searchSort"));
        s.route("GET", "/nft-web/nfr/shop/product/searchClass",
                call -> filters(store, "nfrArea", "nftSort", "nfrType"));
        s.route("GET", "/nft-web/nft/product/searchHotKey", call -> store.doc("market").getJSONArray("hotKeys"));
        // an album's goods listed for resale, by number (order 0 up, 2 down) or price (1 up, 3 down)
        s.route("GET", "/nft-web/v1.2/nft/product/getProductListByAlbumId", call -> {
            String albumId = call.required("albumId");
            int order = call.intParam("order", 0);
            synchronized (store) {
                JSONObject a = Catalog.requireAlbum(store, albumId);
                List<JSONObject> goods = "1".equals(call.param("onSale")) ? Catalog.listed(store, albumId) : Catalog.goodsOf(store, albumId);
                Comparator<JSONObject> by = order == 1 || order == 3
                        ? Comparator.comparing(g -> price(g.getString("resellPrice")))
                        : Comparator.comparingInt(g -> g.getIntValue("gNum"));
                goods.sort(order >= 2 ? by.reversed() : by);
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject g : goods) {
                    rows.add(goodsRow(a, g));
                }
                JSONObject p = StubServer.page(rows, call);
                JSONObject r = new JSONObject(true);
                r.put("hashNext", p.get("hashNext"));
                r.put("list", p.get("list"));
                return r;
            }
        });
        // who held one goods, newest first
        s.route("GET", "/nft-web/v1.2/nft/product/getTransactionList", call -> {
            String albumId = call.required("albumId");
            String gNum = call.param("gNum");
            synchronized (store) {
                List<JSONObject> rows = new ArrayList<>();
                List<JSONObject> all = Catalog.rows(store, "transactions");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JSONObject t = all.get(i);
                    if (albumId.equals(t.getString("albumId")) && (gNum == null || gNum.isEmpty() || gNum.equals(t.getString("gNum")))) {
                        JSONObject buyer = store.find("users", "userId", t.getString("buyerId"));
                        boolean primary = t.get("sellerId") == null;
                        JSONObject r = new JSONObject(true);
                        r.put("id", i + 1);
                        r.put("chainType", primary ? 1 : 2);
                        r.put("status", primary ? 1 : 6);
                        r.put("operationTime", t.getLongValue("time"));
                        r.put("userId", t.getIntValue("buyerId"));
                        r.put("userName", buyer == null ? "" : buyer.getString("userName"));
                        r.put("remark", (primary ? "首发购入 ¥" : "寄售购入 ¥") + t.getString("price"));
                        r.put("transactionHash", "0x" + Integer.toHexString((albumId + gNum + i).hashCode()));
                        rows.add(r);
                    }
                }
                return StubServer.page(rows, call);
            }
        });
    }

    /** The market's filters: goods type, type or business type, one album, category, area, words. */
    private static boolean matches(Store store, JSONObject a, StubServer.Call call) {
        String goodsType = call.param("nftType");
        if (goodsType != null && !goodsType.isEmpty() && !goodsType.equals(a.getString("goodsType"))) {
            return false;
        }
        String type = call.param("albumType");
        if (type != null && !type.isEmpty() && !type.equals(a.getString("artType")) && !type.equals(a.getString("businessTypeId"))) {
            return false;
        }
        String albumId = call.param("albumId");
        if (albumId != null && !albumId.isEmpty() && !"0".equals(albumId) && !albumId.equals(a.getString("albumId"))) {
            return false;
        }
        String classifyId = call.param("classifyId");
        if (classifyId != null && !classifyId.isEmpty() && !a.getJSONArray("classifyIds").contains(classifyId)
                && !classifyId.equals(a.getString("businessTypeId"))) {
            return false;
        }
        String area = call.param("area");
        if (area != null && !area.isEmpty()) {
            String own = a.getString("area");
            boolean province = area.endsWith("0000");
            if (own == null || !(own.equals(area) || province && own.startsWith(area.substring(0, 2)))) {
                return false;
            }
        }
        String words = call.param("content");
        if (words != null && !words.trim().isEmpty()) {
            String w = words.trim();
            String author = Catalog.creator(store, a).getString("authorName");
            return a.getString("albumName").contains(w) || author != null && author.contains(w);
        }
        return true;
    }

    /** 0 catalogue order, 1 lowest price first, 2 highest price first, 3 newest sale first; unpriced last. */
    private static void sort(List<JSONObject> rows, int sort) {
        if (sort == 1 || sort == 2) {
            Comparator<JSONObject> byPrice = Comparator.comparing(r -> price(r.getString("price")));
            rows.sort(sort == 1 ? byPrice : byPrice.reversed());
            rows.sort(Comparator.comparing(r -> r.getString("price") == null));
        } else if (sort == 3) {
            rows.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("onSaleTime")).reversed());
        }
    }

    private static BigDecimal price(String p) {
        return p == null ? BigDecimal.ZERO : new BigDecimal(p);
    }

    private static JSONObject filters(Store store, String... names) {
        JSONObject all = store.doc("market").getJSONObject("filters");
        JSONObject r = new JSONObject(true);
        for (String n : names) {
            r.put(n, all.get(n));
        }
        return r;
    }

    /** A listed goods as GoodsListDetailData: priceCny in fen; gStatus 16 while an unpaid order holds it. */
    private static JSONObject goodsRow(JSONObject a, JSONObject g) {
        JSONObject r = new JSONObject(true);
        r.put("albumType", a.getIntValue("albumType"));
        r.put("albumId", a.getLongValue("albumId"));
        r.put("gId", g.getLongValue("gId"));
        r.put("gName", g.getString("gName"));
        r.put("gNum", g.getString("gNum"));
        r.put("issueNum", a.getString("issueNum"));
        r.put("tokenId", g.getString("tokenId"));
        r.put("gStatus", g.get("lockedBy") != null ? 16 : g.getIntValue("onSale") == 1 ? 6 : 4);
        r.put("onSale", g.getIntValue("onSale"));
        r.put("priceCny", g.get("resellPrice") == null ? null : price(g.getString("resellPrice")).movePointRight(2).toBigInteger().toString());
        r.put("isBuy", g.get("lockedBy") == null ? 1 : 0);
        r.put("receiveChannels", "余额");
        r.put("supportPanicBuy", 0);
        return r;
    }
}
