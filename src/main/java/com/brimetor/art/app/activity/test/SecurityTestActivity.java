package com.brimetor.art.app.activity.test;

import android.view.View;
import android.widget.TextView;

import art.i8.slhn.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimetor.art.base.widgets.TopTitleBarView;

import oa.BaseMvpActivity;

import ya.BasePresenter;
import ya.BaseView;

/**
 * Screen built on R.layout.activity_security_test that shows the sample plaintext. Its views and
 * button clicks are wired by SecurityTestActivity_ViewBinding.
 */
public class SecurityTestActivity extends BaseMvpActivity {

    @BindView
    public TopTitleBarView tbv_top_tool_bar;
    @BindView
    public TextView tv_source_data;
    @BindView
    public TextView tv_encrypt;
    @BindView
    public TextView tv_encrypt_data;
    @BindView
    public TextView tv_decrypt_data;

    public String encryptedText = "";
    public String decryptedText = "";

    public String publicKey =
            "";

    public String plainData = "{\"name\":\"小明\", \"sex\":\"男\", \"age\":\"18\"}";

    public String privateKey =
            "";

    public String lastResult = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_test;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void initView() {
        // tv_source_data must already be bound here, or this call throws.
        tv_source_data.setText("待加密数据：" + plainData);
        refreshState();
    }

    @Override
    public void initListener() {
        tbv_top_tool_bar.setLeftClick(this::onBackClick);
    }

    /**
     * Shared handler for all eight buttons bound in SecurityTestActivity_ViewBinding. The clicked
     * view's id is what tells them apart.
     */
    @OnClick
    public void onViewClick(View view) {
        view.getId();
    }

    private void onBackClick(View view) {
        finish();
    }

    public final void refreshState() {
    }
}
