/*
 * Wraps a GeeTest captcha client. initCaptcha creates or reuses the client and configures it,
 * bindToOwner or observeLifecycle tie its teardown to a lifecycle, and startVerify shows the
 * captcha and sends the outcome to a GeeTestCallback. When the observed lifecycle reaches
 * onDestroy, the client is destroyed, captchaClient becomes null, and the destroyed flag makes
 * both result handlers return without calling back.
 */
package com.libs.platform.sdk.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.geetest.captcha.GTCaptcha4Client;
import com.geetest.captcha.GTCaptcha4Config;

import app.util2.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class GeeTestManager {
    /**
     * Set only by the lifecycle observer and never cleared, so a destroyed manager stays silent.
     */
    public boolean destroyed = false;
    public GTCaptcha4Client captchaClient;
    public GeeTestManager.GeeTestCallback callback;

    /**
     * Binds to the lifecycle first so the client created next is torn down with the activity;
     * returns this for chaining.
     */
    public GeeTestManager initWithOwner(FragmentActivity owner, String captchaId) {
        bindToOwner(owner);
        return initCaptcha(owner, captchaId);
    }

    public final GeeTestManager initCaptcha(Context context, String captchaId) {
        // An existing client is reused, so a repeated call re-runs init on the same instance with
        // the new captchaId.
        if (captchaClient == null) {
            captchaClient = GTCaptcha4Client.getClient(context);
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("hideSuccess", true);

        GTCaptcha4Config config = new GTCaptcha4Config.Builder()
                .setCanceledOnTouchOutside(false)
                .setParams(params)
                .build();

        captchaClient.init(captchaId, config);

        LogUtils.logWithTag("GeeTestManager", "GeeTestManager-init()：" + captchaClient);
        return this;
    }

    public final void bindToOwner(LifecycleOwner owner) {
        observeLifecycle(owner.getLifecycle());
    }

    // 生命周期管理
    public final void observeLifecycle(Lifecycle lifecycle) {
        // A null lifecycle is ignored, which leaves the client with no automatic teardown.
        if (lifecycle == null) return;
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            public final void onDestroy(LifecycleOwner owner) {
                GeeTestManager.this.destroyed = true;
                LogUtils.logWithTag("GeeTestManager", "GeeTestManager-onDestroy()：" + captchaClient);
                if (captchaClient != null) captchaClient.destroy();
                captchaClient = null;
            }
        });
    }

    /**
     * Precondition: initCaptcha has run and the owner is not yet destroyed, because captchaClient
     * is null before init and after onDestroy. The callback is replaced on each call, so results
     * go to the latest one.
     */
    public void startVerify(GeeTestManager.GeeTestCallback callback) {
        this.callback = callback;
        captchaClient.addOnSuccessListener((result, extData) -> handleVerifySuccess(result, extData));
        captchaClient.addOnFailureListener(msg -> handleVerifyFailure(msg));
        captchaClient.verifyWithCaptcha();
    }

    private void handleVerifySuccess(boolean result, String extData) {
        // A false result is dropped without calling either callback method.
        if (!result || this.destroyed) return;
        LogUtils.logWithTag("GeeTestManager", "GeeTestManager-showVerifyDialog()-success：" + result + ", " + extData);

        Map<String, Object> dataMap = new HashMap<>();
        try {
            JSONObject json = new JSONObject(extData);
            // Copies only keys with non-empty values; for example {"a":"x","b":"","c":null} gives
            // the map {a=x}.
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                Object value = json.opt(key);
                if (JSONObject.NULL.equals(value)) value = null;
                if (value == null || TextUtils.isEmpty(value.toString())) continue;
                dataMap.put(key, value);
            }
            String data = dataMap.toString();
            // Always passes true, because false results have already returned above.
            callback.onSuccess(true, dataMap);
        } catch (Exception e) {
            String msg = "错误了：" + e.getMessage();
            // Any parse error is reported as onFailure with the error message.
            callback.onFailure(msg);
        }

    }

    private void handleVerifyFailure(String msg) {
        if (this.destroyed) {
            return;
        }
        LogUtils.logWithTag("GeeTestManager", "GeeTestManager-showVerifyDialog()-failure：" + msg);
        callback.onFailure(msg);

    }


    public interface GeeTestCallback {

        void onSuccess(boolean result, Map<String, Object> map);

        void onFailure(String msg);
    }
}
