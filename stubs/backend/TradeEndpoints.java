/*
 * Answers the app's trade and cashier calls from the seed-loaded JSON in the shared Store, holding
 * the store's lock, so orders, wallets, listings and tickets live only in this process's memory
 * and nothing is written back to the seed files. The steps a pay or wallet provider would carry
 * out are reduced to small HTML pages whose form, once posted, counts as the whole payment or
 * wallet opening. No provider, bank or card is contacted.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * The stand-in's trade service and cashier (seed: paychannels.json): pay channels, orders on the primary and
 * the second market (single, batch, blind box, quick, panic, batch lock, partner), paying a pending order from
 * the wallet's balance or on a cashier page, opening a wallet, and consignment: fees, the operation-password
 * check, listing goods or blind boxes for resale and withdrawing them. The cashier and wallet pages stand in
 * for the pay providers' web pages: the page's data and its submit.
 */
final class TradeEndpoints {

    static final int CODE_WAIT_PAY = 13003;
    static final int CODE_SOLD_OUT = 13020;
    static final int CODE_BATCH_PAY = 13079;
    static final int CODE_OPEN_WALLET = 14050;

    private TradeEndpoints() {
    }

    static void register(StubServer s) {
        Store store = s.store();
        s.route("GET", "/nft-web/nft/sand/getPayChannelList", call -> {
            JSONObject u = call.requireUser();
            synchronized (store) {
                return channels(store, u, call.intParam("type", 0), false);
            }
        });
        s.route("POST", "/nft-web/nft/product/openYeeWallet", call -> {
            JSONObject u = call.requireUser();
            int ch = call.intParam("payChannel", -1);
            synchronized (store) {
                JSONObject def = channel(store, ch);
                if (def == null || !def.getBooleanValue("wallet")) {
                    throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "该支付方式无需开通钱包");
                }
                JSONObject t = new JSONObject(true);
                t.put("userId", u.getString("userId"));
                t.put("payChannel", ch);
                return s.baseUrl() + "/h5/wallet/open?ticket=" + newTicket(store, t);
            }
        });
        // the wallet provider's page, and its submit, which opens the wallet
        s.route("GET", "/h5/wallet/open", call -> {
            synchronized (store) {
                JSONObject def = channel(store, ticket(store, call.required("ticket")).getIntValue("payChannel"));
                return page("开通" + def.getString("walletName"), def.getString("desc"), "立即开通");
            }
        });
        s.route("POST", "/h5/wallet/open", call -> {
            synchronized (store) {
                JSONObject t = ticket(store, call.required("ticket"));
                tickets(store).remove(call.required("ticket"));
                JSONObject u = store.find("users", "userId", t.getString("userId"));
                JSONObject w = wallet(u, t.getIntValue("payChannel"));
                if (w == null) {
                    JSONObject def = channel(store, t.getIntValue("payChannel"));
                    // A wallet opened here starts at a balance of 0.00. The page asks for no
                    // details: the submit with a valid ticket is all it takes to open it.
                    w = new JSONObject(true);
                    w.put("payChannel", def.getIntValue("payChannel"));
                    w.put("walletName", def.getString("walletName"));
                    w.put("balance", "0.00");
                    w.put("payChannelDesc", def.getString("desc"));
                    u.getJSONArray("wallets").add(w);
                }
                w.put("openStatus", 3);
                return page("开通成功", w.getString("walletName") + "已开通，请返回", null);
            }
        });

        s.route("POST", "/nft-order/nft/order/create", call -> primaryOrder(store, call, 1));
        s.route("POST", "/nft-order/nft/order/createBatch", call -> primaryOrder(store, call, call.intParam("maxBuyCount", 1)));
        s.route("POST", "/nft-order/nft/order/createHeadOrder", call -> primaryOrder(store, call, call.intParam("maxBuyCount", 1)));
        s.route("POST", "/nft-order/v1/nft/blind/order/create", call -> {
            JSONObject u = call.requireUser();
            synchronized (store) {
                JSONObject album = Catalog.requireAlbum(store, call.required("id"));
                return created(s, store, primaryPurchase(store, u, album, null, call.intParam("num", 1), payChannel(store, u, call, 0)));
            }
        });
        s.route("POST", "/nft-web/v1/nft/order/create", call -> {
            JSONObject u = call.requireUser();
            synchronized (store) {
                JSONObject g = Catalog.goods(store, call.required("gId"));
                if (g == null) {
                    throw new StubServer.ApiFailure(StubServer.CODE_NOT_FOUND, "藏品不存在");
                }
                checkPrice(g, call.param("price"));
                return created(s, store, resalePurchase(store, u, g, payChannel(store, u, call, 1)));
            }
        });
        s.route("POST", "/nft-web/nft/order/panicBuy", call -> {
            JSONObject u = call.requireUser();
            synchronized (store) {
                JSONObject g = Catalog.goods(store, call.required("gId"));
                if (g == null || !call.required("albumId").equals(g.getString("albumId"))) {
                    throw new StubServer.ApiFailure(StubServer.CODE_NOT_FOUND, "藏品不存在");
                }
                checkPrice(g, call.param("price"));
                return created(s, store, resalePurchase(store, u, g, payChannel(store, u, call, 1)));
            }
        });
        // quick order: the cheapest listing of the album at or under the buyer's limit price
        s.route("POST", "/nft-web/v1/nft/quick/order/create", call -> {
            JSONObject u = call.requireUser();
            BigDecimal limit = new BigDecimal(call.required("price"));
            synchronized (store) {
                List<JSONObject> offers = offers(store, u, call.required("albumId"), limit);
                if (offers.isEmpty()) {
                    throw new StubServer.ApiFailure(CODE_SOLD_OUT, "暂无符合限价的寄售藏品");
                }
                return created(s, store, resalePurchase(store, u, offers.get(0), payChannel(store, u, call, 1)));
            }
        });
        // batch lock: up to num of the cheapest listings at or under the price, each held in a locked order
        s.route("POST", "/nft-web/nft/order/batchLockOrder", call -> {
            JSONObject u = call.requireUser();
            BigDecimal limit = new BigDecimal(call.required("price"));
            int num = call.intParam("num", 1);
            synchronized (store) {
                if (!OrderEndpoints.lockedOf(store, u).isEmpty()) {
                    throw new StubServer.ApiFailure(CODE_BATCH_PAY, "您有待批量支付的订单，请先完成支付");
                }
                if (OrderEndpoints.pendingOf(store, u) != null) {
                    throw new StubServer.ApiFailure(CODE_WAIT_PAY, "您有待支付的订单，请先完成支付");
                }
                List<JSONObject> offers = offers(store, u, call.required("albumId"), limit);
                if (offers.isEmpty()) {
                    throw new StubServer.ApiFailure(CODE_SOLD_OUT, "暂无符合限价的寄售藏品");
                }
                for (JSONObject g : offers.subList(0, Math.min(num, offers.size()))) {
                    JSONObject album = Catalog.album(store, g.getString("albumId"));
                    JSONObject o = OrderEndpoints.newPurchase(store, u, type(album), 2, album, List.of(g),
                            g.getBigDecimal("resellPrice"), -1, g.getString("ownerId"));
                    o.put("batchLock", true);
                }
            }
            return null;
        });
        // batch pay: the chosen locked orders gathered into one order to pay
        s.route("POST", "/nft-web/v1/nft/quick/order/batchCreate", call -> {
            JSONObject u = call.requireUser();
            synchronized (store) {
                JSONArray ids = call.body.getJSONArray("orderIds");
                List<JSONObject> locked = OrderEndpoints.lockedOf(store, u);
                List<JSONObject> chosen = new ArrayList<>();
                for (JSONObject o : locked) {
                    if (ids != null && ids.contains(o.getString("orderId"))) {
                        chosen.add(o);
                    }
                }
                if (chosen.isEmpty()) {
                    throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "请选择要支付的订单");
                }
                int ch = payChannel(store, u, call, 1);
                BigDecimal total = BigDecimal.ZERO;
                List<JSONObject> goods = new ArrayList<>();
                JSONArray children = new JSONArray();
                for (JSONObject o : chosen) {
                    total = total.add(o.getBigDecimal("amount"));
                    goods.add(Catalog.goods(store, o.getJSONArray("gIds").get(0)));
                    children.add(o.getString("orderId"));
                }
                JSONObject album = Catalog.album(store, chosen.get(0).getString("albumId"));
                JSONObject parent = OrderEndpoints.newPurchase(store, u, type(album), 2, album, goods, total, ch, null);
                parent.remove("gIds");
                parent.put("children", children);
                for (JSONObject o : chosen) {
                    o.put("parentId", parent.getString("orderId"));
                    o.put("payChannel", ch);
                    Catalog.goods(store, o.getJSONArray("gIds").get(0)).put("lockedBy", o.getString("orderId"));
                }
                return parent.getString("orderId");
            }
        });
        s.route("POST", "/nft-web/partner/createOrder", call -> {
            JSONObject u = call.requireUser();
            synchronized (store) {
                JSONObject album = Catalog.requireAlbum(store, call.required("id"));
                String uuid = call.param("consignUuId");
                if (uuid != null) {
                    useConsignUuid(store, u, uuid);
                }
                JSONObject o = primaryPurchase(store, u, album, null, call.intParam("num", 1), -1);
                o.put("type", 11);
                o.put("partnerGId", album.getString("albumId"));
                return o.getString("orderId");
            }
        });
        // a brand's physical goods (the album behind them, bought with money) as the physical goods page reads them
        s.route("GET", "/nft-web/partner/goodsInfo/{id}", call -> {
            JSONObject u = call.user();
            synchronized (store) {
                JSONObject album = Catalog.requireAlbum(store, call.required("id"));
                int stock = Catalog.stock(store, album.getString("albumId"));
                int limit = album.getIntValue("sellLimit") > 0 ? album.getIntValue("sellLimit") : stock;
                int canBuy = Math.max(0, Math.min(stock, limit - (u == null ? 0 : bought(store, u, album))));
                JSONObject detail = new JSONObject(true);
                detail.put("url", album.getString("coverPic"));
                detail.put("width", 750);
                detail.put("height", 1000);
                JSONObject r = new JSONObject(true);
                r.put("id", album.getString("albumId"));
                r.put("name", album.getString("albumName"));
                r.put("currencyType", 1);
                r.put("cashPrice", album.getString("price"));
                r.put("price", album.getString("price"));
                r.put("freight", album.getString("freight"));
                r.put("buyType", 1);
                r.put("orderPic", album.getString("thumbPic"));
                r.put("gUrls", album.getJSONArray("gUrls"));
                r.put("gDetailUrls", detail.toJSONString());
                r.put("totalNum", album.getIntValue("issueNum"));
                r.put("saleNum", album.getIntValue("issueNum") - stock);
                r.put("remainingNum", stock);
                r.put("canBuyNum", canBuy);
                r.put("buyFlag", canBuy > 0 && Catalog.onSaleStarted(album) ? 1 : 0);
                r.put("startTime", album.getLongValue("onSaleTime"));
                r.put("infoTitle", "商品说明");
                r.put("infoContent", album.getString("description"));
                return r;
            }
        });
        // continue paying a pending order: a wallet pays from its balance, other channels on the cashier page
        s.route("GET", "/nft-web/v1/nft/quick/order/payContinue", call -> {
            JSONObject u = call.requireUser();
            synchronized (store) {
                JSONObject o = OrderEndpoints.requireOwn(store, u, call.required("orderId"));
                if (o.getIntValue("status") != OrderEndpoints.WAIT_PAY) {
                    throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "订单状态已变更，无法支付");
                }
                int ch = call.intParam("payChannel", -1) >= 0 ? call.intParam("payChannel", -1) : o.getIntValue("payChannel");
                JSONObject def = requireChannel(store, u, ch, o.getIntValue("orderType") == 2 ? 1 : 0);
                JSONObject r = new JSONObject(true);
                r.put("orderId", o.getString("orderId"));
                r.put("payChannel", ch);
                if (def.getBooleanValue("wallet")) {
                    JSONObject w = wallet(u, ch);
                    BigDecimal balance = new BigDecimal(w.getString("balance"));
                    if (balance.compareTo(o.getBigDecimal("amount")) < 0) {
                        throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "钱包余额不足");
                    }
                    w.put("balance", money(balance.subtract(o.getBigDecimal("amount"))));
                    OrderEndpoints.markPaid(store, o, ch);
                } else {
                    o.put("payChannel", ch);
                    r.put("orderStr", cashierUrl(s, store, o));
                }
                return r;
            }
        });
        // the cashier page of a card channel, and its submit (the bank has taken the money)
        s.route("GET", "/h5/cashier", call -> {
            synchronized (store) {
                JSONObject o = orderOfTicket(store, call.required("ticket"));
                return page(channelName(store, o.getIntValue("payChannel")), o.getString("goodsName") + " ¥" + o.getString("amount"), "确认支付");
            }
        });
        s.route("POST", "/h5/cashier", call -> {
            synchronized (store) {
                JSONObject o = orderOfTicket(store, call.required("ticket"));
                // No charge is made anywhere. Posting the cashier form alone marks the order paid,
                // through the channel recorded on the order.
                OrderEndpoints.markPaid(store, o, o.getIntValue("payChannel"));
                return page("支付成功", "订单 " + o.getString("orderId") + " 已支付，请返回", null);
            }
        });

        s.route("POST", "/nft-web/nft/user/checkConsignPass", call -> {
            JSONObject u = call.requireUser();
            String pass = call.param("consignPass");
            synchronized (store) {
                if (u.getString("consignPass") == null || u.getString("consignPass").isEmpty()) {
                    throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "请先设置操作密码");
                }
                if (!u.getString("consignPass").equals(pass)) {
                    throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "操作密码错误");
                }
                JSONObject t = new JSONObject(true);
                t.put("userId", u.getString("userId"));
                t.put("consign", true);
                return newTicket(store, t);
            }
        });
        s.route("POST", "/nft-web/nft/product/getGoodsPoundage", call -> {
            JSONObject u = call.requireUser();
            synchronized (store) {
                JSONObject g = ownGoods(store, u, call.required("gId"));
                return poundage(store, u, Catalog.album(store, g.getString("albumId")), 1);
            }
        });
        s.route("POST", "/nft-web/nft/product/getBlindPoundage", call -> {
            JSONObject u = call.requireUser();
            synchronized (store) {
                JSONObject album = Catalog.requireAlbum(store, call.required("albumId"));
                return poundage(store, u, album, unlistedOf(store, u, album.getString("albumId")).size());
            }
        });
        s.route("POST", "/nft-web/nft/product/goodsSetUpResale", call -> {
            JSONObject u = call.requireUser();
            synchronized (store) {
                useConsignUuid(store, u, call.required("resaleUuId"));
                JSONObject g = ownGoods(store, u, call.required("gId"));
                if (g.getIntValue("onSale") == 1 || g.containsKey("lockedBy")) {
                    throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "该藏品已在寄售中");
                }
                JSONObject album = Catalog.album(store, g.getString("albumId"));
                JSONObject r = new JSONObject(true);
                r.put("orderId", list(store, u, album, g, resalePrice(store, album, call.required("price")),
                        receiveChannels(store, u, call.required("receiveChannels"))).getString("orderId"));
                return r;
            }
        });
        s.route("POST", "/nft-web/nft/product/blindSetUpResale", call -> {
            JSONObject u = call.requireUser();
            synchronized (store) {
                useConsignUuid(store, u, call.required("resaleUuId"));
                JSONObject album = Catalog.requireAlbum(store, call.required("albumId"));
                BigDecimal price = resalePrice(store, album, call.required("price"));
                String channels = receiveChannels(store, u, call.required("receiveChannels"));
                List<JSONObject> boxes = unlistedOf(store, u, album.getString("albumId"));
                int num = call.intParam("num", 1);
                if (num < 1 || num > boxes.size()) {
                    throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "可寄售的盲盒数量不足");
                }
                JSONArray gIds = new JSONArray();
                List<String> orderIds = new ArrayList<>();
                for (JSONObject g : boxes.subList(0, num)) {
                    gIds.add(g.getString("gId"));
                    orderIds.add(list(store, u, album, g, price, channels).getString("orderId"));
                }
                JSONObject r = new JSONObject(true);
                r.put("gIds", gIds);
                r.put("orderIds", String.join(",", orderIds));
                return r;
            }
        });
        s.route("POST", "/nft-web/nft/product/cancelResale", call -> {
            JSONObject u = call.requireUser();
            synchronized (store) {
                JSONObject r = new JSONObject(true);
                r.put("orderId", withdraw(store, ownGoods(store, u, call.required("gId"))));
                return r;
            }
        });
        s.route("POST", "/nft-web/nft/product/batchCancelResale", call -> {
            JSONObject u = call.requireUser();
            JSONArray gIds = call.body.getJSONArray("gIds");
            int n = 0;
            synchronized (store) {
                for (JSONObject g : Catalog.goodsOf(store, call.required("albumId"))) {
                    boolean chosen = gIds == null || gIds.isEmpty() || gIds.contains(g.getString("gId"));
                    if (chosen && u.getString("userId").equals(g.getString("ownerId")) && g.getIntValue("onSale") == 1
                            && !g.containsKey("lockedBy")) {
                        withdraw(store, g);
                        n++;
                    }
                }
            }
            if (n == 0) {
                throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "没有可取消寄售的藏品");
            }
            return n;
        });
    }

    // ---- orders ----

    private static Object primaryOrder(Store store, StubServer.Call call, int count) {
        JSONObject u = call.requireUser();
        synchronized (store) {
            JSONObject album = Catalog.requireAlbum(store, call.required("albumId"));
            return created(call.server, store, primaryPurchase(store, u, album, call.param("gId"), count, payChannel(store, u, call, 0)));
        }
    }

    /** What the create calls answer (PreOrderPayInfoBean): the order, and the cashier page for a card channel. */
    private static JSONObject created(StubServer s, Store store, JSONObject o) {
        JSONObject r = new JSONObject(true);
        r.put("orderId", o.getString("orderId"));
        r.put("payChannel", o.getIntValue("payChannel"));
        JSONObject def = channel(store, o.getIntValue("payChannel"));
        if (def != null && !def.getBooleanValue("wallet")) {
            r.put("orderStr", cashierUrl(s, store, o));
        }
        return r;
    }

    /** How many of the album's goods the user has bought, or has pending, on the first market. */
    private static int bought(Store store, JSONObject u, JSONObject album) {
        int bought = 0;
        for (JSONObject o : OrderEndpoints.ordersOf(store, u)) {
            int st = o.getIntValue("status");
            if (o.getIntValue("orderType") == 1 && album.getString("albumId").equals(o.getString("albumId"))
                    && (st == OrderEndpoints.PAID || st == OrderEndpoints.WAIT_PAY)) {
                bought += o.getIntValue("goodsNum");
            }
        }
        return bought;
    }

    static JSONObject primaryPurchase(Store store, JSONObject u, JSONObject album, String gId, int count, int payChannel) {
        checkNoPending(store, u);
        if (!Catalog.onSaleStarted(album)) {
            throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "该藏品尚未开售");
        }
        if (count < 1) {
            throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "购买数量不正确");
        }
        if (album.getIntValue("sellLimit") > 0 && bought(store, u, album) + count > album.getIntValue("sellLimit")) {
            throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "超出限购数量，每人限购" + album.getIntValue("sellLimit") + "份");
        }
        List<JSONObject> free = new ArrayList<>();
        for (JSONObject g : Catalog.goodsOf(store, album.getString("albumId"))) {
            if (g.get("ownerId") == null && !g.containsKey("lockedBy")) {
                // the edition asked for first, when it is still free
                free.add(g.getString("gId").equals(gId) ? 0 : free.size(), g);
            }
        }
        if (free.size() < count) {
            throw new StubServer.ApiFailure(CODE_SOLD_OUT, free.isEmpty() ? "已售罄" : "库存不足，仅剩" + free.size() + "份");
        }
        BigDecimal total = album.getBigDecimal("price").multiply(new BigDecimal(count));
        return OrderEndpoints.newPurchase(store, u, type(album), 1, album, free.subList(0, count), total, payChannel, null);
    }

    static JSONObject resalePurchase(Store store, JSONObject u, JSONObject g, int payChannel) {
        checkNoPending(store, u);
        if (g.get("ownerId") == null || g.getIntValue("onSale") != 1 || g.containsKey("lockedBy")) {
            throw new StubServer.ApiFailure(CODE_SOLD_OUT, "该藏品已售出或已下架");
        }
        if (u.getString("userId").equals(g.getString("ownerId"))) {
            throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "不能购买自己寄售的藏品");
        }
        JSONObject album = Catalog.album(store, g.getString("albumId"));
        return OrderEndpoints.newPurchase(store, u, type(album), 2, album, List.of(g), g.getBigDecimal("resellPrice"), payChannel,
                g.getString("ownerId"));
    }

    private static void checkNoPending(Store store, JSONObject u) {
        if (OrderEndpoints.pendingOf(store, u) != null) {
            throw new StubServer.ApiFailure(CODE_WAIT_PAY, "您有待支付的订单，请先完成支付或取消");
        }
    }

    private static void checkPrice(JSONObject g, String price) {
        if (price != null && g.getBigDecimal("resellPrice") != null
                && new BigDecimal(price).compareTo(g.getBigDecimal("resellPrice")) != 0) {
            throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "藏品价格已变动，请刷新后重试");
        }
    }

    /** Listings of the album that the user may buy at or under the price, cheapest first. */
    private static List<JSONObject> offers(Store store, JSONObject u, String albumId, BigDecimal limit) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : Catalog.listed(store, albumId)) {
            if (!g.containsKey("lockedBy") && !u.getString("userId").equals(g.getString("ownerId"))
                    && g.getBigDecimal("resellPrice").compareTo(limit) <= 0) {
                out.add(g);
            }
        }
        out.sort(Comparator.comparing(g -> g.getBigDecimal("resellPrice")));
        return out;
    }

    static int type(JSONObject album) {
        return album.getIntValue("goodsType") == 2 ? OrderEndpoints.TYPE_BLIND : OrderEndpoints.TYPE_GOODS;
    }

    /** A sold consignment: its order is marked sold, and the seller's receiving wallet gets the price less fees. */
    static void settleSale(Store store, JSONObject g, String buyerId, BigDecimal price) {
        JSONObject buyer = store.find("users", "userId", buyerId);
        for (Object x : store.doc("orders").getJSONArray("orders")) {
            JSONObject o = (JSONObject) x;
            int type = o.getIntValue("type");
            if ((type == OrderEndpoints.TYPE_RESALE || type == OrderEndpoints.TYPE_BLIND_RESALE)
                    && o.getIntValue("status") == OrderEndpoints.LISTED && OrderEndpoints.gIdsOf(o).contains(g.getString("gId"))) {
                o.put("status", OrderEndpoints.SOLD);
                o.put("shareStatus", 0);
                o.put("settlementType", 1);
                o.put("shareOrder", buyer.getString("userName"));
                JSONObject seller = store.find("users", "userId", o.getString("userId"));
                BigDecimal income = price.subtract(o.getBigDecimal("fee") == null ? BigDecimal.ZERO : o.getBigDecimal("fee"));
                for (String ch : String.valueOf(o.getString("receiveChannels")).split(",")) {
                    JSONObject w = ch.matches("\\d+") ? wallet(seller, Integer.parseInt(ch)) : null;
                    if (w != null && w.getIntValue("openStatus") == 3) {
                        w.put("balance", money(new BigDecimal(w.getString("balance")).add(income)));
                        o.put("shareStatus", 2);
                        break;
                    }
                }
            }
        }
        JSONObject t = new JSONObject(true);
        t.put("albumId", g.getString("albumId"));
        t.put("gNum", g.getString("gNum"));
        t.put("gId", g.getString("gId"));
        t.put("price", money(price));
        t.put("buyerId", buyerId);
        t.put("sellerId", g.getString("ownerId"));
        t.put("time", System.currentTimeMillis());
        Catalog.doc(store).getJSONArray("transactions").add(t);
    }

    // ---- consignment ----

    private static JSONObject ownGoods(Store store, JSONObject u, String gId) {
        JSONObject g = Catalog.goods(store, gId);
        if (g == null || !u.getString("userId").equals(g.getString("ownerId"))) {
            throw new StubServer.ApiFailure(StubServer.CODE_NOT_FOUND, "您未持有该藏品");
        }
        return g;
    }

    /** The user's goods of the album that are neither listed nor held by an order. */
    static List<JSONObject> unlistedOf(Store store, JSONObject u, String albumId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : Catalog.goodsOf(store, albumId)) {
            if (u.getString("userId").equals(g.getString("ownerId")) && g.getIntValue("onSale") == 0 && !g.containsKey("lockedBy")) {
                out.add(g);
            }
        }
        return out;
    }

    private static JSONObject rates(Store store, JSONObject album) {
        JSONObject all = store.doc("paychannels").getJSONObject("albumRates");
        JSONObject r = new JSONObject(true);
        r.putAll(all.getJSONObject("default"));
        if (all.containsKey(album.getString("albumId"))) {
            r.putAll(all.getJSONObject(album.getString("albumId")));
        }
        return r;
    }

    /** The consignment terms (ArtResellPoundageBean): receiving channels with their fees, the album's rates. */
    private static JSONObject poundage(Store store, JSONObject u, JSONObject album, int num) {
        JSONObject rates = rates(store, album);
        JSONObject r = new JSONObject(true);
        r.put("payChannelList", channels(store, u, 1, true));
        r.put("creatorShare", rates.getString("creatorShare"));
        r.put("lowestPrice", album.getString("price"));
        r.put("lowestPriceRate", rates.getString("lowestPriceRate"));
        r.put("num", String.valueOf(num));
        return r;
    }

    /** The highest resale price of the album's goods. */
    static String resaleMax(Store store, JSONObject album) {
        return rates(store, album).getString("maxPrice");
    }

    private static BigDecimal resalePrice(Store store, JSONObject album, String price) {
        BigDecimal p;
        try {
            p = new BigDecimal(price);
        } catch (NumberFormatException e) {
            throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "请输入正确的寄售价格");
        }
        BigDecimal max = new BigDecimal(resaleMax(store, album));
        if (p.signum() <= 0 || p.compareTo(max) > 0 || p.scale() > 2) {
            throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "寄售价格需在0.01至" + money(max) + "元之间");
        }
        return p;
    }

    /** The receiving channels chosen ("23,22"): each must be a wallet the user has opened. */
    private static String receiveChannels(Store store, JSONObject u, String ids) {
        for (String id : ids.split(",")) {
            JSONObject def = id.trim().matches("\\d+") ? channel(store, Integer.parseInt(id.trim())) : null;
            if (def == null || !def.getBooleanValue("receive")) {
                throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "收款方式不可用");
            }
            JSONObject w = wallet(u, def.getIntValue("payChannel"));
            if (w == null || w.getIntValue("openStatus") != 3) {
                throw new StubServer.ApiFailure(CODE_OPEN_WALLET, "收款钱包暂未开通，请先开通");
            }
        }
        return ids;
    }

    /** Lists the goods for resale and records the consignment order, with the fee the sale will bear. */
    private static JSONObject list(Store store, JSONObject u, JSONObject album, JSONObject g, BigDecimal price, String channels) {
        JSONObject o = new JSONObject(true);
        o.put("orderId", "O" + store.nextId());
        o.put("userId", u.getString("userId"));
        o.put("type", album.getIntValue("goodsType") == 2 ? OrderEndpoints.TYPE_BLIND_RESALE : OrderEndpoints.TYPE_RESALE);
        o.put("orderType", 2);
        o.put("status", OrderEndpoints.LISTED);
        o.put("albumId", album.getString("albumId"));
        JSONArray ids = new JSONArray();
        ids.add(g.getString("gId"));
        o.put("gIds", ids);
        o.put("goodsId", g.getString("gId"));
        o.put("goodsName", g.getString("gName"));
        o.put("goodsNum", 1);
        o.put("totalNum", "1");
        o.put("amount", money(price));
        o.put("fee", money(fee(store, album, price, channels)));
        o.put("receiveChannels", channels);
        o.put("createTime", System.currentTimeMillis());
        store.doc("orders").getJSONArray("orders").add(o);
        g.put("onSale", 1);
        g.put("resellPrice", money(price));
        return o;
    }

    /**
     * The fee of a resale at the price: of the receiving channels chosen, the one with the highest total rate (payFee, platform,
     * chain, creator share, third party, all in percent) plus its fixed fee, as the app's ResellRateManager shows it.
     */
    static BigDecimal fee(Store store, JSONObject album, BigDecimal price, String receiveChannels) {
        BigDecimal share = new BigDecimal(rates(store, album).getString("creatorShare"));
        BigDecimal best = BigDecimal.ZERO;
        for (String id : receiveChannels.split(",")) {
            JSONObject c = channel(store, Integer.parseInt(id.trim()));
            BigDecimal rate = num(c, "payFee").add(num(c, "platformPoundage")).add(num(c, "chainFee")).add(share).add(num(c, "thirdFee"));
            BigDecimal f = price.multiply(rate).divide(new BigDecimal(100), 2, BigDecimal.ROUND_UP).add(num(c, "thirdFeeConst"));
            best = f.compareTo(best) > 0 ? f : best;
        }
        return best;
    }

    private static BigDecimal num(JSONObject c, String key) {
        String v = c.getString(key);
        return v == null || v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    /** Takes the goods off the market; returns its consignment order, now withdrawn. */
    private static String withdraw(Store store, JSONObject g) {
        if (g.getIntValue("onSale") != 1) {
            throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "该藏品未在寄售中");
        }
        if (g.containsKey("lockedBy")) {
            throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "该藏品已被下单，暂不能取消寄售");
        }
        g.put("onSale", 0);
        g.put("resellPrice", null);
        String orderId = null;
        for (Object x : store.doc("orders").getJSONArray("orders")) {
            JSONObject o = (JSONObject) x;
            if (o.getIntValue("type") >= OrderEndpoints.TYPE_RESALE && o.getIntValue("type") <= OrderEndpoints.TYPE_BLIND_RESALE
                    && o.getIntValue("status") == OrderEndpoints.LISTED && OrderEndpoints.gIdsOf(o).contains(g.getString("gId"))) {
                o.put("status", OrderEndpoints.WITHDRAWN);
                orderId = o.getString("orderId");
            }
        }
        return orderId;
    }

    /** Spends the one-time pass that checkConsignPass gave the user. */
    static void useConsignUuid(Store store, JSONObject u, String uuid) {
        JSONObject t = tickets(store).getJSONObject(uuid);
        if (t == null || !t.getBooleanValue("consign") || !u.getString("userId").equals(t.getString("userId"))) {
            throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "操作密码校验已失效，请重新输入");
        }
        tickets(store).remove(uuid);
    }

    /** The seller's view of a goods for consigning it again (ArtProductDetailBean's identifying fields). */
    static JSONObject goodsInfo(Store store, JSONObject g) {
        JSONObject album = Catalog.album(store, g.getString("albumId"));
        JSONObject r = new JSONObject(true);
        r.put("gId", g.getString("gId"));
        r.put("albumId", g.getString("albumId"));
        r.put("albumName", album.getString("albumName"));
        r.put("albumType", album.getIntValue("albumType"));
        r.put("nftType", album.getIntValue("goodsType"));
        r.put("gNum", g.getString("gNum"));
        r.put("name", g.getString("gName"));
        r.put("thumbPic", album.getString("thumbPic"));
        r.put("onSale", g.getIntValue("onSale") == 1 ? 6 : 4);
        return r;
    }

    // ---- pay channels, wallets, pages ----

    static JSONObject channel(Store store, int payChannel) {
        for (Object x : store.doc("paychannels").getJSONArray("channels")) {
            if (((JSONObject) x).getIntValue("payChannel") == payChannel) {
                return (JSONObject) x;
            }
        }
        return null;
    }

    static String channelName(Store store, int payChannel) {
        JSONObject def = channel(store, payChannel);
        return def == null ? "" : def.getString("walletName");
    }

    static JSONObject wallet(JSONObject u, int payChannel) {
        for (Object x : u.getJSONArray("wallets")) {
            if (((JSONObject) x).getIntValue("payChannel") == payChannel) {
                return (JSONObject) x;
            }
        }
        return null;
    }

    /**
     * The channels of a market (0 primary, 1 second) as PayChannelInfoBean rows, or the receiving channels of a
     * consignment: a wallet is open (openStatus 3) once the user has opened it, with its balance; a card
     * channel needs no opening.
     */
    static JSONArray channels(Store store, JSONObject u, int market, boolean receiving) {
        JSONArray out = new JSONArray();
        for (Object x : store.doc("paychannels").getJSONArray("channels")) {
            JSONObject def = (JSONObject) x;
            if (receiving ? !def.getBooleanValue("receive") : !def.getJSONArray("markets").contains(market)) {
                continue;
            }
            JSONObject c = new JSONObject(true);
            for (String k : def.keySet()) {
                if (!"wallet".equals(k) && !"receive".equals(k) && !"markets".equals(k)) {
                    c.put(k, def.get(k));
                }
            }
            JSONObject w = wallet(u, def.getIntValue("payChannel"));
            boolean open = !def.getBooleanValue("wallet") || w != null && w.getIntValue("openStatus") == 3;
            c.put("openStatus", open ? 3 : 0);
            if (w != null) {
                c.put("balance", w.getString("balance"));
            }
            out.add(c);
        }
        return out;
    }

    /**
     * The channel the order is to be paid with: offered on that market, and opened if it is a wallet; none (-1) for an
     * order made first and paid on its detail page (quick order, the PelleRix head order).
     */
    private static int payChannel(Store store, JSONObject u, StubServer.Call call, int market) {
        int ch = call.intParam("payChannel", -1);
        if (ch < 0) {
            return -1;
        }
        requireChannel(store, u, ch, market);
        return ch;
    }

    private static JSONObject requireChannel(Store store, JSONObject u, int ch, int market) {
        JSONObject def = channel(store, ch);
        if (def == null || !def.getJSONArray("markets").contains(market)) {
            throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "不支持该支付方式");
        }
        JSONObject w = wallet(u, ch);
        if (def.getBooleanValue("wallet") && (w == null || w.getIntValue("openStatus") != 3)) {
            throw new StubServer.ApiFailure(CODE_OPEN_WALLET, "钱包支付暂未开通，请先开通钱包");
        }
        return def;
    }

    private static String cashierUrl(StubServer s, Store store, JSONObject o) {
        JSONObject t = new JSONObject(true);
        t.put("orderId", o.getString("orderId"));
        String ticket = newTicket(store, t);
        o.put("ticket", ticket);
        return s.baseUrl() + "/h5/cashier?ticket=" + ticket;
    }

    private static JSONObject orderOfTicket(Store store, String ticket) {
        JSONObject o = OrderEndpoints.find(store, ticket(store, ticket).getString("orderId"));
        if (o == null || !ticket.equals(o.getString("ticket"))) {
            throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "支付链接已失效");
        }
        return o;
    }

    private static JSONObject tickets(Store store) {
        JSONObject doc = store.doc("paychannels");
        if (!doc.containsKey("tickets")) {
            doc.put("tickets", new JSONObject());
        }
        return doc.getJSONObject("tickets");
    }

    /**
     * Tickets are random UUIDs kept in the paychannels document, with no expiry. A ticket is spent
     * only where a handler removes it: the wallet-open submit and useConsignUuid. A cashier ticket
     * stays in the map, but it stops working once cashierUrl gives the order a newer one, because
     * orderOfTicket compares it with the order's own ticket.
     */
    private static String newTicket(Store store, JSONObject t) {
        String id = UUID.randomUUID().toString().replace("-", "");
        tickets(store).put(id, t);
        return id;
    }

    private static JSONObject ticket(Store store, String id) {
        JSONObject t = tickets(store).getJSONObject(id);
        if (t == null) {
            throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "链接已失效");
        }
        return t;
    }

    /** A provider's page: a title, a line and, when given, the button that submits it to the same address. */
    private static StubServer.Raw page(String title, String line, String button) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + line + "</p>" + (button == null ? "" : "<form method=\"post\"><button>" + button + "</button></form>")
                + "</body></html>";
        return new StubServer.Raw("text/html; charset=UTF-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
