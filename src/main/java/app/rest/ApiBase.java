/*
 * Keeps three static strings refreshed from a pluggable ApiConfig. Subclasses get getters that
 * build a service of their own interface type from one of those strings through RestApiClient.
 */
package app.rest;

public abstract class ApiBase<T> {

    public static String baseUrl = "", token = "", deviceId = "";
    public static ApiConfig provider;

    public static String currentToken(){
        // The provider is read again on every call, so a changed value is picked up without
        // setting the provider again.
        refresh();
        return token;
    }

    /**
     * 和 adapter 映射的类型
     */
    public abstract Class<T> getServiceClass();

    /**
     * 获取 token api
     */
    public T tokenApi() {
        refresh();
        // The current token string is passed to createApi as its base URL, so each distinct token
        // value gets its own cached Retrofit instance.
        return RestApiClient.createApi(token, getServiceClass());
    }

    /**
     * 获取 device api
     */
    public T deviceApi() {
        refresh();
        return RestApiClient.createApi(deviceId, getServiceClass());
    }

    /**
     * 获取 base api
     */
    public T baseApi() {
        refresh();
        return RestApiClient.createApi(baseUrl, getServiceClass());
    }

    public static void refresh() {
        if (provider != null) {
            baseUrl = provider.getBaseUrl();
            token = provider.getToken();
            deviceId = provider.getDeviceId();
        }
    }

    public static void setProvider(ApiConfig provider) {
        ApiBase.provider = provider;
        refresh();
    }

    /**
     * 提供各类 api 的基础路径
     */
    public interface ApiConfig {
        /**
         * 基础路径
         */
        String getBaseUrl();

        /**
         * device api 的基础路径
         */
        String getDeviceId();

        /**
         * token api 的基础路径
         */
        String getToken();
    }

}
