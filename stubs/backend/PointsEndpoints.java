package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The stand-in's diamonds (points; seed: points.json): the user's balance by diamond type and its history,
 * exchanging diamonds for an album's goods, and the points shop's physical goods ("sw") with their orders.
 * An exchange spends the one-time pass from the operation-password check.
 */
final class PointsEndpoints {

    /** OrderPayTypeEnum.POINT_EXCHANGE_PAY; OrderTypeEnum.PHYSICAL. */
    static final int POINTS_CHANNEL = 27;
    static final int TYPE_PHYSICAL = 6;

    private PointsEndpoints() {
    }

    static void register(StubServer s) {
        Store store = s.store();
        s.route("GET", "/nft-web/nft/points/queryMyPoints", call -> {
            JSONObject u = call.requireUser();
            JSONObject r = new JSONObject(true);
            JSONArray list = new JSONArray();
            synchronized (store) {
                String since = "";
                for (Object x : store.doc("points").getJSONArray("balances")) {
                    JSONObject b = (JSONObject) x;
                    if (u.getString("userId").equals(b.getString("userId"))) {
                        JSONObject d = new JSONObject(true);
                        d.put("diamondType", b.getIntValue("diamondType"));
                        d.put("point", b.getDoubleValue("point"));
                        list.add(d);
                        since = b.getString("since");
                    }
                }
                r.put("point", TradeEndpoints.money(balance(store, u, 1).getBigDecimal("point")));
                r.put("pointFromDate", since);
                r.put("pointList", list);
            }
            return r;
        });
        s.route("POST", "/nft-web/nft/points/transaction/list", call -> {
            JSONObject u = call.requireUser();
            String month = call.param("pointsTransactionDate");
            String op = call.param("operateType");
            List<JSONObject> rows = new ArrayList<>();
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM");
            synchronized (store) {
                JSONArray all = store.doc("points").getJSONArray("transactions");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JSONObject t = all.getJSONObject(i);
                    if (u.getString("userId").equals(t.getString("userId"))
                            && (month == null || month.isEmpty() || month.equals(fmt.format(new Date(t.getLongValue("createTime")))))
                            && (op == null || op.equals(t.getString("operateType")))) {
                        JSONObject v = new JSONObject(true);
                        v.putAll(t);
                        v.remove("userId");
                        rows.add(v);
                    }
                }
            }
            JSONObject p = StubServer.page(rows, call);
            JSONObject r = new JSONObject(true);
            r.put("hashNext", p.get("hashNext"));
            r.put("list", p.get("list"));
            return r;
        });
        s.route("POST", "/nft-web/nft/points/album/exchange", call -> {
            JSONObject u = call.requireUser();
            int num = call.intParam("exchangeNum", 1);
            synchronized (store) {
                JSONObject album = Catalog.requireAlbum(store, call.required("albumId"));
                if (album.getString("pointPrice") == null) {
                    throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "该藏品不支持钻石兑换");
                }
                if (album.getIntValue("isEntity") == 1 && isEmpty(call.param("addressId"))) {
                    throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "请选择收货地址");
                }
                TradeEndpoints.useConsignUuid(store, u, call.required("consignUuId"));
                List<JSONObject> free = new ArrayList<>();
                String gId = call.param("gId");
                for (JSONObject g : Catalog.goodsOf(store, album.getString("albumId"))) {
                    if (g.get("ownerId") == null && !g.containsKey("lockedBy")) {
                        free.add(g.getString("gId").equals(gId) ? 0 : free.size(), g);
                    }
                }
                if (num < 1 || free.size() < num) {
                    throw new StubServer.ApiFailure(TradeEndpoints.CODE_SOLD_OUT, "可兑换数量不足");
                }
                BigDecimal cost = album.getBigDecimal("pointPrice").multiply(new BigDecimal(num));
                JSONObject o = spend(store, u, album.getIntValue("diamondType"), cost, "兑换" + album.getString("albumName"));
                o.put("type", OrderEndpoints.TYPE_GOODS);
                o.put("albumId", album.getString("albumId"));
                o.put("goodsName", num == 1 ? free.get(0).getString("gName") : album.getString("albumName"));
                o.put("diamondType", album.getIntValue("diamondType"));
                JSONArray ids = new JSONArray();
                for (JSONObject g : free.subList(0, num)) {
                    g.put("ownerId", u.getString("userId"));
                    g.put("onSale", 0);
                    ids.add(g.getString("gId"));
                }
                o.put("gIds", ids);
                o.put("goodsId", ids.getString(0));
                o.put("goodsNum", num);
                o.put("totalNum", String.valueOf(num));
                return o.getString("orderId");
            }
        });
        s.route("GET", "/nft-web/nft/points/sw/info/{id}", call -> {
            JSONObject u = call.user();
            synchronized (store) {
                JSONObject g = requireSw(store, call.required("id"));
                JSONObject r = new JSONObject(true);
                for (String k : g.keySet()) {
                    if (!"limitNum".equals(k)) {
                        r.put(k, g.get(k));
                    }
                }
                int remaining = g.getIntValue("totalNum") - g.getIntValue("saleNum");
                int canBuy = Math.max(0, Math.min(remaining, g.getIntValue("limitNum") - bought(store, u, g)));
                r.put("remainingNum", remaining);
                r.put("canBuyNum", canBuy);
                r.put("buyFlag", canBuy > 0 && g.getLongValue("startTime") <= System.currentTimeMillis() ? 1 : 0);
                return r;
            }
        });
        s.route("POST", "/nft-web/nft/points/sw/createOrder", call -> {
            JSONObject u = call.requireUser();
            int num = call.intParam("num", 1);
            synchronized (store) {
                JSONObject g = requireSw(store, call.required("id"));
                if (isEmpty(call.param("addressId"))) {
                    throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "请选择收货地址");
                }
                if (g.getLongValue("startTime") > System.currentTimeMillis()) {
                    throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "尚未开始兑换");
                }
                int remaining = g.getIntValue("totalNum") - g.getIntValue("saleNum");
                if (num < 1 || num > remaining) {
                    throw new StubServer.ApiFailure(TradeEndpoints.CODE_SOLD_OUT, "库存不足");
                }
                if (bought(store, u, g) + num > g.getIntValue("limitNum")) {
                    throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "超出限兑数量，每人限兑" + g.getIntValue("limitNum") + "件");
                }
                TradeEndpoints.useConsignUuid(store, u, call.required("consignUuId"));
                BigDecimal cost = g.getBigDecimal("pointPrice").multiply(new BigDecimal(num));
                JSONObject o = spend(store, u, g.getIntValue("diamondType"), cost, "兑换" + g.getString("name"));
                o.put("type", TYPE_PHYSICAL);
                o.put("swId", g.getString("id"));
                o.put("goodsName", g.getString("name"));
                o.put("thumbPic", g.getString("orderPic"));
                o.put("goodsNum", num);
                o.put("totalNum", String.valueOf(num));
                o.put("isEntity", 1);
                o.put("addressId", call.param("addressId"));
                g.put("saleNum", g.getIntValue("saleNum") + num);
                return o.getString("orderId");
            }
        });
    }

    private static boolean isEmpty(String v) {
        return v == null || v.isEmpty();
    }

    /** The user's balance of the diamond type (a zero one is added when missing). */
    static JSONObject balance(Store store, JSONObject u, int diamondType) {
        JSONArray all = store.doc("points").getJSONArray("balances");
        for (Object x : all) {
            JSONObject b = (JSONObject) x;
            if (u.getString("userId").equals(b.getString("userId")) && b.getIntValue("diamondType") == diamondType) {
                return b;
            }
        }
        JSONObject b = new JSONObject(true);
        b.put("userId", u.getString("userId"));
        b.put("diamondType", diamondType);
        b.put("point", 0);
        b.put("since", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        all.add(b);
        return b;
    }

    /** Takes diamonds from the user: the history gets the line, and a paid order records it. */
    private static JSONObject spend(Store store, JSONObject u, int diamondType, BigDecimal cost, String desc) {
        JSONObject b = balance(store, u, diamondType);
        BigDecimal before = b.getBigDecimal("point");
        if (before.compareTo(cost) < 0) {
            throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "钻石余额不足");
        }
        BigDecimal after = before.subtract(cost);
        b.put("point", after);
        if (diamondType == 1) {
            u.put("points", after.stripTrailingZeros().toPlainString());
        }
        JSONObject o = new JSONObject(true);
        o.put("orderId", "O" + store.nextId());
        o.put("userId", u.getString("userId"));
        o.put("orderType", 1);
        o.put("status", OrderEndpoints.PAID);
        o.put("amount", cost.stripTrailingZeros().toPlainString());
        o.put("payChannel", POINTS_CHANNEL);
        o.put("payChannelName", "钻石兑换");
        o.put("createTime", System.currentTimeMillis());
        store.doc("orders").getJSONArray("orders").add(o);
        JSONObject t = new JSONObject(true);
        t.put("userId", u.getString("userId"));
        t.put("operateType", GameEndpoints.OPERATE_TYPE_SPENT);
        t.put("businessType", 3);
        t.put("businessDesc", desc);
        t.put("point", cost.stripTrailingZeros().toPlainString());
        t.put("prePoint", before.stripTrailingZeros().toPlainString());
        t.put("orderId", o.getString("orderId"));
        t.put("createTime", System.currentTimeMillis());
        store.doc("points").getJSONArray("transactions").add(t);
        return o;
    }

    private static JSONObject requireSw(Store store, String id) {
        for (Object x : store.doc("points").getJSONArray("swGoods")) {
            if (id.equals(((JSONObject) x).getString("id"))) {
                return (JSONObject) x;
            }
        }
        throw new StubServer.ApiFailure(StubServer.CODE_NOT_FOUND, "商品不存在");
    }

    /** How many of the shop goods the user has taken. */
    private static int bought(Store store, JSONObject u, JSONObject g) {
        if (u == null) {
            return 0;
        }
        int n = 0;
        for (JSONObject o : OrderEndpoints.ordersOf(store, u)) {
            if (g.getString("id").equals(o.getString("swId"))) {
                n += o.getIntValue("goodsNum");
            }
        }
        return n;
    }
}
