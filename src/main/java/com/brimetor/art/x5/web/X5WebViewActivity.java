/*
 * Hosts a web page fragment and picks its display mode from the query of the "url" extra. onCreate
 * parses that query, sets fullscreen, landscape and game flags, writes options into the extras
 * bundle, then creates X5WebViewFragment with that bundle and commits it at once. Back presses go
 * to the fragment's handleBackNavigation, and finish drops the exit animation for game pages.
 */
package com.brimetor.art.x5.web;

import art.i8.slhn.R;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.brimetor.art.x5.web.x5webview.view.X5WebViewFragment;

import app.util2.LinkUtils;

import java.util.Map;
import java.util.Objects;

import mvp.BaseMvpActivity;


import mvp.BasePresenter;
import mvp.BaseView;

@Route(path = "/module_x5_web/activity/commonWebActivity")
public class X5WebViewActivity extends BaseMvpActivity {

    /**
     * Kept so finish can test the same query; stays null when the intent had no extras.
     */
    public String pageUrl;
    public Fragment currentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_x5_web_view;
    }

    @Override
    public void initView() {
    }

    @Override
    public void finish() {
        super.finish();

        Map<String, String> queryMap = LinkUtils.parseQuery(pageUrl);
        // For game=1 the transition is set to no animation, after super.finish has run.
        if (queryMap.containsKey("game") && Objects.equals(queryMap.get("game"), "1")) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void initImmersion() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
    }

    @Override
    public void onBackPressed() {
        if (currentFragment instanceof X5WebViewFragment) {
            ((X5WebViewFragment) currentFragment).handleBackNavigation();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // With no extras no fragment is added, so currentFragment stays null and back presses fall
        // through to the default handling.
        if (null == bundle || bundle.isEmpty()) {
            return;
        }

        pageUrl = bundle.getString("url", "");
        Map<String, String> queryMap = LinkUtils.parseQuery(pageUrl);
        // 横屏展示
        if (queryMap.containsKey("orientation") && Objects.equals(queryMap.get("orientation"), "1")) {
            enterFullScreen();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // 游戏页面处理
        if (queryMap.containsKey("game") && Objects.equals(queryMap.get("game"), "1")) {
            bundle.putBoolean("web_page_run_game", true);

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            bundle.putBoolean("web_page_full_screen", true);
            bundle.putBoolean("isShowTopTitlePanel", false);
        } else {
            // 全屏面板
            if (queryMap.containsKey("is_full_screen") && "1".equals(queryMap.get("is_full_screen"))) {
                applyFullScreenMode(bundle);
            } else {
                // 展示进度
                bundle.putBoolean("show_progress", true);
                // 非全屏
                bundle.putBoolean("web_page_full_screen", false);
            }
        }

        currentFragment = X5WebViewFragment.Companion.newInstance(bundle);
        // Commits synchronously, allowing state loss, so the fragment is already in place when
        // onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment).commitNowAllowingStateLoss();
    }

    /**
     * Enters fullscreen and marks the bundle for progress, full screen and no top title panel.
     */
    public final void applyFullScreenMode(Bundle bundle) {
        enterFullScreen();
        // 展示进度
        bundle.putBoolean("show_progress", true);
        // 全屏
        bundle.putBoolean("web_page_full_screen", true);
        // 不展示顶部标题面板
        bundle.putBoolean("isShowTopTitlePanel", false);
    }

    @Override
    public void initData() {

    }

    /**
     * No presenter or MVP view is provided; both methods return null.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView getMvpView() {
        return null;
    }

}
