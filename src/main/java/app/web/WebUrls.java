/*
 * Builds the app's web page URLs from a static baseUrl set through setBaseUrl, plus fixed relative
 * paths and query strings. Some getters read URLs from AppConfigManager and return an empty string
 * when the configured value is empty. The invite and Yo agreement getters instead fall back to a
 * default built on baseUrl. Because baseUrl starts empty, URLs built before setBaseUrl is called
 * contain only the relative part.
 */
package app.web;

import android.text.TextUtils;

import app.config.AppConfigManager;
import app.util2.LogUtils;

/**
 * 动态链接 URL
 */
public final class WebUrls {

    public static String baseUrl = "";
    public static String forwardPath = "/nft-web/url/forward";
    public static String orderPath = "/order?orderid=";
    public static String orderSlashPath = "/order/?orderid=";
    public static String identityResultPath = "/bind/identity/result/?result";
    public static String identityTypePath = "/bind/identity/result/?type";
    public static String identityRequestNoPath = "/bind/identity/result/?requestNo";
    public static String authForwardPath = "/url/authentication/forward/";
    public static String identityOrderNoPath = "/bind/identity/result/?orderNo";


    /**
     * 构建网页链接
     */
    public static String buildWebUrl(String url) {
        // An empty baseUrl is only logged and building continues, so the result is then just the
        // relative path.
        if (TextUtils.isEmpty(baseUrl)) {
            LogUtils.debug("### [OpenWebUrl] Base url is null!");
        }
        // Empty or null input gives an empty string, whereas DownloadUrl.resolveUrl hands it back
        // unchanged.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return baseUrl + url;
    }

    public static String buildUrl(String url) {
        if (TextUtils.isEmpty(baseUrl)) {
            LogUtils.debug("### [OpenWebUrl] Base url is null!");
        }
        return baseUrl + url;
    }



    public static String getAccountAgreementUrl() {
        return baseUrl + "/account/agreement/?is_full_screen=1";
    }

    /**
     * 用户协议
     */
    public static String getAgreementUrl() {
        String agreementUrl = AppConfigManager.getInstance().getUserAgreementUrl();
        return TextUtils.isEmpty(agreementUrl) ? "" : agreementUrl;
    }

    public static String getDisplaceUrl(boolean isChinese) {
        // Example: isChinese true gives baseUrl + "/displace/?agree=1&is_full_screen=1"; false
        // puts agree=0.
        return baseUrl + "/displace/?agree=" + (isChinese ? 1 : 0) + "&is_full_screen=1";
    }

    /**
     * 隐私协议
     */
    public static String getPrivacyPolicyUrl() {
        String privacyAgreementUrl = AppConfigManager.getInstance().getPrivacyAgreementUrl();
        return TextUtils.isEmpty(privacyAgreementUrl) ? "" : privacyAgreementUrl;
    }

    public static String getServiceUrl() {
        String exchangeInstructions = AppConfigManager.getInstance().getExchangeInstructions();
        return TextUtils.isEmpty(exchangeInstructions) ? "" : exchangeInstructions;
    }

    public static String getNoticeUrl() {
        String url = AppConfigManager.getInstance().getSecurityCenterUrl();
        return TextUtils.isEmpty(url) ? "" : url;
    }

    public static String getFaqUrl() {
        String url = AppConfigManager.getInstance().getServiceNoticeUrl();
        return TextUtils.isEmpty(url) ? "" : url;
    }

    /**
     * Reads the logoff URL from the configuration; an empty or null value becomes "".
     */
    public static String getAboutUrl() {
        String url = AppConfigManager.getInstance().getLogoffUrl();
        return TextUtils.isEmpty(url) ? "" : url;
    }

    public static String getCustomPageUrl() {
        String url = AppConfigManager.getInstance().getCustomPageUrl();
        return TextUtils.isEmpty(url) ? "" : url;
    }

    public static String getVoucherRecordUrl() {
        return baseUrl + "/voucher/record/?is_full_screen=1";
    }

    public static String getInviteUrl() {
        String url = AppConfigManager.getInstance().getInviteUrl();
        String defaultUrl = baseUrl + "/invite/?is_full_screen=1";
        // A configured invite URL takes priority; otherwise the baseUrl-built page is used, so
        // this never returns an empty string.
        return TextUtils.isEmpty(url) ? defaultUrl : url;
    }

    public static String getYoAgreementUrl() {
        String url = AppConfigManager.getInstance().getYoUrl();
        String defaultUrl = baseUrl + "/doc/yoAgreement.html";
        // Same fallback as getInviteUrl: a configured value first, otherwise the agreement page
        // under baseUrl.
        return TextUtils.isEmpty(url) ? defaultUrl : url;
    }

    public static void setBaseUrl(String baseUrl) {
        WebUrls.baseUrl = baseUrl;
    }


}
