package app.network.extra;

import java.io.IOException;

import app.util2.LogUtils;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The last interceptor of the API client: logs each request that fails without a reply (method
 * and URL with the error) before handing the failure on.
 */
public class ExtraInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            return chain.proceed(request);
        } catch (IOException e) {
            LogUtils.info("## restapi failed: " + request.method() + " " + request.url() + " : " + e);
            throw e;
        }
    }
}
