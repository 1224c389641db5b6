package backend;

import com.alibaba.fastjson.JSONObject;

/**
 * The stand-in's app-wide settings (seed: config.json): the remote app config, the newest version, the
 * WeChat gateway switch and the page-router config.
 */
final class ConfigEndpoints {

    private ConfigEndpoints() {
    }

    static void register(StubServer s) {
        Store store = s.store();
        s.route("GET", "/api/getconfig", call -> {
            JSONObject c = (JSONObject) store.doc("config").getJSONObject("appConfig").clone();
            // the app downloads the region file from this address as it is: on this server's host
            if (c.getString("addressUrl").startsWith("/")) {
                c.put("addressUrl", s.baseUrl() + c.getString("addressUrl"));
            }
            return c;
        });
        // the newest version for the platform asked about; the app compares it with its own
        s.route("POST", "/api/appversion", call -> {
            String os = call.param("osType");
            JSONObject versions = store.doc("config").getJSONObject("version");
            return versions.getJSONObject("1".equals(os) ? "ios" : "android");
        });
        s.route("GET", "/api/wgwconfig", call -> store.doc("config").getJSONObject("gateway"));
        s.route("GET", "/nft-web/nft/app/getPageRouterConfig", call -> store.doc("config").getJSONObject("pageRouter"));
    }
}
