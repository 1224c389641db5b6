/*
 * Shows one persisted flag, IS_SHOW_ENV_DIALOG, as an on/off switch image and lets the user toggle
 * it. initData reads the flag from SafeStorage into showEnvDialog. Each tap on the image flips the
 * field, writes it back under the same key and repaints the image, so the field, the store and the
 * picture stay in step.
 */
package com.brimetor.art.app.activity.test;

import android.view.View;
import android.widget.ImageView;

import art.i8.slhn.R;

import butterknife.BindView;

import com.brimetor.art.base.widgets.TopTitleBarView;

import app.prefs.SafeStorage;

import mvp.BaseMvpActivity;

import mvp.BasePresenter;
import mvp.BaseView;

public class TestConfigActivity extends BaseMvpActivity {


    @BindView(R.id.tbv_top_tool_bar)
    public TopTitleBarView mTbvTopToolBar;

    @BindView(R.id.iv_api_env_dialog_switch)
    public ImageView mIvApiEnvDialogSwitch;

    /**
     * Matches the storage default used below, so before initData runs the field agrees with an
     * unset key.
     */
    public boolean showEnvDialog = true;


    @Override
    public int getLayoutId() {
        return R.layout.activity_test_config;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView getMvpView() {
        return null;
    }

    @Override
    public void initData() {

        super.initData();

        // Falls back to TRUE when the key has never been written. The cast expects the Boolean
        // that onSwitchClick stores.
        showEnvDialog = (Boolean) SafeStorage.getInstance().getOrDefault("IS_SHOW_ENV_DIALOG", Boolean.TRUE);

        updateSwitchImage();
    }

    public final void updateSwitchImage() {

        // true shows the open image and false shows the closed one.
        int resId = showEnvDialog ? R.mipmap.ic_setting_switch_open : R.mipmap.ic_setting_switch_close;

        mIvApiEnvDialogSwitch.setImageResource(resId);
    }

    @Override
    public void initView() {
        mTbvTopToolBar.setLeftClick(this::onBackClick);
    }

    @Override
    public void bindListeners() {

        mIvApiEnvDialogSwitch.setOnClickListener(this::onSwitchClick);

    }

    private void onSwitchClick(View view) {

        showEnvDialog = !showEnvDialog;

        // Saved on every tap, so the next initData restores the last choice.
        SafeStorage.getInstance().put("IS_SHOW_ENV_DIALOG", showEnvDialog);

        updateSwitchImage();

    }

    private void onBackClick(View v) {
        finish();
    }
}
