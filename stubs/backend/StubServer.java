package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's servers (the API host and its gateway, the public host and the file host), which
 * can't be reached here: one HTTP server on 127.0.0.1 serving the paths the app calls, from in-memory state
 * seeded from the files in backend/seed. Replies use the app's envelope: {code, message, data}, code 1 for
 * success. The families of endpoints register themselves from their own classes (see {@link #start}).
 */
public final class StubServer {

    /** Answers one call; the returned value becomes the reply's data. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A refusal with the app's own result code. */
    public static final class ApiFailure extends RuntimeException {
        public final int code;

        public ApiFailure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A reply sent as it is, not in the envelope: a file's bytes (images, uploads, downloads). */
    public static final class Raw {
        public final String contentType;
        public final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** Auth failure: the code the app's ApiResponseHelper.isAuthFailure sends to the login page. */
    public static final int CODE_AUTH_FAILED = 116;
    public static final int CODE_OK = 1;
    public static final int CODE_BAD_REQUEST = 400;
    public static final int CODE_NOT_FOUND = 404;

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> vars;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> vars, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.vars = vars;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Store store;
    private final PrintStream console;
    private final RequestCrypto crypto = new RequestCrypto();
    private HttpServer server;

    private StubServer(Store store, PrintStream console) {
        this.store = store;
        this.console = console;
    }

    /** Starts on 127.0.0.1 at the port (0 = a free one) with a fresh state from the seed files. */
    public static StubServer start(int port, PrintStream console) throws IOException {
        StubServer s = new StubServer(new Store(), console);
        UserEndpoints.register(s);
        ConfigEndpoints.register(s);
        for (String family : OPTIONAL_FAMILIES) {
            try {
                Class.forName(family).getDeclaredMethod("register", StubServer.class).invoke(null, s);
            } catch (ClassNotFoundException e) {
                // that family is not written yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(family, e);
            }
        }
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.server.createContext("/", s::serve);
        s.server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        s.server.start();
        console.println("[stub-server] listening on " + s.baseUrl());
        return s;
    }

    /** Endpoint families written in their own classes, each with a static register(StubServer). */
    private static final String[] OPTIONAL_FAMILIES = {
            "backend.HomeEndpoints", "backend.MarketEndpoints", "backend.AlbumEndpoints", "backend.OrderEndpoints",
            "backend.TradeEndpoints", "backend.BlindBoxEndpoints", "backend.PointsEndpoints",
            "backend.AddressEndpoints", "backend.MyArtEndpoints", "backend.ContentEndpoints",
            "backend.FileEndpoints", "backend.GameEndpoints",
    };

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    /** The RSA keys that stand in for the app's own (see {@link RequestCrypto}), in Base64. */
    public String rsaPublicKey() {
        return crypto.publicKey();
    }

    public String rsaPrivateKey() {
        return crypto.privateKey();
    }

    public PrintStream console() {
        return console;
    }

    /** Registers a path; "{name}" parts are path variables. */
    public void route(String method, String path, Handler handler) {
        List<String> vars = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder re = new StringBuilder();
        int last = 0;
        while (m.find()) {
            re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            vars.add(m.group(1));
            last = m.end();
        }
        re.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile(re.toString()), vars, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        JSONObject reply = new JSONObject(true);
        int status = 200;
        Call call = null;
        try {
            Route hit = null;
            Matcher m = null;
            for (Route r : routes) {
                if (!r.method.equals(method)) {
                    continue;
                }
                m = r.pattern.matcher(path);
                if (m.matches()) {
                    hit = r;
                    break;
                }
            }
            if (hit == null) {
                status = 404;
                reply.put("code", CODE_NOT_FOUND);
                reply.put("message", "no such path: " + method + " " + path);
            } else {
                call = new Call(this, ex, readBody(ex));
                for (int i = 0; i < hit.vars.size(); i++) {
                    call.pathVars.put(hit.vars.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
                }
                Object data = hit.handler.handle(call);
                if (data instanceof Raw) {
                    sendRaw(ex, (Raw) data);
                    return;
                }
                reply.put("code", CODE_OK);
                reply.put("message", "success");
                reply.put("data", data);
            }
        } catch (ApiFailure f) {
            reply.put("code", f.code);
            reply.put("message", f.getMessage());
        } catch (Exception e) {
            status = 500;
            reply.put("code", 500);
            reply.put("message", String.valueOf(e));
            e.printStackTrace(console);
        }
        byte[] bytes = JSON.toJSONBytes(reply, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect);
        if (call != null && call.sealed) {
            // a sealed request gets its reply sealed the same way
            try {
                bytes = JSON.toJSONBytes(crypto.seal(new String(bytes, StandardCharsets.UTF_8)));
            } catch (java.security.GeneralSecurityException e) {
                throw new IOException(e);
            }
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
        console.println("[stub-server] " + method + " " + ex.getRequestURI() + " -> " + reply.get("code"));
    }

    private void sendRaw(HttpExchange ex, Raw raw) throws IOException {
        ex.getResponseHeaders().set("Content-Type", raw.contentType);
        ex.sendResponseHeaders(200, raw.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.bytes);
        }
        console.println("[stub-server] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + raw.contentType);
    }

    private static byte[] readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** One request: its parameters (query, JSON or form body, path variables) and the calling user. */
    public static final class Call {
        public final StubServer server;
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> pathVars = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public final byte[] rawBody;
        public final JSONObject body;
        /** Whether the body came sealed with the app's request encryption. */
        public final boolean sealed;

        Call(StubServer server, HttpExchange ex, byte[] rawBody) throws IOException {
            this.server = server;
            this.method = ex.getRequestMethod();
            this.path = ex.getRequestURI().getPath();
            this.rawBody = rawBody;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    query.put(k, v);
                }
            }
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) {
                    headers.put(h.getKey().toUpperCase(), h.getValue().get(0));
                }
            }
            JSONObject parsed = null;
            String text = new String(rawBody, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                parsed = JSON.parseObject(text);
            }
            this.sealed = RequestCrypto.isSealed(parsed);
            if (sealed) {
                try {
                    parsed = JSON.parseObject(server.crypto.open(parsed));
                } catch (java.security.GeneralSecurityException e) {
                    throw new ApiFailure(CODE_BAD_REQUEST, "无法解密请求：" + e);
                }
            }
            this.body = parsed == null ? new JSONObject() : parsed;
        }

        /** A parameter from the path, the body or the query, in that order; null if absent. */
        public String param(String name) {
            if (pathVars.containsKey(name)) {
                return pathVars.get(name);
            }
            Object v = body.get(name);
            if (v != null) {
                return v instanceof String ? (String) v : JSON.toJSONString(v);
            }
            return query.get(name);
        }

        public String required(String name) {
            String v = param(name);
            if (v == null || v.isEmpty()) {
                throw new ApiFailure(CODE_BAD_REQUEST, "缺少参数 " + name);
            }
            return v;
        }

        public int intParam(String name, int defaultValue) {
            String v = param(name);
            if (v == null || v.isEmpty()) {
                return defaultValue;
            }
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiFailure(CODE_BAD_REQUEST, "参数 " + name + " 不是数字");
            }
        }

        public String token() {
            return headers.get("USER-TOKEN");
        }

        /** The user of the session named by the USER-TOKEN header, or null. */
        public JSONObject user() {
            return server.store.userOfToken(token());
        }

        /** The session's user; an unknown or missing token gets the auth-failure code. */
        public JSONObject requireUser() {
            JSONObject u = user();
            if (u == null) {
                throw new ApiFailure(CODE_AUTH_FAILED, "登录已失效，请重新登录");
            }
            return u;
        }
    }

    /** One page of a list, in the app's page shape: {list, currPage, pageSize, totalCount, totalPage, hashNext}. */
    public static JSONObject page(List<?> all, Call call) {
        int pageNum = Math.max(1, call.intParam("page", call.intParam("pageNum", call.intParam("currPage", 1))));
        int pageSize = Math.max(1, call.intParam("pageSize", call.intParam("size", 20)));
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        JSONObject p = new JSONObject(true);
        p.put("list", new JSONArray(new ArrayList<>(all.subList(from, to))));
        p.put("currPage", pageNum);
        p.put("pageSize", pageSize);
        p.put("totalCount", all.size());
        p.put("totalPage", (all.size() + pageSize - 1) / pageSize);
        p.put("hashNext", to < all.size() ? 1 : 0);
        return p;
    }
}
