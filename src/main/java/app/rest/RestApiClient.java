/*
 * Builds Retrofit services for a base URL and caches one Retrofit per URL in two maps, one for
 * scalar/JSON services with RxJava calls and one for the plain converter. All of them share one
 * lazily built OkHttpClient. Each request passes through retry, header and logging interceptors,
 * plus an extra interceptor when enabled. The header step adds a fresh trace id, device and app
 * details, token, phone and any per-client params. The client is built once, so the params and
 * flag of that first build apply to every later Retrofit instance.
 */
package app.rest;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import android.text.TextUtils;

import app.util2.LogUtils;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import retrofit2.converter.scalars.ScalarsConverterFactory;
import okhttp3.Call;
import okhttp3.EventListener;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class RestApiClient {
    // 按 baseUrl 缓存的 Retrofit 实例
    public static Map<String, Retrofit> apiServices = Collections.synchronizedMap(new HashMap<>());
    /**
     * Same per-URL cache, kept separately for services using the plain converter, so one URL can
     * have both kinds.
     */
    public static Map<String, Retrofit> plainServices = Collections.synchronizedMap(new HashMap<>());


    /**
     * Only the Retrofit instances are dropped; the httpClient field is not reset, so services
     * built afterwards reuse the same client and its captured params.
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
        // params takes effect only if this call creates the Retrofit for baseUrl while the shared
        // client does not exist yet.
        return getRetrofit(baseUrl, params, true).create(service);
    }

    public static <T> T createPlainApi(String baseUrl, Class<T> service) {
        return getPlainRetrofit(baseUrl, null, true).create(service);
    }

    /**
     * Created by the first buildClient call and then returned to every later caller, whatever
     * arguments they pass.
     */
    public static OkHttpClient httpClient;

    public static Retrofit getRetrofit(String baseUrl, Map<String, String> params, boolean extraInterceptor) {
        // An empty or null URL is logged with a stack trace and replaced by a placeholder, so the
        // builder still gets a parseable URL.
        if (TextUtils.isEmpty(baseUrl)) {
            LogUtils.printTrace(new NullPointerException("[RestApi] baseUrl is null!"));
            baseUrl = "http://base_url_is_null/";
        }

        Retrofit apiService = null;
        // Lock-free read first; on a miss the lookup repeats inside the lock, so two threads that
        // miss together build only one instance.
        if (apiServices.containsKey(baseUrl)) {
            apiService = apiServices.get(baseUrl);
        }
        if (apiService == null) {
            synchronized (apiServices) {
                apiService = apiServices.get(baseUrl);
                if (apiService == null) {
                    if (params == null) {
                        params = new HashMap<>();
                    }
                    // This writes into the caller's map when one was passed, and it ensures params
                    // is never empty. A client built from here therefore always goes down the
                    // addHeaders path in interceptRequest.
                    params.put("language", "zh-CN");
                    apiService = new Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .client(buildClient(baseUrl, params, true))
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(JsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build();
                    apiServices.put(baseUrl, apiService);
                }
            }
        }
        return apiService;
    }

    public static Retrofit getPlainRetrofit(String baseUrl, Map<String, String> params, boolean extraInterceptor) {
        Retrofit plainService = null;
        if (plainServices.containsKey(baseUrl)) {
            plainService = plainServices.get(baseUrl);
        }
        if (plainService == null) {
            synchronized (plainServices) {
                plainService = plainServices.get(baseUrl);
                if (plainService == null) {
                    if (params == null) {
                        params = new HashMap<>();
                    }
                    params.put("language", "zh-CN");
                    plainService = new Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .client(buildClient(baseUrl, params, extraInterceptor))
                            .addConverterFactory(PlainConverterFactory.Companion.create())
                            .build();
                    plainServices.put(baseUrl, plainService);
                }
            }
        }
        return plainService;
    }

    public static OkHttpClient buildClient(String baseUrl, final Map<String, String> params, boolean extraInterceptor) {
        if (null != httpClient) {
            return httpClient;
        } else {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(RestApiClient::logHttp);
            // BODY level logs the headers and full bodies of every request and response through
            // logHttp.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            if (!TextUtils.isEmpty(baseUrl)) {
                baseUrl.endsWith("/");
            }
            // Timeouts are 5 s to connect, 10 s per read and 2 min per write. OkHttp's own
            // connection-failure retry is off. RetryInterceptor, added first, is outermost, so
            // each retry runs the header and logging steps again.
            final OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(2, TimeUnit.MINUTES)
                    .eventListenerFactory(new EventListener.Factory() {
                        @Override
                        public EventListener create(Call call) {
                            return new HttpEventListener();
                        }
                    })
                    .retryOnConnectionFailure(false)
                    .addInterceptor(new RetryInterceptor())
                    .addInterceptor(chain -> interceptRequest(params, chain))
                    .addInterceptor(logging);
            if (extraInterceptor) {
                httpClientBuilder.addInterceptor(new ExtraInterceptor());
            }
            httpClient = httpClientBuilder.build();

            return httpClient;
        }

    }

    // 为每个请求补充公共请求头和 HOST
    public static Response interceptRequest(Map params, Interceptor.Chain chain) throws IOException {
        Request originRequest = chain.request();
        Request.Builder builder = originRequest.newBuilder();
        // With non-empty params, addHeaders adds the common headers itself before the params, so
        // the common headers are added once on either path.
        if (params != null && !params.isEmpty()) {
            addHeaders(builder, params);
        } else {
            addCommonHeaders(builder);
        }
        // addHeader appends rather than replaces, so this adds a HOST value next to any the
        // request already has; the value is the URL's host without a port.
        builder.addHeader("HOST",originRequest.url().host());
        Request request = builder.build();
        Response originResponse = chain.proceed(request);
        return originResponse;
    }

    public static void logHttp(String message) {
        LogUtils.info("## restapi http_message: " + message);
    }

    public static Request.Builder addCommonHeaders(final Request.Builder builder) {

        String deviceId = DeviceIds.getDeviceId();

        // A new random UUID is made for each request, so every call carries a distinct TRANS-ID
        // ending in "_android".
        String requestID = UUID.randomUUID() + "_android";

        String appVersionName = AppInfo.getVersionName(false);
        builder.addHeader("Content-Type", "application/json; charset=UTF-8");
        builder.addHeader("Accept-Language", "zh-CN");
        builder.addHeader("User-Agent", "demo_app");

        builder.addHeader("TRANS-ID", requestID);
        builder.addHeader("DEVICE-ID", deviceId);

        builder.addHeader("CHANNEL", ChannelStore.getChannel(ContextKt.getAppContext()));
        builder.addHeader("PLATFORM-TYPE", "android");
        builder.addHeader("APP-VERSION", appVersionName);
        builder.addHeader("PAD-DEVICE", DeviceIds.getKeyedId());
        // The ENV-1 marker is added only when NetConfig reports a non-release build.
        if (!NetConfig.isRelease()) {
            builder.addHeader("ENV-1", "test");
        }

        // Token and phone arrive through NetConfig callbacks; addUserToken drops an empty token,
        // while addPhone adds its value as is.
        NetConfig.withToken(token -> addUserToken(builder, token));
        NetConfig.withPhone(phone -> addPhone(builder, phone));
        builder.addHeader("trade-area-type", UserHawkPrefs.INSTANCE.isFreeTradeArea() ? "1" : "0");
        return builder;
    }

    public static Request.Builder addHeaders(final Request.Builder builder, final Map<String, String> params) {
        addCommonHeaders(builder);

        if (null != params && !params.isEmpty()) {
            Iterator<?> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry) iterator.next();
                String key = entry.getKey();
                String value = entry.getValue();

                // Entries with an empty key or value are skipped: {"language":"zh-CN","x":""} adds
                // only the language header.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    builder.addHeader(key, value);
                }
            }

        }

        return builder;
    }


    public static void addUserToken(Request.Builder builder, String token) {
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("USER-TOKEN", token);
        }
    }

    public static void addPhone(Request.Builder builder, String phone) {
        builder.addHeader("x-cloudbase-phone", phone);
    }
}
