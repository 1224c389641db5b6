/*
 * Keeps per-user payment-channel state in SecureStore: a cached channel list for each market type,
 * the last chosen channel for each market type, and whether the channel screen was ever opened.
 * Each key joins a fixed prefix, a market flag of "1" or "0" where one applies, and the current
 * user ID from UserManager, and is then hashed with Md5Utils. The save side and the read side must
 * therefore build exactly the same string. cachePayChannels writes the list as JSON on a
 * ThreadManager executor, and getCachedMarketPayChannels parses it back.
 */
package app.config;

import android.text.TextUtils;

import com.brimetor.api.product.beans.PayChannelInfoBean;

import app.util2.JsonUtils;
import app.util2.LogUtils;
import app.util2.Md5Utils;
import app.prefs.SecureStore;
import app.thread.ThreadManager;
import user.UserManager;

import java.util.List;

public final class PayChannelCache {

    public static volatile PayChannelCache instance;

    public static PayChannelCache getInstance() {
        if (instance == null) {
            synchronized (PayChannelCache.class) {
                if (instance == null) {
                    instance = new PayChannelCache();
                }
            }
        }
        return instance;
    }

    public static void cacheMarketPayChannels(boolean isSecondMarket, List<PayChannelInfoBean> payChannelList) {
        // Reads the user ID on the calling thread and writes synchronously, unlike
        // cachePayChannels.
        cacheMarketPayChannels(isSecondMarket, payChannelList, String.valueOf(UserManager.getInstance().getUserId()));
    }

    private static void cacheMarketPayChannels(boolean isSecondMarket, List<PayChannelInfoBean> payChannelList, String userId) {
        // The user ID is given by the caller. cachePayChannels reads it when the write is
        // queued, not when it runs on the worker thread.
        String cachePayChannelKey = "FIRST_MARKET_PAY_CHANNEL_LIST_" + (isSecondMarket ? "1" : "0") + "_" + userId;

        LogUtils.info("###### 缓存的市场支付方式 保存Key：" + Md5Utils.md5OfString(cachePayChannelKey));
        String result = "";
        // A null or empty list is stored as "", which getCachedMarketPayChannels reads back as
        // null, not as an empty list.
        if (payChannelList != null && !payChannelList.isEmpty()) {
            result = JsonUtils.toJsonString(payChannelList);
        }
        SecureStore.getInstance().put(Md5Utils.md5OfString(cachePayChannelKey), result);
    }

    /**
     * 根据用户类型，获取上次所选 支付方式（0：第一次选择  其他：存在上次选择项）
     */
    public int getLastSelectedPayChannel(boolean isSecondMarketUser) {
        String lastSelectedPayChannelKey = "LAST_SELECTED_PAY_CHANNEL_" + (isSecondMarketUser ? "1" : "0") + "_" + UserManager.getInstance().getUserId();
        LogUtils.info("###### 上次支付方式 获取Key：" + Md5Utils.md5OfString(lastSelectedPayChannelKey));
        // Returns 0 when nothing was saved for this user and market type; the cast to int only
        // works if an Integer was stored, as saveLastSelectedPayChannel does.
        return (int) SecureStore.getInstance().getOrDefault(Md5Utils.md5OfString(lastSelectedPayChannelKey), 0);
    }

    /**
     * 市场资金 支付方式 缓存
     */
    public List<PayChannelInfoBean> getCachedMarketPayChannels(boolean isSecondMarket) {
        try {
            // Builds the same key as cacheMarketPayChannels, but with the user ID read now, so a
            // cache written for another user is not found.
            String cachePayChannelKey = "FIRST_MARKET_PAY_CHANNEL_LIST_" + (isSecondMarket ? "1" : "0") + "_" + UserManager.getInstance().getUserId();

            LogUtils.info("###### 缓存的市场支付方式 获取Key：" + Md5Utils.md5OfString(cachePayChannelKey));
            String cacheJson = (String) SecureStore.getInstance().getOrDefault(Md5Utils.md5OfString(cachePayChannelKey), "");
            if (!TextUtils.isEmpty(cacheJson)) {
                return JsonUtils.parseArray(cacheJson, PayChannelInfoBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 是否打开过 支付方式 界面（true: 已打开过， false: 从未打开过）
     */
    public boolean isPayChannelOpen() {
        // The double underscore is part of the key; savePayChannelOpen uses the same literal, so
        // both must change together.
        String isPayChannelOpenKey = "IS_PAY_CHANNEL_OPEN__" + UserManager.getInstance().getUserId();
        LogUtils.info("###### 上次支付方式 获取Key：" + Md5Utils.md5OfString(isPayChannelOpenKey));
        // False until savePayChannelOpen has stored a value for this user.
        return (boolean) SecureStore.getInstance().getOrDefault(Md5Utils.md5OfString(isPayChannelOpenKey), false);
    }

    /**
     * 保存 上次所选的 支付方式
     */
    public void saveLastSelectedPayChannel(boolean isSecondMarketUser, int payChannelId) {
        String lastSelectedPayChannelKey = "LAST_SELECTED_PAY_CHANNEL_" + (isSecondMarketUser ? "1" : "0") + "_" + UserManager.getInstance().getUserId();
        LogUtils.info("###### 上次支付方式 保存Key：" + Md5Utils.md5OfString(lastSelectedPayChannelKey));
        // Overwrites the previous choice for this user and market type under the key that
        // getLastSelectedPayChannel builds.
        SecureStore.getInstance().put(Md5Utils.md5OfString(lastSelectedPayChannelKey), payChannelId);
    }

    /**
     * 记录 用户是否打开过 支付方式
     */
    public void savePayChannelOpen(boolean isOpen) {
        String isPayChannelOpenKey = "IS_PAY_CHANNEL_OPEN__" + UserManager.getInstance().getUserId();
        SecureStore.getInstance().put(Md5Utils.md5OfString(isPayChannelOpenKey), isOpen);
    }

    /**
     * 缓存支付渠道
     */
    public void cachePayChannels(boolean isSecondMarket, List<PayChannelInfoBean> payChannelList) {
        LogUtils.info("###### 缓存支付通道 ---- isSecondMarket：" + isSecondMarket);
        String userId = String.valueOf(UserManager.getInstance().getUserId());
        // Returns before the write is done, so a read right after this call may still see the
        // previous list.
        ThreadManager.getInstance().getExecutor().execute(() -> PayChannelCache.cacheMarketPayChannels(isSecondMarket, payChannelList, userId));
    }
}
