package app.config;

import android.text.TextUtils;

import java.util.function.Consumer;

import app.AppContext;
import art.i8.slhn.BuildConfig;
import user.UserManager;

/**
 * What the HTTP client asks about the session for each request: the token and phone headers,
 * and who handles server codes such as "log in again".
 */
public final class NetConfig {

    public interface ResponseHandler {
        /**
         * True when the code was handled and the caller should stop.
         */
        boolean handle(int code, String msg);
    }

    private NetConfig() {
    }

    public static boolean isRelease() {
        return !BuildConfig.DEBUG;
    }

    public static void withToken(Consumer<String> action) {
        AppContext.ApiProvider provider = AppContext.getProvider();
        if (provider != null) {
            action.accept(provider.getToken());
        }
    }

    /**
     * Only a logged-in user with a phone number gives a phone header.
     */
    public static void withPhone(Consumer<String> action) {
        String phone = UserManager.getInstance().getMobile();
        if (!TextUtils.isEmpty(phone)) {
            action.accept(phone);
        }
    }

    public static ResponseHandler getResponseHandler() {
        AppContext.ApiProvider provider = AppContext.getProvider();
        return provider == null ? null : provider::onHttpIntercept;
    }
}
