// Stand-in for the GeeTest captcha SDK's com.geetest.captcha.GTCaptcha4Client (the SDK is not served,
// and its captcha is checked by GeeTest's servers). No captcha can be shown or checked here, so
// verifyWithCaptcha never passes: it reports the outcome, a failure, to the failure listener on the
// main thread, as the SDK reports a closed or failed captcha.
package com.geetest.captcha;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GTCaptcha4Client {

    public interface OnSuccessListener {
        void onSuccess(boolean status, String response);
    }

    public interface OnFailureListener {
        void onFailure(String error);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String captchaId;
    private GTCaptcha4Config config;
    private OnSuccessListener successListener;
    private OnFailureListener failureListener;

    private GTCaptcha4Client(Context context) {
    }

    public static GTCaptcha4Client getClient(Context context) {
        return new GTCaptcha4Client(context);
    }

    public GTCaptcha4Client init(String captchaId, GTCaptcha4Config config) {
        this.captchaId = captchaId;
        this.config = config;
        return this;
    }

    public GTCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        this.successListener = listener;
        return this;
    }

    public GTCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    public GTCaptcha4Client verifyWithCaptcha() {
        final String error = captchaId == null || captchaId.isEmpty()
                ? "{\"code\":\"-1\",\"msg\":\"captcha not initialised\"}"
                : "{\"code\":\"-2\",\"msg\":\"captcha service unavailable\"}";
        handler.post(() -> {
            if (failureListener != null) {
                failureListener.onFailure(error);
            }
        });
        return this;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        successListener = null;
        failureListener = null;
        config = null;
    }
}
