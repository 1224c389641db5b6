/*
 * Opens a typed URL either in the built-in WebView on this screen or on a separate web page
 * reached through ArouterNavigator. onCreate sets the layout and calls init, which looks up the
 * views, fills the input with lastUrl and wires the two buttons. Each button trims the input,
 * stores it in lastUrl and then loads it in its own way.
 */
package com.brimetor.art.app.activity.test;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import art.i8.slhn.R;

import app.util2.ToastUtils;

import router.ArouterNavigator;

public class WebViewTestActivity extends AppCompatActivity {


    public WebView webView;
    public Button btnWebView;
    public Button btnWebViewTencent;
    public EditText inputUrl;

    /**
     * Starts empty on each new instance, so init shows a blank input on every fresh creation.
     */
    public String lastUrl = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_test);
        init();
    }

    public final void init() {
        webView = (WebView) findViewById(R.id.webview);
        inputUrl = (EditText) findViewById(R.id.ett_input);
        btnWebView = findViewById(R.id.btn_webview);
        btnWebViewTencent = findViewById(R.id.btn_webview_tencent);


        // --------------- init url
        inputUrl.setText(lastUrl);

        // --------------- init btn event
        btnWebView.setOnClickListener(this::openNativeUrl);
        btnWebViewTencent.setOnClickListener(this::openX5Url);
    }


    private void openNativeUrl(View view) {
        ToastUtils.showToast("原生打开URL");

        // Trimmed so that stray spaces around a pasted address do not reach loadUrl.
        lastUrl = inputUrl.getText().toString().trim();

        webView.loadUrl(lastUrl);
    }

    private void openX5Url(View view) {
        ToastUtils.showToast("X5WebView打开URL");

        lastUrl = inputUrl.getText().toString().trim();

        // The address travels under the key "url", together with the fixed route path below.
        Bundle bundle = new Bundle();
        bundle.putString("url", lastUrl);
        ArouterNavigator.navigate(
                this,
                "/module_x5_web/activity/commonWebActivity",
                bundle);
    }
}
