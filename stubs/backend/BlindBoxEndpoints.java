package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in's blind boxes (seed: blindboxes.json, over the catalogue's blind-box albums): the boxes on sale,
 * a box's detail with its prizes and their odds, its sale state, opening the user's boxes (each draws a prize
 * from the box's contents by weight, which the user then owns), the open records and the recent openings.
 */
final class BlindBoxEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** The box owner once opened: a box is used up. */
    static final String OPENED = "0";

    private BlindBoxEndpoints() {
    }

    static void register(StubServer s) {
        Store store = s.store();
        // newest first; the cursor (onSaleTime, fromId) is the last box of the previous page
        s.route("GET", "/nft-web/v1.2/nft/blind/list", call -> {
            long cursorTime = Long.parseLong(orDefault(call.param("onSaleTime"), "0"));
            String cursorId = call.param("fromId");
            int size = call.intParam("size", 20);
            JSONArray out = new JSONArray();
            synchronized (store) {
                List<JSONObject> albums = new ArrayList<>();
                for (Object b : boxes(store)) {
                    albums.add(Catalog.requireAlbum(store, ((JSONObject) b).getString("albumId")));
                }
                albums.sort(Comparator.<JSONObject>comparingLong(a -> a.getLongValue("onSaleTime"))
                        .thenComparing(a -> a.getString("albumId")).reversed());
                for (JSONObject a : albums) {
                    boolean after = cursorId == null || cursorId.isEmpty() || a.getLongValue("onSaleTime") < cursorTime
                            || a.getLongValue("onSaleTime") == cursorTime && a.getString("albumId").compareTo(cursorId) < 0;
                    if (after && out.size() < size) {
                        out.add(info(store, a, null, call.user()));
                    }
                }
            }
            return out;
        });
        s.route("GET", "/nft-web/v1/nft/blind/info", call -> {
            synchronized (store) {
                JSONObject a = requireBox(store, call.required("id"));
                return info(store, a, call.param("gId"), call.user());
            }
        });
        s.route("GET", "/nft-web/v1/nft/blind/state", call -> {
            synchronized (store) {
                JSONObject a = requireBox(store, call.required("id"));
                JSONObject r = new JSONObject(true);
                r.put("onSale", String.valueOf(saleState(store, a, call.param("gId"))));
                return r;
            }
        });
        s.route("GET", "/nft-web/v1.2/nft/blind/order/list", call -> {
            String albumId = call.required("albumId");
            long cursor = Long.parseLong(orDefault(call.param("operationTime"), "0"));
            int size = call.intParam("size", 20);
            List<JSONObject> rows = new ArrayList<>();
            synchronized (store) {
                JSONArray all = store.doc("blindboxes").getJSONArray("openings");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JSONObject o = all.getJSONObject(i);
                    if (albumId.equals(o.getString("albumId")) && (cursor <= 0 || o.getLongValue("operationTime") < cursor)) {
                        rows.add(record(store, o));
                    }
                }
            }
            JSONObject p = new JSONObject(true);
            p.put("list", rows.subList(0, Math.min(size, rows.size())));
            p.put("currPage", 1);
            p.put("pageSize", size);
            p.put("totalCount", rows.size());
            p.put("totalPage", rows.size() > size ? 2 : 1);
            p.put("hashNext", rows.size() > size ? 1 : 0);
            return p;
        });
        s.route("GET", "/nft-web/v1.1/nft/blind/getDynamic", call -> {
            JSONArray out = new JSONArray();
            synchronized (store) {
                JSONArray all = store.doc("blindboxes").getJSONArray("openings");
                for (int i = all.size() - 1; i >= 0 && out.size() < 10; i--) {
                    JSONObject prize = Catalog.album(store, all.getJSONObject(i).getString("prizeAlbumId"));
                    JSONObject d = new JSONObject(true);
                    d.put("albumId", prize.getString("albumId"));
                    d.put("url", prize.getString("thumbPic"));
                    out.add(d);
                }
            }
            return out;
        });
        s.route("POST", "/nft-web/v1/nft/blind/open", call -> {
            JSONObject u = call.requireUser();
            int num = call.intParam("num", 1);
            synchronized (store) {
                JSONObject box = requireBox(store, call.required("id"));
                List<JSONObject> mine = TradeEndpoints.unlistedOf(store, u, box.getString("albumId"));
                if (num < 1 || num > 10) {
                    throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "每次可开启1至10个盲盒");
                }
                if (mine.size() < num) {
                    throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "可开启的盲盒数量不足");
                }
                JSONArray won = new JSONArray();
                JSONArray wonIds = new JSONArray();
                for (JSONObject b : mine.subList(0, num)) {
                    JSONObject prize = draw(store, box);
                    prize.put("ownerId", u.getString("userId"));
                    prize.put("onSale", 0);
                    b.put("ownerId", OPENED);
                    won.add(prizeInfo(store, prize));
                    wonIds.add(prize.getString("gId"));
                    JSONObject rec = new JSONObject(true);
                    rec.put("id", store.nextId());
                    rec.put("albumId", box.getString("albumId"));
                    rec.put("userId", u.getString("userId"));
                    rec.put("operationTime", System.currentTimeMillis());
                    rec.put("status", 1);
                    rec.put("remark", "开出 " + prize.getString("gName"));
                    rec.put("transactionHash", "0x" + Long.toHexString(store.nextId() * 7919L) + b.getString("gId"));
                    rec.put("prizeAlbumId", prize.getString("albumId"));
                    store.doc("blindboxes").getJSONArray("openings").add(rec);
                }
                JSONObject o = new JSONObject(true);
                o.put("orderId", "O" + store.nextId());
                o.put("userId", u.getString("userId"));
                o.put("type", OrderEndpoints.TYPE_BLIND_OPEN);
                o.put("orderType", 1);
                o.put("status", OrderEndpoints.PAID);
                o.put("albumId", box.getString("albumId"));
                o.put("gIds", wonIds);
                o.put("goodsName", box.getString("albumName"));
                o.put("goodsNum", num);
                o.put("totalNum", String.valueOf(num));
                o.put("blindNum", num);
                o.put("amount", "0.00");
                o.put("createTime", System.currentTimeMillis());
                store.doc("orders").getJSONArray("orders").add(o);
                JSONObject r = new JSONObject(true);
                r.put("list", won);
                return r;
            }
        });
    }

    private static JSONArray boxes(Store store) {
        return store.doc("blindboxes").getJSONArray("boxes");
    }

    private static JSONObject box(Store store, String albumId) {
        for (Object b : boxes(store)) {
            if (albumId.equals(((JSONObject) b).getString("albumId"))) {
                return (JSONObject) b;
            }
        }
        return null;
    }

    private static JSONObject requireBox(Store store, String albumId) {
        if (box(store, albumId) == null) {
            throw new StubServer.ApiFailure(StubServer.CODE_NOT_FOUND, "盲盒不存在");
        }
        return Catalog.requireAlbum(store, albumId);
    }

    /** The box's contents: prize albums, each with its weight. */
    private static List<JSONObject> contents(Store store, JSONObject album) {
        List<JSONObject> out = new ArrayList<>();
        for (Object c : box(store, album.getString("albumId")).getJSONArray("contents")) {
            out.add((JSONObject) c);
        }
        return out;
    }

    private static List<JSONObject> free(Store store, String albumId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : Catalog.goodsOf(store, albumId)) {
            if (g.get("ownerId") == null && !g.containsKey("lockedBy")) {
                out.add(g);
            }
        }
        return out;
    }

    /** Picks a prize: a content at random by weight among those with goods left, then one of its free goods. */
    private static JSONObject draw(Store store, JSONObject album) {
        List<JSONObject> left = new ArrayList<>();
        int total = 0;
        for (JSONObject c : contents(store, album)) {
            if (!free(store, c.getString("albumId")).isEmpty()) {
                left.add(c);
                total += c.getIntValue("weight");
            }
        }
        if (total <= 0) {
            throw new StubServer.ApiFailure(TradeEndpoints.CODE_SOLD_OUT, "盲盒奖品已全部开出");
        }
        int pick = RANDOM.nextInt(total);
        for (JSONObject c : left) {
            pick -= c.getIntValue("weight");
            if (pick < 0) {
                List<JSONObject> goods = free(store, c.getString("albumId"));
                return goods.get(RANDOM.nextInt(goods.size()));
            }
        }
        throw new IllegalStateException("weights");
    }

    /** The box's sale state (GoodsSaleStatusEnum): a listed box is on resale, else by the primary issue. */
    private static int saleState(Store store, JSONObject album, String gId) {
        JSONObject g = gId == null || gId.isEmpty() ? null : Catalog.goods(store, gId);
        if (g != null && g.get("ownerId") != null && g.getIntValue("onSale") == 1) {
            return 6;
        }
        if (!Catalog.onSaleStarted(album)) {
            return 3;
        }
        return free(store, album.getString("albumId")).isEmpty() ? 1 : 2;
    }

    /** The box as PelnoVelInfoBean and PelnoVelDetailBean read it; with gId, that listed box on resale. */
    private static JSONObject info(Store store, JSONObject a, String gId, JSONObject user) {
        JSONObject b = box(store, a.getString("albumId"));
        JSONObject g = gId == null || gId.isEmpty() ? null : Catalog.goods(store, gId);
        JSONObject r = new JSONObject(true);
        r.put("id", a.getString("albumId"));
        r.put("gId", g == null ? "" : g.getString("gId"));
        r.put("gNum", g == null ? "" : g.getString("gNum"));
        r.put("albumId", a.getString("albumId"));
        r.put("name", a.getString("albumName"));
        r.put("albumName", a.getString("albumName"));
        r.put("coverPic", a.getString("coverPic"));
        r.put("thumbPic", a.getString("thumbPic"));
        r.put("detailsPic", b.getString("detailsPic"));
        r.put("orderPic", b.getString("orderPic"));
        r.put("onSaleTime", a.getLongValue("onSaleTime"));
        r.put("label", b.getIntValue("label"));
        boolean listed = g != null && g.getIntValue("onSale") == 1;
        r.put("price", listed ? g.getString("resellPrice") : a.getString("price"));
        r.put("onePrice", a.getBigDecimal("price").doubleValue());
        r.put("onSale", saleState(store, a, gId));
        r.put("isEntity", a.getIntValue("isEntity"));
        // resale open to the viewer: their own box, to consign (the resale page refuses 0) or, listed, to withdraw
        r.put("resell", g != null && user != null && user.getString("userId").equals(g.getString("ownerId")) ? 1 : 0);
        int total = 0;
        for (JSONObject c : contents(store, a)) {
            total += c.getIntValue("weight");
        }
        JSONArray prizes = new JSONArray();
        BigDecimal min = null;
        BigDecimal max = null;
        for (JSONObject c : contents(store, a)) {
            JSONObject p = Catalog.requireAlbum(store, c.getString("albumId"));
            int pct = total == 0 ? 0 : Math.round(c.getIntValue("weight") * 100f / total);
            JSONObject d = new JSONObject(true);
            d.put("name", p.getString("albumName"));
            d.put("pic", p.getString("thumbPic"));
            d.put("price", p.getString("price"));
            d.put("displayPrice", "¥" + p.getString("price"));
            d.put("rarity", p.getString("rarity"));
            d.put("percentage", pct + "%");
            d.put("probability", pct);
            d.put("issueNum", p.getIntValue("issueNum"));
            prizes.add(d);
            BigDecimal price = p.getBigDecimal("price");
            min = min == null || price.compareTo(min) < 0 ? price : min;
            max = max == null || price.compareTo(max) > 0 ? price : max;
        }
        r.put("list", prizes);
        r.put("minPrice", min == null ? 0 : min.doubleValue());
        r.put("maxPrice", new BigDecimal(TradeEndpoints.resaleMax(store, a)).doubleValue());
        return r;
    }

    /** A won goods as the open result shows it (ArtProductInfoBean). */
    private static JSONObject prizeInfo(Store store, JSONObject g) {
        JSONObject a = Catalog.album(store, g.getString("albumId"));
        JSONObject c = Catalog.creator(store, a);
        JSONObject r = new JSONObject(true);
        r.put("albumId", a.getString("albumId"));
        r.put("albumName", a.getString("albumName"));
        r.put("albumType", a.getIntValue("albumType"));
        r.put("authorId", c.getString("authorId"));
        r.put("authorName", c.getString("authorName"));
        r.put("authorHeadImage", c.getString("authorHeadImage"));
        r.put("name", g.getString("gName"));
        r.put("coverPic", a.getString("coverPic"));
        r.put("thumbPic", a.getString("thumbPic"));
        r.put("nftType", a.getIntValue("goodsType"));
        r.put("priceCny", a.getString("price"));
        r.put("rarity", a.getString("rarity"));
        r.put("sellLimit", a.getIntValue("issueNum"));
        r.put("gId", g.getString("gId"));
        r.put("gName", g.getString("gName"));
        r.put("gNum", g.getString("gNum"));
        r.put("gType", a.getIntValue("goodsType"));
        return r;
    }

    /** An opening as the records list shows it (PelnoVelOpenRecordsBean). */
    private static JSONObject record(Store store, JSONObject o) {
        JSONObject r = new JSONObject(true);
        JSONObject u = store.find("users", "userId", o.getString("userId"));
        r.put("id", o.getLongValue("id"));
        r.put("operationTime", o.getLongValue("operationTime"));
        r.put("remark", o.getString("remark"));
        r.put("status", o.getIntValue("status"));
        r.put("transactionHash", o.getString("transactionHash"));
        r.put("userId", o.getLongValue("userId"));
        r.put("userName", u == null ? "" : u.getString("userName"));
        return r;
    }

    private static String orDefault(String v, String d) {
        return v == null || v.isEmpty() ? d : v;
    }
}
