/*
 * Holds the app's server hosts and ports as mutable static fields seeded with defaults, and keeps
 * them in step with SecureStore. applyJsonConfig parses a JSON map, overwrites each host (and its
 * port, where one exists) that arrives valid, then saves every field. Given null or empty JSON it
 * calls loadStoredOverrides instead, which reads saved values back and uses the current fields as
 * fallbacks. Storage keys are fixed once, at class load, from environment. A host that has a port
 * is only ever replaced together with that port.
 */
package appconfig;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;

import app.prefs.SecureStore;
import app.util2.LogUtils;
import app.util2.JsonUtils;

import java.util.HashMap;

public final class ServerUrlConfig {

    /**
     * 本服务器地址
     */
    public static String apiHost = "https://api.service.example";
    public static int apiPort = 443;

    public static String apiGatewayHost = "https://api-appgw.service.example";
    public static int apiGatewayPort = 443;

    public static String publicHost = "https://api-public.service.example";
    public static int publicPort = 443;

    /**
     * 文件服务器
     */
    public static String fileHost = "https://file.service.example";
    public static int filePort = 443;
    /**
     * web服务器地址
     */
    public static String webHost = "https://h5.service.example";
    /**
     * 图片服务器地址
     */
    public static String imageHost = "https://file.service.example";
    /**
     * 下载服务器地址
     */
    public static String downloadHost = "https://file.service.example";



    /**
     * Appended to every storage key below when the class is initialised, so assigning it later
     * leaves the keys unchanged.
     */
    public static String environment = "";

    public static String flavor  =  "product";

    public static String buildTime  =  "2024-05-24 22:26:35";


    //--- 存储key
    public static final String apiHostKey = "URL_SDS_" + environment;
    /**
     * Each host key has a matching port key. saveOverrides writes a pair under both keys, and
     * loadStoredOverrides reads it back as a pair.
     */
    public static final String apiPortKey = "PORT_SDS_" + environment;
    public static final String apiGatewayHostKey = "URL_SDS_TGW_" + environment;
    public static final String apiGatewayPortKey = "PORT_SDS_TGW_" + environment;
    public static final String publicHostKey = "PUBLIC_URL_SDS_" + environment;
    public static final String publicPortKey = "PUBLIC_PORT_SDS_" + environment;
    public static final String fileHostKey = "FILE_URL_SDS_" + environment;
    public static final String filePortKey = "FILE_PORT_SDS_" + environment;
    public static final String webHostKey = "WEB_URL_SDS_" + environment;
    public static final String imageHostKey = "IMAGE_URL_SDS_" + environment;
    public static final String downloadHostKey = "DOWNF_URL_SDS_" + environment;


    /**
     * 从缓存里取设置
     */
    public static void loadStoredOverrides() {
        // Each lookup falls back to the field's current value, so an unset key leaves the field as
        // it was. The casts require the stored values to be a String and an Integer; any other
        // type throws ClassCastException.
        String url = (String) SecureStore.getInstance().getOrDefault(apiHostKey, apiHost);
        int p = (int) SecureStore.getInstance().getOrDefault(apiPortKey, apiPort);
        // The port is taken only when the host is non-empty, so a host and its port never come
        // from different sources.
        if (url != null && !url.isEmpty()) {
            apiHost = url;
            apiPort = p;
        }

        url = (String) SecureStore.getInstance().getOrDefault(apiGatewayHostKey, apiGatewayHost);
        p = (int) SecureStore.getInstance().getOrDefault(apiGatewayPortKey, apiGatewayPort);
        if (url != null && !url.isEmpty()) {
            apiGatewayHost = url;
            apiGatewayPort = p;
        }

        url = (String) SecureStore.getInstance().getOrDefault(publicHostKey, publicHost);
        p = (int) SecureStore.getInstance().getOrDefault(publicPortKey, publicPort);
        if (url != null && !url.isEmpty()) {
            publicHost = url;
            publicPort = p;
        }

        url = (String) SecureStore.getInstance().getOrDefault(fileHostKey, fileHost);
        p = (int) SecureStore.getInstance().getOrDefault(filePortKey, filePort);
        if (url != null && !url.isEmpty()) {
            fileHost = url;
            filePort = p;
        }

        // The web, image and download hosts have no port. TextUtils.isEmpty treats both null and
        // "" as empty.
        url = (String) SecureStore.getInstance().getOrDefault(webHostKey, webHost);
        if (!TextUtils.isEmpty(url)) {
            webHost = url;
        }
        url = (String) SecureStore.getInstance().getOrDefault(imageHostKey, imageHost);
        if (!TextUtils.isEmpty(url)) {
            imageHost = url;
        }
        url = (String) SecureStore.getInstance().getOrDefault(downloadHostKey, downloadHost);
        if (!TextUtils.isEmpty(url)) {
            downloadHost = url;
        }
    }

    /**
     * 解析json，存储 并且使用新地址信息
     *
     * @param json json
     */
    public static void applyJsonConfig(String json) {
        // Non-empty JSON is parsed, applied and saved. Null or empty JSON reloads the stored
        // values instead, and nothing is written.
        if (json != null && !json.isEmpty()) {
            try {
                // Parsed into a generic map, so number values keep whatever boxed type the parser
                // chose. That is why the ports below are tested with instanceof.
                HashMap<String, Object> map = JsonUtils.parseObject(json, HashMap.class);
                //--baseserver
                String url =(String) map.get("APP_BASE_SERVER_URL");
                // A missing port key reads as -1, so that host and its port are kept and the
                // later entries are still applied.
                int port = map.get("APP_BASE_SERVER_PORT") instanceof Integer ? (int) map.get("APP_BASE_SERVER_PORT") : -1;
                LogUtils.logWithTag("AliFileMgr", "url:" + url+"     port:"+port);
                // Example: {"APP_BASE_SERVER_URL":"h","APP_BASE_SERVER_PORT":8443} sets apiHost to
                // h and apiPort to 8443. If the port arrives as the string "8443", instanceof
                // Integer fails, the port becomes -1 and both fields stay unchanged.
                if (url != null && !url.isEmpty() && port >= 0) {
                    apiHost = url;
                    apiPort = port;
                }
                //--gateway
                url =(String) map.get("APP_BASE_SERVER_URL_TGW");
                port = map.get("APP_BASE_SERVER_PORT_TGW") instanceof Integer ? (int) map.get("APP_BASE_SERVER_PORT_TGW") : -1;
                LogUtils.logWithTag("AliFileMgr", "tgwUrl:" + url+"     tgwPort:"+port);
                if (url != null && !url.isEmpty() && port >= 0) {
                    apiGatewayHost = url;
                    apiGatewayPort = port;
                }
                //--publicserver
                url =(String) map.get("APP_BASE_PUBLIC_URL");
                port = map.get("APP_BASE_PUBLIC_PORT") instanceof Integer ? (int) map.get("APP_BASE_PUBLIC_PORT") : -1;
                LogUtils.logWithTag("AliFileMgr", "publicUrl:" + url+"     publiPort:"+port);
                if (url != null && !url.isEmpty() && port >= 0) {
                    publicHost = url;
                    publicPort = port;
                }
                //--file
                url =(String) map.get("APP_BASE_FILE_SERVER_URL");
                port = map.get("APP_BASE_FILE_SERVER_PORT") instanceof Integer ? (int) map.get("APP_BASE_FILE_SERVER_PORT") : -1;
                LogUtils.logWithTag("AliFileMgr", "fileUrl:" + url+"     filePort:"+port);
                if (url != null && !url.isEmpty() && port >= 0) {
                    fileHost = url;
                    filePort = port;
                }
                //--web
                url = (String) map.get("APP_BASE_WEB_URL");
                // Unlike the four host/port pairs above, these three single hosts need only a
                // non-empty string.
                if (!TextUtils.isEmpty(url)) {
                    webHost = url;
                }
                //--image
                url = (String) map.get("APP_BASE_IMAGE_URL");
                if (!TextUtils.isEmpty(url)) {
                    imageHost = url;
                }
                //--download
                url = (String) map.get("APP_BASE_DOWNF_URL");
                if (!TextUtils.isEmpty(url)) {
                    downloadHost = url;
                }

            } catch (JSONException e) {
                // A failure here, such as a non-string URL value failing its cast, skips the
                // remaining entries. Entries applied before the failure stay set.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after success and after a caught failure alike. The store then matches the
            // fields as they now stand, including any defaults that were never replaced.
            saveOverrides();
        }else{
            // With no JSON given, the last saved values take effect, and the current fields act as
            // fallbacks.
            loadStoredOverrides();
        }
    }
    /**
     * 存储设置
     */
    public static void saveOverrides() {
        // Writes every field under the key that loadStoredOverrides reads. Ports are stored as
        // ints, which the int casts there expect, so a save followed by a load gives back the same
        // values.
        SecureStore.getInstance().put(apiHostKey, apiHost);
        SecureStore.getInstance().put(apiPortKey, apiPort);

        SecureStore.getInstance().put(apiGatewayHostKey, apiGatewayHost);
        SecureStore.getInstance().put(apiGatewayPortKey, apiGatewayPort);

        SecureStore.getInstance().put(publicHostKey, publicHost);
        SecureStore.getInstance().put(publicPortKey, publicPort);

        SecureStore.getInstance().put(fileHostKey, fileHost);
        SecureStore.getInstance().put(filePortKey, filePort);

        SecureStore.getInstance().put(webHostKey, webHost);
        SecureStore.getInstance().put(imageHostKey, imageHost);
        SecureStore.getInstance().put(downloadHostKey, downloadHost);

    }
}
