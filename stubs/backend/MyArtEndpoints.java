package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in's "my art" service (seed: myart.json, over the catalogue's goods and transactions): a user's
 * collections by tab (digital assets, blind boxes, on resale, in activities, sold), an album's goods of the
 * user, the filter menu, the user-centre categories, and NFR benefits and their QR codes.
 */
final class MyArtEndpoints {

    /** The app's tabs as the server's type codes. */
    static final int TYPE_ASSETS = 0;
    static final int TYPE_BLIND = 1;
    static final int TYPE_ACTIVITY = 4;
    static final int TYPE_RESALE = 5;
    static final int TYPE_SOLD = 6;
    static final int NFT_TYPE_NFR = 3;
    static final int GOODS_TYPE_NFR = 3;
    static final int ALBUM_TYPE_BLIND = 2;
    static final int CODE_NOT_OWNER = 403;

    private MyArtEndpoints() {
    }

    public static void register(StubServer s) {
        Store store = s.store();
        s.route("POST", "/nft-web/v1.4/nft/product/getCollectionListByUidV4", call -> {
            JSONObject user = owner(store, call);
            synchronized (store) {
                return StubServer.page(collection(store, call, user), call);
            }
        });
        s.route("POST", "/nft-web/v1.4/nft/product/getGoodsListByAlbumIdV4", call -> {
            JSONObject user = owner(store, call);
            synchronized (store) {
                JSONObject album = Catalog.requireAlbum(store, call.required("albumId"));
                int type = call.intParam("type", TYPE_ASSETS);
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject g : owned(store, user, album)) {
                    if (type == TYPE_RESALE && g.getIntValue("onSale") != 1) {
                        continue;
                    }
                    rows.add(goodsRow(store, user, album, g));
                }
                return StubServer.page(rows, call);
            }
        });
        s.route("GET", "/nft-web/v1.4/nft/product/querySearchParamV4", call -> {
            synchronized (store) {
                JSONArray menu = new JSONArray();
                JSONArray classes = new JSONArray();
                for (JSONObject c : Catalog.rows(store, "categories")) {
                    classes.add(option(c.getString("classifyName"), c.getString("id")));
                }
                menu.add(menuItem("classifyId", "分类", 1, classes));
                JSONArray rarities = new JSONArray();
                List<String> seen = new ArrayList<>();
                for (JSONObject a : Catalog.rows(store, "albums")) {
                    if (!seen.contains(a.getString("rarity"))) {
                        seen.add(a.getString("rarity"));
                        rarities.add(option(a.getString("rarity"), a.getString("rarity")));
                    }
                }
                menu.add(menuItem("rarity", "稀有度", 0, rarities));
                return menu;
            }
        });
        s.route("GET", "/nft-web/nfr/shop/getCenterClassify", call -> doc(store).getJSONArray("centerClassify"));
        s.route("GET", "/nft-web/nfr/shop/goodsPreferential", call -> {
            JSONObject u = call.requireUser();
            synchronized (store) {
                JSONObject g = Catalog.goods(store, call.required("id"));
                if (g == null) {
                    throw new StubServer.ApiFailure(StubServer.CODE_NOT_FOUND, "藏品不存在");
                }
                JSONObject album = Catalog.album(store, g.getString("albumId"));
                Map<String, JSONObject> shops = new LinkedHashMap<>();
                for (JSONObject p : benefitsOf(store, album.getString("albumId"))) {
                    JSONObject shop = shops.computeIfAbsent(p.getString("shopId"), k -> {
                        JSONObject sh = new JSONObject(true);
                        sh.put("shopName", p.getString("shopName"));
                        sh.put("items", new JSONArray());
                        return sh;
                    });
                    JSONObject item = new JSONObject(true);
                    for (String k : new String[] {"id", "shopId", "preferentialName", "preferentialInfo", "startTime",
                            "endTime", "preferentialNumber", "preferentialCycle"}) {
                        item.put(k, p.get(k));
                    }
                    item.put("shopAlbumId", album.getString("albumId"));
                    item.put("goodsId", g.getString("gId"));
                    item.put("leftNumber", left(store, g, p));
                    item.put("status", benefitStatus(store, g, p));
                    shop.getJSONArray("items").add(item);
                }
                JSONObject r = new JSONObject(true);
                r.put("albumName", album.getString("albumName"));
                r.put("owner", u.getString("userId").equals(g.getString("ownerId")) ? 1 : 0);
                r.put("shops", new JSONArray(new ArrayList<>(shops.values())));
                return r;
            }
        });
        // a benefit's QR code for the shop to scan: only the goods' owner gets one, while uses are left
        s.route("GET", "/nft-web/nfr/shop/preferentialCode", call -> {
            JSONObject u = call.requireUser();
            synchronized (store) {
                JSONObject g = Catalog.goods(store, call.required("gId"));
                JSONObject p = benefit(store, call.required("preferentialId"));
                if (g == null || p == null || !p.getString("albumId").equals(g.getString("albumId"))) {
                    throw new StubServer.ApiFailure(StubServer.CODE_NOT_FOUND, "权益不存在");
                }
                if (!u.getString("userId").equals(g.getString("ownerId"))) {
                    throw new StubServer.ApiFailure(CODE_NOT_OWNER, "仅藏品持有人可使用权益");
                }
                int status = benefitStatus(store, g, p);
                if (status != 1) {
                    throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, status == 4 ? "本周期权益已用完" : "权益不在有效期内");
                }
                JSONObject code = new JSONObject(true);
                code.put("code", UUID.randomUUID().toString().replace("-", ""));
                code.put("gId", g.getString("gId"));
                code.put("preferentialId", p.getString("id"));
                code.put("userId", u.getString("userId"));
                code.put("expires", System.currentTimeMillis() + doc(store).getIntValue("codeValidSeconds") * 1000L);
                doc(store).getJSONArray("benefitCodes").add(code);
                JSONObject r = new JSONObject(true);
                r.put("preferentialName", p.getString("preferentialName"));
                r.put("preferentialInfo", p.getString("preferentialInfo"));
                r.put("validTime", doc(store).getIntValue("codeValidSeconds"));
                r.put("qrCode", "i8art-benefit:" + code.getString("code"));
                return r;
            }
        });
    }

    static JSONObject doc(Store store) {
        return store.doc("myart");
    }

    /** The user whose collection is asked for: the uid sent, else the session's user. */
    private static JSONObject owner(Store store, StubServer.Call call) {
        String uid = call.param("uid");
        if (uid == null || uid.isEmpty()) {
            return call.requireUser();
        }
        JSONObject u = store.find("users", "userId", uid);
        if (u == null) {
            throw new StubServer.ApiFailure(StubServer.CODE_NOT_FOUND, "用户不存在");
        }
        return u;
    }

    private static List<JSONObject> owned(Store store, JSONObject user, JSONObject album) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : Catalog.goodsOf(store, album.getString("albumId"))) {
            if (user.getString("userId").equals(g.getString("ownerId"))) {
                out.add(g);
            }
        }
        return out;
    }

    /** The rows of one tab: an album row per album held (or sold), filtered as the app asks. */
    private static List<JSONObject> collection(Store store, StubServer.Call call, JSONObject user) {
        int type = call.intParam("type", TYPE_ASSETS);
        boolean nfr = call.intParam("nftType", -1) == NFT_TYPE_NFR;
        String name = call.param("name");
        List<String> classes = values(call.param("classifyId"));
        List<String> rarities = values(call.param("rarity"));
        JSONObject viewer = call.user();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject album : Catalog.rows(store, "albums")) {
            boolean isBlind = album.getIntValue("albumType") == ALBUM_TYPE_BLIND;
            if (nfr != (album.getIntValue("goodsType") == GOODS_TYPE_NFR) || (type == TYPE_BLIND) != isBlind && type != TYPE_SOLD
                    || name != null && !album.getString("albumName").contains(name)
                    || !rarities.isEmpty() && !rarities.contains(album.getString("rarity"))
                    || !classes.isEmpty() && album.getJSONArray("classifyIds").stream().noneMatch(c -> classes.contains(String.valueOf(c)))) {
                continue;
            }
            if (type == TYPE_SOLD) {
                for (JSONObject t : Catalog.rows(store, "transactions")) {
                    if (user.getString("userId").equals(t.getString("sellerId")) && album.getString("albumId").equals(t.getString("albumId"))) {
                        JSONObject r = albumRow(store, viewer, album);
                        r.put("gId", t.getString("gId"));
                        r.put("gNum", t.getString("gNum"));
                        r.put("priceCny", t.getString("price"));
                        r.put("time", t.getLongValue("time"));
                        rows.add(r);
                    }
                }
                continue;
            }
            List<JSONObject> held = owned(store, user, album);
            int onSale = 0;
            int locked = 0;
            int inActivity = 0;
            for (JSONObject g : held) {
                onSale += g.getIntValue("onSale") == 1 ? 1 : 0;
                locked += g.containsKey("lockedBy") ? 1 : 0;
                inActivity += g.containsKey("activityId") ? 1 : 0;
            }
            if (held.isEmpty() || type == TYPE_RESALE && onSale == 0 || type == TYPE_ACTIVITY && inActivity == 0) {
                continue;
            }
            JSONObject r = albumRow(store, viewer, album);
            r.put("totalNum", type == TYPE_ACTIVITY ? inActivity : held.size());
            r.put("onSaleNum", onSale);
            r.put("lockingNum", locked);
            r.put("avgPrice", avgPrice(store, user, album));
            rows.add(r);
        }
        return rows;
    }

    private static JSONObject albumRow(Store store, JSONObject viewer, JSONObject album) {
        JSONObject c = Catalog.creator(store, album);
        JSONObject r = new JSONObject(true);
        String id = album.getString("albumId");
        r.put("albumId", Long.parseLong(id));
        r.put("albumType", album.getIntValue("albumType"));
        r.put("albumName", album.getString("albumName"));
        r.put("authorName", c.getString("authorName"));
        r.put("authorHeadImage", c.getString("authorHeadImage"));
        r.put("thumbPic", album.getString("thumbPic"));
        r.put("coverPic", album.getString("coverPic"));
        r.put("issueNum", album.getIntValue("issueNum"));
        r.put("sellLimit", album.getIntValue("sellLimit"));
        r.put("rarity", album.getString("rarity"));
        r.put("star", album.getIntValue("star"));
        r.put("isBurn", album.getIntValue("isBurn"));
        r.put("gType", album.getIntValue("albumType") == ALBUM_TYPE_BLIND ? 1 : 0);
        r.put("isFocus", Catalog.isFocused(store, viewer, id) ? 1 : 0);
        r.put("empowerIcons", new JSONArray());
        JSONObject group = ContentEndpoints.groupOfAlbum(store, id);
        r.put("isImGroup", group != null);
        r.put("imGroupId", group == null ? null : group.getString("groupId"));
        return r;
    }

    /** One goods of an album's dialog list, its state in the app's codes: 1 held, 6 on resale, 13 locked. */
    private static JSONObject goodsRow(Store store, JSONObject user, JSONObject album, JSONObject g) {
        JSONObject r = albumRow(store, user, album);
        r.put("gId", g.getString("gId"));
        r.put("gNum", g.getString("gNum"));
        r.put("name", g.getString("gName"));
        int state = g.containsKey("lockedBy") ? 13 : g.getIntValue("onSale") == 1 ? 6 : 1;
        r.put("onSale", state);
        r.put("priceCny", g.getIntValue("onSale") == 1 ? g.getString("resellPrice") : null);
        r.put("canCancleGid", state == 6);
        if (album.getIntValue("goodsType") == GOODS_TYPE_NFR) {
            List<JSONObject> benefits = benefitsOf(store, album.getString("albumId"));
            r.put("preferentialStatus", benefits.isEmpty() ? 0 : benefitStatus(store, g, benefits.get(0)));
        }
        return r;
    }

    /** What the user paid on average for the album's goods they bought on the market, else the issue price. */
    private static String avgPrice(Store store, JSONObject user, JSONObject album) {
        BigDecimal sum = BigDecimal.ZERO;
        int n = 0;
        for (JSONObject t : Catalog.rows(store, "transactions")) {
            if (user.getString("userId").equals(t.getString("buyerId")) && album.getString("albumId").equals(t.getString("albumId"))) {
                sum = sum.add(t.getBigDecimal("price"));
                n++;
            }
        }
        return n == 0 ? album.getString("price") : sum.divide(BigDecimal.valueOf(n), 2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A filter value sent as one value or as a list. */
    private static List<String> values(String param) {
        List<String> out = new ArrayList<>();
        if (param == null || param.isEmpty()) {
            return out;
        }
        if (param.startsWith("[")) {
            for (Object o : JSONArray.parseArray(param)) {
                out.add(String.valueOf(o));
            }
        } else {
            out.add(param);
        }
        return out;
    }

    private static JSONObject option(String text, String value) {
        JSONObject o = new JSONObject(true);
        o.put("text", text);
        o.put("value", value);
        return o;
    }

    private static JSONObject menuItem(String key, String name, int choice, JSONArray values) {
        JSONObject m = new JSONObject(true);
        m.put("paramTypeKey", key);
        m.put("paramTypeName", name);
        m.put("paramChoiceType", choice);
        m.put("paramValues", values);
        return m;
    }

    private static List<JSONObject> benefitsOf(Store store, String albumId) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : doc(store).getJSONArray("benefits")) {
            if (albumId.equals(((JSONObject) o).getString("albumId"))) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    private static JSONObject benefit(Store store, String id) {
        for (Object o : doc(store).getJSONArray("benefits")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The uses of the benefit left to the goods in the current cycle (0 day, 1 week, 2 month, 3 year). */
    private static int left(Store store, JSONObject g, JSONObject p) {
        int[] days = {1, 7, 30, 365};
        long since = System.currentTimeMillis() - days[Math.min(3, p.getIntValue("preferentialCycle"))] * 86_400_000L;
        int used = 0;
        for (Object o : doc(store).getJSONArray("benefitUses")) {
            JSONObject use = (JSONObject) o;
            if (g.getString("gId").equals(use.getString("gId")) && p.getString("id").equals(use.getString("preferentialId"))
                    && use.getLongValue("time") >= since) {
                used++;
            }
        }
        return Math.max(0, p.getIntValue("preferentialNumber") - used);
    }

    /** 1 usable, 3 out of its dates, 4 used up for this cycle. */
    private static int benefitStatus(Store store, JSONObject g, JSONObject p) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (today.compareTo(p.getString("startTime")) < 0 || today.compareTo(p.getString("endTime")) > 0) {
            return 3;
        }
        return left(store, g, p) > 0 ? 1 : 4;
    }
}
