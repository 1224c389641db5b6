package backend;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The stand-in's app-wide settings (seed: config.json): the remote app config, the newest version (and a
 * placeholder package at its download link), the WeChat gateway switch and the page-router config.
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
        // the newest version's package at the link the answer gives: no build of the app is served, so a placeholder
        // archive holding one text entry that says so
        s.route("GET", "/download/{name}", call -> {
            JSONObject v = store.doc("config").getJSONObject("version").getJSONObject("android");
            if (!call.path.equals(v.getString("downUrl"))) {
                throw new StubServer.ApiFailure(StubServer.CODE_NOT_FOUND, "no such path: GET " + call.path);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("PLACEHOLDER.txt"));
                zip.write(("Placeholder for version " + v.getString("verUpdate") + " (" + v.getString("verCode")
                        + "); the stand-in serves no build of the app.\n").getBytes(StandardCharsets.UTF_8));
            }
            return new StubServer.Raw("application/vnd.android.package-archive", out.toByteArray());
        });
        s.route("GET", "/api/wgwconfig", call -> store.doc("config").getJSONObject("gateway"));
        s.route("GET", "/nft-web/nft/app/getPageRouterConfig", call -> store.doc("config").getJSONObject("pageRouter"));
    }
}
