package backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.UUID;

/**
 * The stand-in's open platform for third-party games and the playlet (seed: content.json "openApps" and
 * "gameOrders"): a user authorises an app, the app gets a one-time login code for that user, and the user
 * pays the app's orders with diamonds or with a collection after the operation password.
 */
final class GameEndpoints {

    static final int CODE_NOT_AUTHORIZED = 14101;
    static final int CODE_REAL_NAME_REQUIRED = 15016;
    static final int OPERATE_DIAMONDS = 1;
    static final int OPERATE_COLLECTION = 2;
    /** The points history's code for diamonds spent: the app's "钻石消耗" tab asks for operateType 0. */
    static final String OPERATE_TYPE_SPENT = "0";

    private GameEndpoints() {
    }

    public static void register(StubServer s) {
        Store store = s.store();
        s.route("POST", "/nft-web/nft/open/game/isAlreadyAuth", call -> {
            JSONObject u = call.requireUser();
            synchronized (store) {
                JSONObject app = app(store, call);
                if (!app.getJSONArray("authorizedUserIds").contains(u.getString("userId"))) {
                    throw new StubServer.ApiFailure(CODE_NOT_AUTHORIZED, "用户未授权该应用");
                }
                return true;
            }
        });
        s.route("POST", "/nft-web/nft/open/game/auth", call -> {
            JSONObject u = call.requireUser();
            if (u.getIntValue("realNameStatus") != UserEndpoints.REAL_NAME_CERTIFIED) {
                throw new StubServer.ApiFailure(CODE_REAL_NAME_REQUIRED, "请先完成实名认证");
            }
            synchronized (store) {
                JSONObject app = app(store, call);
                if (!app.getJSONArray("authorizedUserIds").contains(u.getString("userId"))) {
                    app.getJSONArray("authorizedUserIds").add(u.getString("userId"));
                }
                return true;
            }
        });
        s.route("POST", "/nft-web/nft/open/game/loginCode", call -> {
            JSONObject u = call.requireUser();
            synchronized (store) {
                JSONObject r = new JSONObject(true);
                r.put("userId", Long.parseLong(u.getString("userId")));
                r.put("code", loginCode(store, authorized(store, call, u), u));
                return r;
            }
        });
        s.route("POST", "/nft-web/nft/open/playlet/url", call -> {
            JSONObject u = call.requireUser();
            synchronized (store) {
                JSONObject app = authorized(store, call, u);
                String url = app.getString("playletUrl");
                if (url == null || url.isEmpty()) {
                    throw new StubServer.ApiFailure(StubServer.CODE_NOT_FOUND, "该应用没有短剧入口");
                }
                return url + (url.contains("?") ? "&" : "?") + "code=" + loginCode(store, app, u);
            }
        });
        s.route("POST", "/nft-web/nft/open/game/checkOrder", call -> {
            JSONObject u = call.requireUser();
            synchronized (store) {
                JSONObject o = pendingOrder(store, u, call.required("orderId"));
                JSONObject r = new JSONObject(true);
                r.put("operateType", o.getIntValue("operateType"));
                if (o.getIntValue("operateType") == OPERATE_DIAMONDS) {
                    r.put("userPoint", o.getIntValue("points"));
                    r.put("type", 1);
                } else {
                    JSONObject album = Catalog.requireAlbum(store, o.getString("albumId"));
                    r.put("operateInfo", album.getString("albumName") + " ×1");
                }
                return r;
            }
        });
        // pays the order after the operation password: diamonds from the balance, or one of the album's goods
        s.route("POST", "/nft-web/nft/open/game/payOrder", call -> {
            JSONObject u = call.requireUser();
            String pass = call.required("consignPass");
            synchronized (store) {
                JSONObject o = pendingOrder(store, u, call.required("orderId"));
                if (u.getString("consignPass") == null || u.getString("consignPass").isEmpty()) {
                    throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "请先设置操作密码");
                }
                if (!u.getString("consignPass").equals(pass)) {
                    throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "操作密码错误");
                }
                if (o.getIntValue("operateType") == OPERATE_DIAMONDS) {
                    JSONObject balance = PointsEndpoints.balance(store, u, 1);
                    BigDecimal have = balance.getBigDecimal("point");
                    BigDecimal cost = BigDecimal.valueOf(o.getIntValue("points"));
                    if (have.compareTo(cost) < 0) {
                        throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "钻石余额不足");
                    }
                    balance.put("point", have.subtract(cost));
                    u.put("points", have.subtract(cost).stripTrailingZeros().toPlainString());
                    JSONObject t = new JSONObject(true);
                    t.put("userId", u.getString("userId"));
                    t.put("operateType", OPERATE_TYPE_SPENT);
                    t.put("businessType", 4);
                    t.put("businessDesc", app(store, o.getString("appId")).getString("name") + " 消费");
                    t.put("point", cost.toPlainString());
                    t.put("prePoint", have.stripTrailingZeros().toPlainString());
                    t.put("orderId", o.getString("orderId"));
                    t.put("createTime", System.currentTimeMillis());
                    store.doc("points").getJSONArray("transactions").add(t);
                } else {
                    JSONObject paid = null;
                    for (JSONObject g : Catalog.goodsOf(store, o.getString("albumId"))) {
                        if (u.getString("userId").equals(g.getString("ownerId")) && g.getIntValue("onSale") != 1 && !g.containsKey("lockedBy")) {
                            paid = g;
                            break;
                        }
                    }
                    if (paid == null) {
                        throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "没有可用于支付的该藏品");
                    }
                    paid.put("ownerId", app(store, o.getString("appId")).getString("accountUserId"));
                    o.put("paidGId", paid.getString("gId"));
                }
                o.put("status", 1);
                return true;
            }
        });
    }

    private static JSONObject app(Store store, StubServer.Call call) {
        return app(store, call.required("appId"));
    }

    private static JSONObject app(Store store, String appId) {
        for (Object o : ContentEndpoints.doc(store).getJSONArray("openApps")) {
            if (appId.equals(((JSONObject) o).getString("appId"))) {
                return (JSONObject) o;
            }
        }
        throw new StubServer.ApiFailure(StubServer.CODE_NOT_FOUND, "应用不存在");
    }

    private static JSONObject authorized(Store store, StubServer.Call call, JSONObject u) {
        JSONObject app = app(store, call);
        if (!app.getJSONArray("authorizedUserIds").contains(u.getString("userId"))) {
            throw new StubServer.ApiFailure(CODE_NOT_AUTHORIZED, "用户未授权该应用");
        }
        return app;
    }

    /** A one-time code the app exchanges for the user (kept with the app). */
    private static String loginCode(Store store, JSONObject app, JSONObject u) {
        String code = UUID.randomUUID().toString().replace("-", "");
        JSONObject c = new JSONObject(true);
        c.put("code", code);
        c.put("userId", u.getString("userId"));
        c.put("time", System.currentTimeMillis());
        app.getJSONArray("loginCodes").add(c);
        return code;
    }

    private static JSONObject pendingOrder(Store store, JSONObject u, String orderId) {
        for (Object x : ContentEndpoints.doc(store).getJSONArray("gameOrders")) {
            JSONObject o = (JSONObject) x;
            if (orderId.equals(o.getString("orderId")) && u.getString("userId").equals(o.getString("userId"))) {
                if (o.getIntValue("status") != 0) {
                    throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "订单已支付");
                }
                return o;
            }
        }
        throw new StubServer.ApiFailure(StubServer.CODE_NOT_FOUND, "订单不存在");
    }
}
