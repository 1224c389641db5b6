package com.brimetor.art.app.activity.test;

import android.view.View;
import android.widget.TextView;

import art.i8.slhn.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimetor.art.base.widgets.TopTitleBarView;

import mvp.BaseMvpActivity;

import mvp.BasePresenter;
import mvp.BaseView;

/**
 * Screen built on R.layout.activity_security_test that shows the sample plaintext. Its views and
 * button clicks are wired by SecurityTestActivity_ViewBinding.
 */
public class SecurityTestActivity extends BaseMvpActivity {

    @BindView(R.id.tbv_top_tool_bar)
    public TopTitleBarView tbv_top_tool_bar;
    @BindView(R.id.tv_source_data)
    public TextView tv_source_data;
    @BindView(R.id.tv_encrypt)
    public TextView tv_encrypt;
    @BindView(R.id.tv_encrypt_data)
    public TextView tv_encrypt_data;
    @BindView(R.id.tv_decrypt_data)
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
    public BaseView getMvpView() {
        return null;
    }

    @Override
    public void initView() {
        // tv_source_data must already be bound here, or this call throws.
        tv_source_data.setText("待加密数据：" + plainData);
        refreshState();
    }

    @Override
    public void bindListeners() {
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
