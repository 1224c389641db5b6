package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The stand-in's order centre (seed: orders.json): the users' orders and their life (pending, paid, cancelled),
 * the order list by tab and by the filter menu's choices, detail, the goods of an order, cancelling, and the
 * batch-pay lists of locked orders.
 * Order records carry the fields of the app's OrderDetailInfoBean, plus the keys in {@link #INTERNAL}.
 */
final class OrderEndpoints {

    /** Order kinds (OrderTypeEnum): bought goods, bought blind box, goods consigned, box consigned, box opened. */
    static final int TYPE_GOODS = 0;
    static final int TYPE_BLIND = 1;
    static final int TYPE_RESALE = 2;
    static final int TYPE_BLIND_RESALE = 3;
    static final int TYPE_BLIND_OPEN = 4;
    /** Statuses (OrderStatusLabelEnum); a consignment's are 1 listed, 2 withdrawn, 3 sold. */
    static final int PAID = 2;
    static final int WAIT_PAY = 5;
    static final int CANCELLED = 6;
    static final int LISTED = 1;
    static final int WITHDRAWN = 2;
    static final int SOLD = 3;
    /** Time to pay a pending order, and to pay locked (batch) orders. */
    static final long PAY_WINDOW_MS = 5 * 60 * 1000L;

    static final Set<String> INTERNAL = new HashSet<>(Arrays.asList(
            "userId", "gIds", "sellerId", "batchLock", "parentId", "children", "ticket", "fee", "receiveChannels", "swId"));

    private OrderEndpoints() {
    }

    static void register(StubServer s) {
        Store store = s.store();
        s.route("POST", "/nft-web/nft/points/order/list/v2", call -> {
            JSONObject u = call.requireUser();
            JSONArray types = call.body.getJSONArray("type");
            int tab = types == null || types.isEmpty() ? 5 : types.getIntValue(0);
            String name = call.param("name");
            // the filter menu's choices (querySearchParam): order kinds, several; the market, one
            JSONArray kinds = call.body.getJSONArray("orderTypeList");
            String market = call.param("marketType");
            List<JSONObject> rows = new ArrayList<>();
            synchronized (store) {
                List<JSONObject> mine = ordersOf(store, u);
                for (int i = mine.size() - 1; i >= 0; i--) {
                    JSONObject o = mine.get(i);
                    if (inTab(o, tab) && (name == null || o.getString("goodsName").contains(name))
                            && (kinds == null || kinds.contains(o.getIntValue("type")))
                            && (market == null || market.equals(o.getString("orderType")))) {
                        rows.add(view(store, o));
                    }
                }
            }
            JSONObject p = StubServer.page(rows, call);
            p.remove("totalPage");
            return p;
        });
        s.route("GET", "/nft-web/nft/order/getOrderListTab", call -> {
            JSONObject u = call.requireUser();
            JSONArray tabs = new JSONArray();
            synchronized (store) {
                for (Object t : store.doc("orders").getJSONArray("tabs")) {
                    if (((JSONObject) t).getIntValue("type") != 6 || !lockedOf(store, u).isEmpty()) {
                        tabs.add(t);
                    }
                }
            }
            return tabs;
        });
        s.route("GET", "/nft-web/nft/points/order/querySearchParam", call -> store.doc("orders").getJSONArray("searchParams"));
        s.route("GET", "/nft-web/v1/nft/order/detail", call -> {
            JSONObject u = call.requireUser();
            synchronized (store) {
                return view(store, requireOwn(store, u, call.required("orderId")));
            }
        });
        s.route("GET", "/nft-web/v1/nft/order/goods", call -> {
            JSONObject u = call.requireUser();
            List<String> nums = new ArrayList<>();
            synchronized (store) {
                for (Object gId : gIdsOf(requireOwn(store, u, call.required("orderId")))) {
                    nums.add("#" + Catalog.goods(store, gId).getString("gNum"));
                }
            }
            JSONObject r = new JSONObject(true);
            r.put("list", StubServer.page(nums, call).getJSONArray("list"));
            return r;
        });
        s.route("POST", "/nft-web/nft/order/cancle", call -> {
            JSONObject u = call.requireUser();
            synchronized (store) {
                cancel(store, requireOwn(store, u, call.required("orderId")));
            }
            return null;
        });
        s.route("GET", "/nft-web/nft/order/getBatchLockOrderList", call -> {
            JSONObject u = call.requireUser();
            JSONObject r = new JSONObject(true);
            synchronized (store) {
                List<JSONObject> locked = lockedOf(store, u);
                long exTime = 0;
                JSONArray rows = new JSONArray();
                for (JSONObject o : locked) {
                    exTime = exTime == 0 ? o.getLongValue("createTime") + PAY_WINDOW_MS : exTime;
                    rows.add(view(store, o));
                }
                r.put("exTime", exTime);
                r.put("channelRes", locked.isEmpty() ? new JSONArray() : store.doc("paychannels").getJSONArray("batchPay"));
                r.put("orderDetailRes", rows);
            }
            return r;
        });
        s.route("GET", "/nft-web/nft/order/getBatchLockOrderListByPayType", call -> {
            JSONObject u = call.requireUser();
            JSONArray rows = new JSONArray();
            synchronized (store) {
                for (JSONObject o : lockedOf(store, u)) {
                    rows.add(view(store, o));
                }
            }
            return rows;
        });
        s.route("POST", "/nft-web/nft/order/cancelBatchPreOrder", call -> {
            JSONObject u = call.requireUser();
            synchronized (store) {
                List<JSONObject> locked = lockedOf(store, u);
                if (locked.isEmpty()) {
                    throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "没有待批量支付的订单");
                }
                for (JSONObject o : locked) {
                    cancel(store, o);
                }
                JSONObject r = new JSONObject(true);
                r.put("orderId", locked.get(0).getString("orderId"));
                return r;
            }
        });
        // the goods of a synthesis task; this stand-in runs no synthesis, so every task has none
        s.route("GET", "/nft-web/v1/nft/order/getTargetGoodsNumList", call -> {
            call.requireUser();
            JSONObject p = StubServer.page(new ArrayList<>(), call);
            p.remove("currPage");
            return p;
        });
        s.route("GET", "/nft-web/nft/order/getEnableResellGoodsInfo", call -> {
            JSONObject u = call.requireUser();
            String albumId = call.required("albumId");
            synchronized (store) {
                for (JSONObject g : Catalog.goodsOf(store, albumId)) {
                    if (u.getString("userId").equals(g.getString("ownerId")) && g.getIntValue("onSale") == 0) {
                        return TradeEndpoints.goodsInfo(store, g);
                    }
                }
            }
            throw new StubServer.ApiFailure(StubServer.CODE_NOT_FOUND, "暂无可寄售的藏品");
        });
    }

    /** Whether the order shows under the order list tab (OrderListTypeEnum.type). */
    static boolean inTab(JSONObject o, int tab) {
        int type = o.getIntValue("type");
        int status = o.getIntValue("status");
        boolean consignment = type == TYPE_RESALE || type == TYPE_BLIND_RESALE;
        if (o.containsKey("parentId")) {
            return false;
        }
        if (o.getBooleanValue("batchLock")) {
            return tab == 6 && status == WAIT_PAY;
        }
        switch (tab) {
            case 1:
                return !consignment && status == PAID;
            case 2:
                return !consignment && status == WAIT_PAY;
            case 3:
                return consignment ? status == LISTED : status == 1;
            case 4:
                return consignment ? status == WITHDRAWN : status == CANCELLED || status == 4;
            case 7:
                return consignment && status == SOLD;
            case 6:
                return false;
            default:
                return true;
        }
    }

    static List<JSONObject> ordersOf(Store store, JSONObject user) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : store.doc("orders").getJSONArray("orders")) {
            if (user.getString("userId").equals(((JSONObject) o).getString("userId"))) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    /** The user's locked (batch) orders not yet gathered into one payment. */
    static List<JSONObject> lockedOf(Store store, JSONObject user) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : ordersOf(store, user)) {
            if (o.getBooleanValue("batchLock") && o.getIntValue("status") == WAIT_PAY && !o.containsKey("parentId")) {
                out.add(o);
            }
        }
        return out;
    }

    static JSONObject find(Store store, String orderId) {
        for (Object o : store.doc("orders").getJSONArray("orders")) {
            if (orderId.equals(((JSONObject) o).getString("orderId"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    static JSONObject requireOwn(Store store, JSONObject user, String orderId) {
        JSONObject o = find(store, orderId);
        if (o == null || !user.getString("userId").equals(o.getString("userId"))) {
            throw new StubServer.ApiFailure(StubServer.CODE_NOT_FOUND, "订单不存在");
        }
        return o;
    }

    static JSONArray gIdsOf(JSONObject order) {
        JSONArray ids = order.getJSONArray("gIds");
        return ids == null ? new JSONArray() : ids;
    }

    /** A pending order of the user that is not part of a batch lock, or null. */
    static JSONObject pendingOf(Store store, JSONObject user) {
        for (JSONObject o : ordersOf(store, user)) {
            if (o.getIntValue("status") == WAIT_PAY && !o.getBooleanValue("batchLock") && o.getIntValue("type") <= TYPE_BLIND) {
                return o;
            }
        }
        return null;
    }

    /**
     * A new pending purchase of the goods (already chosen and free), each locked to the order until it is
     * paid or cancelled.
     */
    static JSONObject newPurchase(Store store, JSONObject user, int type, int market, JSONObject album, List<JSONObject> goods,
                                  BigDecimal total, int payChannel, String sellerId) {
        JSONObject o = new JSONObject(true);
        String orderId = "O" + store.nextId();
        o.put("orderId", orderId);
        o.put("userId", user.getString("userId"));
        o.put("type", type);
        o.put("orderType", market);
        o.put("status", WAIT_PAY);
        o.put("albumId", album.getString("albumId"));
        JSONArray ids = new JSONArray();
        for (JSONObject g : goods) {
            ids.add(g.getString("gId"));
            g.put("lockedBy", orderId);
        }
        o.put("gIds", ids);
        o.put("goodsId", goods.get(0).getString("gId"));
        o.put("goodsName", goods.size() == 1 ? goods.get(0).getString("gName") : album.getString("albumName"));
        o.put("goodsNum", goods.size());
        o.put("totalNum", String.valueOf(goods.size()));
        o.put("amount", TradeEndpoints.money(total));
        o.put("payChannel", payChannel);
        o.put("payChannelName", TradeEndpoints.channelName(store, payChannel));
        o.put("createTime", System.currentTimeMillis());
        if (sellerId != null) {
            o.put("sellerId", sellerId);
        }
        store.doc("orders").getJSONArray("orders").add(o);
        return o;
    }

    /** The album's fields an order shows. */
    static void fillAlbum(JSONObject o, JSONObject album) {
        if (album == null) {
            return;
        }
        o.put("albumType", album.getIntValue("albumType"));
        o.put("nftType", album.getIntValue("goodsType"));
        o.put("thumbPic", album.getString("thumbPic"));
        o.put("isEntity", album.getIntValue("isEntity"));
        if (album.getIntValue("goodsType") == 2) {
            o.put("blindId", album.getString("albumId"));
            o.put("blindName", album.getString("albumName"));
        }
    }

    /** Pays a pending order: the goods pass to the buyer, a consignment sold pays its seller. */
    static void markPaid(Store store, JSONObject o, int payChannel) {
        if (o.getIntValue("status") != WAIT_PAY) {
            throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "订单状态已变更，无法支付");
        }
        o.put("status", PAID);
        o.put("payChannel", payChannel);
        o.put("payChannelName", TradeEndpoints.channelName(store, payChannel));
        o.put("payTime", System.currentTimeMillis());
        o.remove("ticket");
        JSONArray children = o.getJSONArray("children");
        if (children != null) {
            for (Object id : children) {
                markPaid(store, find(store, (String) id), payChannel);
            }
            return;
        }
        for (Object gId : gIdsOf(o)) {
            JSONObject g = Catalog.goods(store, gId);
            String seller = g.getString("ownerId");
            BigDecimal price = o.getBigDecimal("amount").divide(new BigDecimal(gIdsOf(o).size()), 2, BigDecimal.ROUND_DOWN);
            if (seller != null) {
                TradeEndpoints.settleSale(store, g, o.getString("userId"), price);
            }
            g.put("ownerId", o.getString("userId"));
            g.put("onSale", 0);
            g.put("resellPrice", null);
            g.remove("lockedBy");
        }
    }

    /** Cancels a pending order (and the locked orders gathered in it), freeing its goods. */
    static void cancel(Store store, JSONObject o) {
        if (o.getIntValue("status") != WAIT_PAY) {
            throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "订单已支付或已取消，无法取消");
        }
        o.put("status", CANCELLED);
        o.remove("ticket");
        JSONArray children = o.getJSONArray("children");
        if (children != null) {
            for (Object id : children) {
                cancel(store, find(store, (String) id));
            }
        }
        for (Object gId : gIdsOf(o)) {
            Catalog.goods(store, gId).remove("lockedBy");
        }
    }

    /** The order as the app's OrderDetailInfoBean reads it. */
    static JSONObject view(Store store, JSONObject o) {
        JSONObject v = new JSONObject(true);
        fillAlbum(v, Catalog.album(store, o.getString("albumId")));
        for (String k : o.keySet()) {
            if (!INTERNAL.contains(k)) {
                v.put(k, o.get(k));
            }
        }
        JSONArray gIds = o.getJSONArray("gIds");
        int type = o.getIntValue("type");
        if ((type == TYPE_GOODS || type == TYPE_RESALE) && gIds != null && gIds.size() == 1) {
            // The app shows a goods order's goodsNum as the goods' number, of the album's totalNum issued.
            v.put("goodsNum", Catalog.goods(store, gIds.getString(0)).getIntValue("gNum"));
            v.put("totalNum", Catalog.album(store, o.getString("albumId")).getString("issueNum"));
        }
        if (type == TYPE_BLIND || type == TYPE_BLIND_RESALE) {
            v.put("blindNum", gIdsOf(o).size());
        }
        long created = o.getLongValue("createTime");
        v.put("time", created);
        v.put("remainTime", o.getIntValue("status") == WAIT_PAY ? Math.max(0, created + PAY_WINDOW_MS - System.currentTimeMillis()) : 0);
        JSONArray children = o.getJSONArray("children");
        if (children != null) {
            JSONArray rows = new JSONArray();
            for (Object id : children) {
                JSONObject c = find(store, (String) id);
                JSONObject r = new JSONObject(true);
                r.put("albumName", c.getString("goodsName"));
                r.put("amount", c.getString("amount"));
                r.put("thumbPic", c.getString("thumbPic"));
                r.put("totalNum", c.getString("totalNum"));
                r.put("gNum", Catalog.goods(store, c.getJSONArray("gIds").get(0)).getString("gNum"));
                rows.add(r);
            }
            v.put("childOrderRes", rows);
        }
        String other = o.getString("sellerId");
        JSONObject owner = other == null ? null : store.find("users", "userId", other);
        if (owner != null) {
            v.put("ownerId", owner.getIntValue("userId"));
            v.put("ownerName", owner.getString("userName"));
            v.put("ownerAvatar", owner.getString("headImage"));
        }
        return v;
    }
}
