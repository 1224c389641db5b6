/*
 * Launch screen that decides entry from a root check. It reads the root flag cached by the
 * application and shows a warning dialog if the device was flagged. Otherwise it runs a fresh
 * asynchronous check, started after one second when an ad is active. The fresh check posts
 * checkRootRunnable as a fallback and asks PlatformSdk for a result; either path can navigate home
 * through goToHome. The dialog field and the runnable are shared by the dialog handlers, the check
 * callback and onDestroy.
 */
package com.brimetor.art.app;

import app.common.DialogHelper;
import app.common.MainThreadHelper;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import app.util2.Md5Utils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.brimetor.api.uc.bean.UserInfoBean;
import com.brimetor.art.app.manager.AdManager;
import com.libs.platform.sdk.manager.PlatformSdk;

import app.prefs.SafeStorage;
import app.prefs2.UserHawkPrefs;
import app.util3.RxKt;
import app.util2.LogUtils;

import app.util2.ToastUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Unit;

import store.DataCache;
import app.util3.StatusBarUtils;
import router.ArouterNavigator;

import art.i8.slhn.BuildConfig;

import androidx.appcompat.app.AppCompatActivity;

@Route(path = "/module_app/activity/launcherActivity")
public class AppLauncherActivity extends AppCompatActivity {
    /**
     * The root check starts before the cached user is read. A cached UserInfoBean with a non-empty
     * id is copied into UserHawkPrefs; a missing entry or one of another type is ignored.
     */
    public void initStartupState() {
        checkRootStatus();
        Object cacheObj = DataCache.getInstance().get("I8ART_CURRENT_USER_INFO");
        if (cacheObj instanceof UserInfoBean) {
            UserInfoBean userBean = (UserInfoBean) cacheObj;
            String userId = userBean.getUserId();
            if (userId != null && !userId.isEmpty()) {
                UserHawkPrefs.INSTANCE.setUserId(userId);
            }
        }
    }

    public final void setupStatusBar() {
        StatusBarUtils.setStatusBarDarkFont(this, true);
        StatusBarUtils.setTranslucentStatusBar(this);
        
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(lp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        StatusBarUtils.applyStatusBarCompat(this);
    }

    public void hideNavigationBar() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    @Override
    public void finish() {
        super.finish();
        // Disables the exit animation on every finish path, including the dialog cancel and
        // goToHome.
        super.overridePendingTransition(0, 0);
    }

    public final void checkRootStatus() {
        // Reads the flag that AppApplicationLike stores under the same MD5 key; when nothing is
        // stored it defaults to false.
        boolean isRoot = (Boolean) SafeStorage.getInstance().getOrDefault(Md5Utils.md5OfString("MOBILE_IS_ROOT"), Boolean.FALSE);
        LogUtils.info("###### LauncherActivity ----- isDeviceRoot: " + isRoot);
        if (isRoot) {
            showRootWarningDialog();
        } else {
            AdManager adManager = AdManager.Companion.getInstanceLazy();
            if (adManager.isAdActive()) {
                // While an ad is active, the fresh check is delayed 1000 ms through a
                // lifecycle-bound timer that calls onAdTimeout.
                RxKt.subscribeWithLifecycle(this, 1000L, this::onAdTimeout);
            } else {
                checkRootAsync();
            }
        }
    }

    private Unit onAdTimeout(Disposable disposable) {
        checkRootAsync();
        return null;
    }

    /**
     * Keeps the last warning dialog so it can be dismissed before a new one is shown and when the
     * screen navigates home.
     */
    public Dialog dialog = null;

    public final void showRootWarningDialog() {
        dismissRootDialog();
        // Dismisses any earlier dialog first, so repeated retries replace the warning instead of
        // stacking copies.
        dialog = DialogHelper.showTextDialogWithActions(this, "风险提示", "本应用禁止在已被Root的设备上使用，给您带来的不便敬请谅解！", false, "取消", "重新检测", (v, s) -> onRootDialogCancel(v, s), (v, s) -> onRootDialogRetry(v, s));
    }

    /**
     * Cancel closes the dialog and the launcher, which leaves the app without reaching the home
     * screen.
     */
    private void onRootDialogCancel(View v, Dialog s) {
        if (s != null) {
            if (s.isShowing()) {
                s.dismiss();
            }
        }
        finish();
    }

    /**
     * Retry starts a new check without closing the dialog; goToHome dismisses it, and a new root
     * result replaces it.
     */
    private void onRootDialogRetry(View v, Dialog s) {
        checkRootAsync();
    }

    public final void dismissRootDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Held as one field so onRootCheckResult and onDestroy can remove exactly the instance that
     * was posted.
     */
    public final Runnable checkRootRunnable = this::onRootCheckTimeout;

    /**
     * The fallback path records the device as not rooted and goes home.
     */
    private void onRootCheckTimeout() {
        SafeStorage.getInstance().put(Md5Utils.md5OfString("MOBILE_IS_ROOT"), Boolean.FALSE);
        goToHome();
    }

    private void onRootDetected() {
        showRootWarningDialog();
    }

    /**
     * Marks an ad as pending and passes the launch intent's data URI to the home route under
     * "uri". The URI is an empty string when the intent or its data is null. The launcher then
     * finishes.
     */
    public final void goToHome() {
        if (BuildConfig.TOAST_ENABLED) {
            ToastUtils.show("您的手机存在Root风险");
        }
        dismissRootDialog();
        AdManager.Companion.updateAdPending(true);
        String uri = "";
        if (getIntent() != null && getIntent().getData() != null) {
            uri = getIntent().getData().toString();
        }
        Bundle bundle = new Bundle();
        bundle.putString("uri", uri);
        ArouterNavigator.navigate(AppLauncherActivity.this, "/module_app/activity/homeActivity", bundle);
        finish();
    }

    private void onRootCheckResult(boolean isRoot) {
        SafeStorage.getInstance().put(Md5Utils.md5OfString("MOBILE_IS_ROOT"), isRoot);
        // Removes the fallback first so it cannot also navigate once this result is handled. A
        // root result shows the dialog on the UI thread.
        MainThreadHelper.getInstance().removeCallbacks(checkRootRunnable);
        if (isRoot) {
            MainThreadHelper.getInstance().runOnUiThread(this::onRootDetected);
        } else {
            goToHome();
        }
    }

    public final void checkRootAsync() {
        // Posted with zero delay, so the fallback runs on the next main-thread pass unless
        // onRootCheckResult removes it first.
        MainThreadHelper.getInstance().postDelayed(checkRootRunnable, 0);
        PlatformSdk.getInstance().checkRoot(false, this::onRootCheckResult);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Status-bar and window-feature setup come before super.onCreate, because window features
        // must be requested before content is added.
        setupStatusBar();
        supportRequestWindowFeature(1);
        super.onCreate(savedInstanceState);
        super.overridePendingTransition(0, 0);
        hideNavigationBar();
        initStartupState();
    }

    @Override
    public void onDestroy() {
        // Removes any pending fallback so it cannot navigate from a destroyed activity.
        MainThreadHelper.getInstance().removeCallbacks(checkRootRunnable);
        super.onDestroy();
    }
}
