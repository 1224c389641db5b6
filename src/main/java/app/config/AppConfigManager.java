/*
 * Reads app settings from the config JSON that ConfigStore keeps under the key
 * "APP_CONFIG_INFO_STRING", and exposes each setting as a getter with a fixed fallback. Every
 * getter goes through getAppConfigInfo, which fetches the stored value afresh on each call. It
 * returns that value directly if it is already an AppConfigInfoBean, or parses it if it is a JSON
 * String, so a config written by saveConfigString shows up on the next read. String getters return
 * "" when there is no config, the field is null or the field is empty, and boolean getters each
 * pick their own default. getRawConfigValue reads keys the bean does not carry straight from the
 * parsed JSON map.
 */
package app.config;

import android.text.TextUtils;

import com.brimetor.api.base.bean.AppConfigInfoBean;
import com.brimetor.api.base.bean.PointNamePicData;

import app.util2.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AppConfigManager {

    /**
     * Created lazily in getInstance; volatile so that the double-checked lock hands other threads
     * a fully constructed instance.
     */
    public static volatile AppConfigManager instance;

    public static AppConfigManager getInstance() {
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) {
                    instance = new AppConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取 服务协议 地址
     */
    public String getUserAgreementUrl() {
        String url = "";
        AppConfigInfoBean appConfigInfo = getAppConfigInfo();
        if (appConfigInfo != null) {
            url = appConfigInfo.getUserAgreementUrl();
        }

        // A missing config and a null or empty field both end up as "", so callers can test the
        // result with isEmpty without a null check.
        if (!TextUtils.isEmpty(url)) {
            return url;
        }

        return "";
    }

    /**
     * Same fallback as getUserAgreementUrl: the bean's field when it is non-empty, otherwise "".
     */
    public String getYoUrl() {
        String url = "";
        AppConfigInfoBean appConfigInfo = getAppConfigInfo();
        if (appConfigInfo != null) {
            url = appConfigInfo.getYoUrl();
        }

        if (!TextUtils.isEmpty(url)) {
            return url;
        }

        return "";
    }

    public boolean isMarketEnabled() {
        AppConfigInfoBean appConfigInfo = getAppConfigInfo();
        // Only a marketFlag of exactly 1 enables the market; no config, 0 or any other value gives
        // false.
        return appConfigInfo != null && appConfigInfo.getMarketFlag() == 1;
    }

    /**
     * 获取 持有者信息 可见状态
     */
    public boolean canSeeOwner() {
        AppConfigInfoBean appConfigInfo = getAppConfigInfo();
        // Defaults to true, so the owner stays visible until a stored config turns it off.
        boolean seeOwner = true;
        if (appConfigInfo != null) {
            seeOwner = appConfigInfo.isCanSeeOwner();
        }
        return seeOwner;
    }

    public boolean isRateShow() {
        AppConfigInfoBean appConfigInfo = getAppConfigInfo();
        // Defaults to true when no config is stored, like canSeeOwner.
        boolean isRateShow = true;
        if (appConfigInfo != null) {
            isRateShow = appConfigInfo.isRateIsShow();
        }
        return isRateShow;
    }

    public void saveConfigString(String value) {
        // Stores the raw JSON String under the key every reader in this class uses; ConfigStore
        // adds the product or test suffix itself.
        ConfigStore.getInstance().put("APP_CONFIG_INFO_STRING", value);
    }

    public void clearConfig() {
        // Empties the whole backing store, not just the config key, so every getter falls back to
        // its default until a config is saved again.
        ConfigStore.getInstance().clear();
    }

    public void resetConfigFlags() {
        // Does nothing when no config is stored.
        AppConfigInfoBean appConfigInfo = getAppConfigInfo();
        if (appConfigInfo != null) {
            appConfigInfo.setMaintainFlag(0);
            appConfigInfo.setMarketFlag(0);
            // When the stored value is a String, getAppConfigInfo parses a new bean on each call,
            // so the zeroed flags only persist because this save writes them back as JSON;
            // afterwards isMarketEnabled returns false.
            saveConfigString(JsonUtils.toJsonString(appConfigInfo));
        }
    }

    /**
     * 获取 活动入口名
     */
    public String getActivityPortName() {
        String portName = "";
        AppConfigInfoBean appConfigInfo = getAppConfigInfo();
        if (appConfigInfo != null) {
            portName = appConfigInfo.getActivityPortName();
        }
        if (!TextUtils.isEmpty(portName)) {
            return portName;
        }

        return "";
    }

    /**
     * 获取 客服页面 地址
     */
    public String getCustomPageUrl() {
        AppConfigInfoBean appConfigInfo = getAppConfigInfo();
        // Same "" fallback as the other string getters, written with ternaries instead of an if
        // block.
        String url = appConfigInfo == null ? null : appConfigInfo.getCustomerAddress();
        return TextUtils.isEmpty(url) ? "" : url;
    }

    /**
     * 进入投放区前是否弹出提示（配置项 freeAreaPopup 为 1 或 true）
     */
    public boolean isFreeAreaPopup() {
        Object value = getRawConfigValue("freeAreaPopup");
        // Accepts a value whose string form is exactly "1" or "true" in any case, e.g. "TRUE"
        // passes while "yes" or "0" do not; an absent key gives false.
        return value != null && ("1".equals(value.toString()) || "true".equalsIgnoreCase(value.toString()));
    }

    /**
     * 获取 进入投放区的提示文案
     */
    public String getFreeAreaPopupContent() {
        Object value = getRawConfigValue("freeAreaPopupContent");
        // Whatever type the JSON parser produced is turned into text with toString; an absent key
        // or a config not stored as a String gives "".
        return value == null ? "" : value.toString();
    }

    /**
     * A field of the stored config JSON that AppConfigInfoBean does not carry; null when absent.
     */
    private Object getRawConfigValue(String key) {
        Object configObj = ConfigStore.getInstance().get("APP_CONFIG_INFO_STRING");
        // A stored AppConfigInfoBean object, or nothing at all, gives null here, so raw fields can
        // only be read when the config was saved as a String.
        if (!(configObj instanceof String)) {
            return null;
        }
        // Parses the full JSON on each call; a null map from the parser is treated the same as a
        // missing key.
        Map<String, Object> map = JsonUtils.parseMap((String) configObj);
        return map == null ? null : map.get(key);
    }

    /**
     * APP 配置信息
     */
    public AppConfigInfoBean getAppConfigInfo() {
        Object configObj = ConfigStore.getInstance().get("APP_CONFIG_INFO_STRING");

        if (configObj != null) {
            // Any other stored type gives null, the same as when nothing is stored.
            if (configObj instanceof AppConfigInfoBean) {
                return (AppConfigInfoBean) configObj;
            } else if (configObj instanceof String) {
                // Changing the fields of the returned bean does not change the stored config
                // unless it is written back with saveConfigString, as resetConfigFlags does.
                return JsonUtils.parseObject((String) configObj, AppConfigInfoBean.class);
            }
        }

        return null;
    }

    /**
     * 实名认证提示  文案
     */
    public String getCertifyTip() {
        String certifyTip = "";
        AppConfigInfoBean appConfigInfo = getAppConfigInfo();
        if (appConfigInfo != null) {
            certifyTip = appConfigInfo.getCertifyTip();
        }
        if (!TextUtils.isEmpty(certifyTip)) {
            return certifyTip;
        }

        return "";
    }

    /**
     * APP 配置参数版本号
     */
    public String getConfigVersion() {
        String configVersion = "";
        AppConfigInfoBean appConfigInfo = getAppConfigInfo();
        if (appConfigInfo != null) {
            configVersion = appConfigInfo.getConfigVersion();
        }

        // Falls back to "" when the config or its version is missing, so callers can compare
        // versions without a null check.
        return TextUtils.isEmpty(configVersion) ? "" : configVersion;
    }

    /**
     * 获取 兑换 说明
     */
    public String getExchangeInstructions() {
        String exchangeInstructions = "";
        AppConfigInfoBean appConfigInfo = getAppConfigInfo();
        if (appConfigInfo != null) {
            exchangeInstructions = appConfigInfo.getExchangeInstructions();
        }
        if (!TextUtils.isEmpty(exchangeInstructions)) {
            return exchangeInstructions;
        }

        return "";
    }

    /**
     * 首次 购买 提示
     */
    public String getFirstBuyTip() {
        String firstBuyTip = "";
        AppConfigInfoBean appConfigInfo = getAppConfigInfo();
        if (appConfigInfo != null) {
            firstBuyTip = appConfigInfo.getFirstBuyTip();
        }
        if (!TextUtils.isEmpty(firstBuyTip)) {
            return firstBuyTip;
        }

        return "";
    }

    /**
     * 获取 0元抢购区开关
     */
    public String getFreeTradeAreaSwitch() {
        String freeTradeAreaSwitch = "";
        AppConfigInfoBean appConfigInfo = getAppConfigInfo();
        if (appConfigInfo != null) {
            freeTradeAreaSwitch = appConfigInfo.getFreeTradeAreaSwitch();
        }
        // The switch comes back as raw text; callers decide which values count as on, and "" means
        // no value was configured.
        if (!TextUtils.isEmpty(freeTradeAreaSwitch)) {
            return freeTradeAreaSwitch;
        }

        return "";
    }

    /**
     * 获取 存证信息
     */
    public String getCxContent() {
        String cxContent = "";
        AppConfigInfoBean appConfigInfo = getAppConfigInfo();
        if (appConfigInfo != null) {
            cxContent = appConfigInfo.getCxContent();
        }
        if (!TextUtils.isEmpty(cxContent)) {
            return cxContent;
        }

        return "";
    }

    public boolean isCxOpen() {
        AppConfigInfoBean appConfigInfo = getAppConfigInfo();
        // Off when no config is stored; otherwise the bean decides.
        return appConfigInfo != null && appConfigInfo.isCxOpen();
    }

    /**
     * 获取 0元抢购区入口名
     */
    public String getFreePortName() {
        String freePortName = "";
        AppConfigInfoBean appConfigInfo = getAppConfigInfo();
        if (appConfigInfo != null) {
            freePortName = appConfigInfo.getFreePortName();
        }
        if (!TextUtils.isEmpty(freePortName)) {
            return freePortName;
        }

        return "";
    }

    /**
     * 获取 极验短信 开关
     */
    public boolean isGeetestSmsEnabled() {
        AppConfigInfoBean appConfigInfo = getAppConfigInfo();
        // Unlike isMarketEnabled and isCxOpen, a missing config leaves this enabled; with a config
        // present the bean's getter decides.
        return appConfigInfo == null || appConfigInfo.getGeettestSms();
    }

    /**
     * 获取 极验验证码 开关
     */
    public boolean isGTCaptchaEnabled() {
        AppConfigInfoBean appConfigInfo = getAppConfigInfo();
        // Also enabled when no config is stored, matching isGeetestSmsEnabled.
        return appConfigInfo == null || appConfigInfo.getGTCaptchaEnable();
    }

    /**
     * 获取 抢购提示
     */
    public String getPanicBuyOrderTip() {
        String panicBuyOrderTip = "";
        AppConfigInfoBean appConfigInfo = getAppConfigInfo();
        if (appConfigInfo != null) {
            panicBuyOrderTip = appConfigInfo.getPanicBuyOrderTip();
        }
        if (!TextUtils.isEmpty(panicBuyOrderTip)) {
            return panicBuyOrderTip;
        }

        return "";
    }

    /**
     * 获取 积分商城 落地页
     */
    public String getPointMallUrl() {
        String pointMallUrl = "";
        AppConfigInfoBean appConfigInfo = getAppConfigInfo();
        if (appConfigInfo != null) {
            pointMallUrl = appConfigInfo.getPointMallUrl();
        }
        if (!TextUtils.isEmpty(pointMallUrl)) {
            return pointMallUrl;
        }

        return "";
    }

    /**
     * 获取 积分 图标 地址
     */
    public List<PointNamePicData> getPointIcons() {
        List<PointNamePicData> iconList = new ArrayList<>();
        AppConfigInfoBean appConfigInfo = getAppConfigInfo();
        if (appConfigInfo != null) {
            // The empty list is returned only when no config is stored; with a config, the bean's
            // list is returned as it is, with no empty-list fallback.
            iconList = appConfigInfo.getPointIcons();
        }

        return iconList;
    }

    /**
     * 获取 隐私协议 地址
     */
    public String getPrivacyAgreementUrl() {
        String privacyAgreementUrl = "";
        AppConfigInfoBean appConfigInfo = getAppConfigInfo();
        if (appConfigInfo != null) {
            privacyAgreementUrl = appConfigInfo.getPrivacyAgreementUrl();
        }
        if (!TextUtils.isEmpty(privacyAgreementUrl)) {
            return privacyAgreementUrl;
        }

        return "";
    }

    /**
     * 我的二维码 域名地址
     */
    public String getQrShareUrl() {
        String qrShareUrl = "";
        AppConfigInfoBean appConfigInfo = getAppConfigInfo();
        if (appConfigInfo != null) {
            qrShareUrl = appConfigInfo.getQrShareUrl();
        }
        if (!TextUtils.isEmpty(qrShareUrl)) {
            return qrShareUrl;
        }

        return "";
    }

    /**
     * 非首次 购买 提示
     */
    public String getSecondBuyTip() {
        String secondBuyTip = "";
        AppConfigInfoBean appConfigInfo = getAppConfigInfo();
        if (appConfigInfo != null) {
            secondBuyTip = appConfigInfo.getSecondBuyTip();
        }
        if (!TextUtils.isEmpty(secondBuyTip)) {
            return secondBuyTip;
        }

        return "";
    }

    /**
     * 获取 安全中心 地址
     */
    public String getSecurityCenterUrl() {
        String securityCenterUrl = "";
        AppConfigInfoBean appConfigInfo = getAppConfigInfo();
        if (appConfigInfo != null) {
            securityCenterUrl = appConfigInfo.getSecurityCenterUrl();
        }
        if (!TextUtils.isEmpty(securityCenterUrl)) {
            return securityCenterUrl;
        }

        return "";
    }

    /**
     * 服务中心-微信  id
     */
    public String getServeWechat() {
        // Returns the configured id, or "" when the config or its field is missing.
        String serverWinChat = "";
        AppConfigInfoBean appConfigInfo = getAppConfigInfo();
        if (appConfigInfo != null) {
            serverWinChat = appConfigInfo.getServeWechat();
        }
        if (!TextUtils.isEmpty(serverWinChat)) {
            return serverWinChat;
        }

        return "";
    }

    /**
     * 我的信息- 服务通知 地址
     */
    public String getServiceNoticeUrl() {
        String serviceNoticeUrl = "";
        AppConfigInfoBean appConfigInfo = getAppConfigInfo();
        if (appConfigInfo != null) {
            serviceNoticeUrl = appConfigInfo.getServiceNoticeUrl();
        }
        if (!TextUtils.isEmpty(serviceNoticeUrl)) {
            return serviceNoticeUrl;
        }

        return "";
    }

    /**
     * 获取 邀请 落地页
     */
    public String getInviteUrl() {
        String inviteUrl = "";
        AppConfigInfoBean appConfigInfo = getAppConfigInfo();
        if (appConfigInfo != null) {
            inviteUrl = appConfigInfo.getInviteUrl();
        }
        if (!TextUtils.isEmpty(inviteUrl)) {
            return inviteUrl;
        }

        return "";
    }

    /**
     * 注销帐号 地址
     */
    public String getLogoffUrl() {
        // Same "" fallback as the other address getters.
        String logoffUrl = "";
        AppConfigInfoBean appConfigInfo = getAppConfigInfo();
        if (appConfigInfo != null) {
            logoffUrl = appConfigInfo.getLogoffUrl();
        }
        if (!TextUtils.isEmpty(logoffUrl)) {
            return logoffUrl;
        }

        return "";
    }
}
