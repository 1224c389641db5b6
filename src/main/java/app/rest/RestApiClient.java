package app.rest;

import ai.a0_2;
import ai.c0_2;
import ai.w_2;
import ai.z_2;

import android.text.TextUtils;

import app.common.LogUtils;
import app.config.NetConfig;
import utils.ChannelStore;
import utils.DeviceIds;
import app.network.converter.PlainConverterFactory;
import app.network.extra.ExtraInterceptor;
import app.network.retry.RetryInterceptor;
import app.prefs2.UserHawkPrefs;
import app.util2.AppInfo;
import app.util3.ContextKt;

import converter.json.JsonConverterFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

import wi.s_2;

import yi.k_2;

/**
 * Services are cached per base URL, with separate maps for JSON and plain services.
 */
public class RestApiClient {
    // 按 baseUrl 缓存的 Retrofit 实例
    public static Map<String, s_2> apiServices = new HashMap<>();
    public static Map<String, s_2> plainServices = new HashMap<>();


    /**
     * Only the service maps are cleared; httpClient stays and is reused by later builds.
     */
    public static void clearCache() {
        apiServices.clear();
        plainServices.clear();
    }

    ///////////////////////////////////////////////////////////////////////////
    // interface
    ///////////////////////////////////////////////////////////////////////////

    public static <T> T createApi(String baseUrl, Class<T> service) {
        return createApiWithParams(baseUrl, service, null);
    }

    public static <T> T createApiWithParams(String baseUrl, Class<T> service, Map<String, String> params) {
        return getRetrofit(baseUrl, params, true).b(service);
    }

    public static <T> T createPlainApi(String baseUrl, Class<T> service) {
        return getPlainRetrofit(baseUrl, null, true).b(service);
    }

    public static z_2 httpClient;

    public static s_2 getRetrofit(String baseUrl, Map<String, String> params, boolean extraInterceptor) {
        // Every caller with an empty URL shares the one service cached under the placeholder key.
        if (TextUtils.isEmpty(baseUrl)) {
            LogUtils.report(new NullPointerException("[RestApi] baseUrl is null!"));
            baseUrl = "base_url_is_null";
        }

        s_2 apiService = null;
        if (apiServices.containsKey(baseUrl)) {
            apiService = apiServices.get(baseUrl);
        }
        if (apiService == null) {
            synchronized (apiServices) {
                if (apiService == null) {
                    if (params == null) {
                        params = new HashMap<>();
                    }
                    // This entry is written into the caller's own map when one is passed.
                    params.put("language", "zh-CN");
                    apiService = new s_2.b_2()
                            .d(baseUrl)
                            .g(buildClient(baseUrl, params, true))
                            .b(k_2.f())
                            .b(JsonConverterFactory.create())
                            .a(xi.g_2.d()).e();
                    // Later calls with the same URL return this service, and params passed then
                    // are not applied.
                    apiServices.put(baseUrl, apiService);
                }
            }
        }
        return apiService;
    }

    public static s_2 getPlainRetrofit(String baseUrl, Map<String, String> params, boolean extraInterceptor) {
        // Unlike getRetrofit, an empty baseUrl is used as given, with no placeholder.
        s_2 plainService = null;
        if (plainServices.containsKey(baseUrl)) {
            plainService = plainServices.get(baseUrl);
        }
        if (plainService == null) {
            synchronized (plainServices) {
                if (plainService == null) {
                    if (params == null) {
                        params = new HashMap<>();
                    }
                    params.put("language", "zh-CN");
                    plainService = new s_2.b_2()
                            .d(baseUrl)
                            .g(buildClient(baseUrl, params, extraInterceptor))
                            .b(PlainConverterFactory.Companion.create())
                            .e();
                    plainServices.put(baseUrl, plainService);
                }
            }
        }
        return plainService;
    }

    public static z_2 buildClient(String baseUrl, final Map<String, String> params, boolean extraInterceptor) {
        // The first client built is returned for every later call. baseUrl, params and
        // extraInterceptor only take effect on that first build, and both service maps share it.
        if (null != httpClient) {
            return httpClient;
        } else {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(RestApiClient::logHttp);
            logging.d(HttpLoggingInterceptor.Level.BODY);

            if (!TextUtils.isEmpty(baseUrl)) {
                baseUrl.endsWith("/");
            }
            // Timeouts are 5 s, 10 s and 2 min. Interceptors are added in this order: retry,
            // headers, logging, then the optional extra one.
            final z_2.a_2 httpClientBuilder = new z_2.a_2()
                    .c(5, TimeUnit.SECONDS)
                    .I(10, TimeUnit.SECONDS)
                    .K(2, TimeUnit.MINUTES)
                    .d(new ai.s_2.c_2() {
                        @Override
                        public ai.s_2 a(ai.e_2 call) {
                            // A new listener is made for each call, so no listener state carries
                            // over between calls.
                            return new HttpEventListener();
                        }
                    })
                    .J(false)
                    .a(new RetryInterceptor())
                    .a(chain -> interceptRequest(params, chain))
                    .a(logging);
            if (extraInterceptor) {
                httpClientBuilder.a(new ExtraInterceptor());
            }
            httpClient = httpClientBuilder.b();

            return httpClient;
        }

    }

    // 为每个请求补充公共请求头和 HOST
    public static c0_2 interceptRequest(Map params, w_2.a_2 chain) throws IOException {
        a0_2 originRequest = chain.request();
        a0_2.a_2 builder = originRequest.h();
        // Non-empty params are added on top of the common headers. With the language entry always
        // added, params built here are never empty.
        if (params != null && !params.isEmpty()) {
            addHeaders(builder, params);
        } else {
            addCommonHeaders(builder);
        }
        // HOST is added last, taken from the original request.
        builder.a("HOST",originRequest.j().i());
        a0_2 request = builder.b();
        c0_2 originResponse = chain.a(request);
        return originResponse;
    }

    public static void logHttp(String message) {
        LogUtils.log("## restapi http_message: " + message);
    }

    public static a0_2.a_2 addCommonHeaders(final a0_2.a_2 builder) {

        String deviceId = DeviceIds.getDeviceId();

        // A fresh id is made for each request, for example "<random uuid>_android".
        String requestID = UUID.randomUUID() + "_android";

        String appVersionName = AppInfo.getVersionName(false);
        builder.a("Content-Type", "application/json; charset=UTF-8");
        builder.a("Accept-Language", "zh-CN");
        builder.a("User-Agent", "demo_app");

        builder.a("TRANS-ID", requestID);
        builder.a("DEVICE-ID", deviceId);

        builder.a("CHANNEL", ChannelStore.getChannel(ContextKt.getAppContext()));
        builder.a("PLATFORM-TYPE", "android");
        builder.a("APP-VERSION", appVersionName);
        builder.a("PAD-DEVICE", DeviceIds.getKeyedId());
        // The test marker header is sent only outside release builds.
        if (!NetConfig.isRelease()) {
            builder.a("ENV-1", "test");
        }

        // Token and phone headers depend on NetConfig. An empty token adds no USER-TOKEN header.
        NetConfig.withToken(token -> addUserToken(builder, token));
        NetConfig.withPhone(phone -> addPhone(builder, phone));
        builder.a("trade-area-type", UserHawkPrefs.INSTANCE.isFreeTradeArea2() ? "1" : "0");
        return builder;
    }

    public static a0_2.a_2 addHeaders(final a0_2.a_2 builder, final Map<String, String> params) {
        addCommonHeaders(builder);

        if (null != params && !params.isEmpty()) {
            Iterator<?> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry) iterator.next();
                String key = entry.getKey();
                String value = entry.getValue();

                // Entries with an empty key or value are skipped.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    builder.a(key, value);
                }
            }

        }

        return builder;
    }


    public static void addUserToken(a0_2.a_2 builder, String token) {
        if (!TextUtils.isEmpty(token)) {
            builder.a("USER-TOKEN", token);
        }
    }

    public static void addPhone(a0_2.a_2 builder, String phone) {
        builder.a("x-cloudbase-phone", phone);
    }
}
