package com.brimetor.art.product;

import android.os.Bundle;

import app.prefs2.UserHawkPrefs;
import art.i8.slhn.host.AppTestBase;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brimetor.api.uc.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

import router.ArouterNavigator;
import user.UserManager;

/** Tests of ordering, orders, resale and blind boxes: a seed user logged in, the stand-in's orders at hand. */
public abstract class TradeTestBase extends AppTestBase {

    /** Logs the seed user in as the login page does with the session the stand-in issues. */
    protected JSONObject login(String userId) {
        JSONObject u = backend.store().find("users", "userId", userId);
        String token = backend.store().newSession(userId);
        UserManager.getInstance().saveLoginInfo(token, true, true, JSON.parseObject(u.toJSONString(), UserInfoBean.class));
        UserHawkPrefs.INSTANCE.setUserId(userId);
        return u;
    }

    /** Gives the user an opened wallet of the channel with that balance, as the wallet provider would. */
    protected JSONObject openWallet(JSONObject user, int payChannel, String balance) {
        synchronized (backend.store()) {
            JSONArray wallets = user.getJSONArray("wallets");
            wallets.removeIf(w -> ((JSONObject) w).getIntValue("payChannel") == payChannel);
            JSONObject w = new JSONObject(true);
            w.put("payChannel", payChannel);
            w.put("walletName", "钱包支付");
            w.put("balance", balance);
            w.put("openStatus", 3);
            wallets.add(w);
            return w;
        }
    }

    /** Opens a screen by its route, as the app's navigator does. */
    protected void open(String path, Bundle extras) {
        ArouterNavigator.navigate(host.current(), path, extras);
        host.settle();
    }

    /** Gives user 10001 the pending (unpaid) order O2001 for one 版画·归巢 #3. */
    protected JSONObject addPendingOrder() {
        JSONObject pending = JSON.parseObject("{\"orderId\":\"O2001\",\"userId\":\"10001\",\"type\":0,\"orderType\":1,\"status\":5,"
                + "\"albumId\":\"3002\",\"gIds\":[\"400203\"],\"goodsId\":\"400203\",\"goodsName\":\"版画·归巢 #3\",\"goodsNum\":1,"
                + "\"totalNum\":\"1\",\"amount\":\"19.90\",\"payChannel\":23,\"payChannelName\":\"钱包支付\"}");
        pending.put("createTime", System.currentTimeMillis());
        backend.store().doc("orders").getJSONArray("orders").add(pending);
        return pending;
    }

    /** The user's orders the stand-in holds, oldest first. */
    protected List<JSONObject> ordersOf(String userId) {
        List<JSONObject> out = new ArrayList<>();
        synchronized (backend.store()) {
            for (Object o : backend.store().doc("orders").getJSONArray("orders")) {
                if (userId.equals(((JSONObject) o).getString("userId"))) {
                    out.add((JSONObject) o);
                }
            }
        }
        return out;
    }

    protected JSONObject lastOrderOf(String userId) {
        List<JSONObject> all = ordersOf(userId);
        return all.get(all.size() - 1);
    }

    protected JSONObject goods(String gId) {
        return backend.store().doc("albums").getJSONArray("goods").stream().map(g -> (JSONObject) g)
                .filter(g -> gId.equals(g.getString("gId"))).findFirst().orElse(null);
    }

    /** What a provider's web page does when its button is pressed: posts the page's form to its own address. */
    protected void submitPage(String url) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().close();
        org.junit.Assert.assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    /** The address the web page of the current screen shows. */
    protected String shownPageUrl() {
        android.app.Activity a = host.current();
        return a instanceof com.brimetor.art.x5.web.X5WebViewActivity ? a.getIntent().getStringExtra("url") : null;
    }
}
