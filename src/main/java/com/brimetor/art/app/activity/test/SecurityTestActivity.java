/*
 * Runs an on-device RSA and AES round-trip check from a screen of buttons. The keys, the last
 * ciphertext, the last decrypted text and a status line are kept as fields. Every button lands in
 * onViewClick, which picks a branch by view id, writes those fields and then calls refreshState to
 * copy them into three text views. Encrypt buttons fill encryptedText and decrypt buttons read it
 * back, so a decrypt only makes sense after the matching encrypt. Key generation has to come
 * first, because every other button is refused while publicKey is empty.
 */
package com.brimetor.art.app.activity.test;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import art.i8.slhn.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brimetor.art.base.widgets.TopTitleBarView;

import crypto.CryptoUtils;

import java.security.GeneralSecurityException;

import mvp.BaseMvpActivity;

import mvp.BasePresenter;
import mvp.BaseView;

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

    /**
     * These two strings are shared between branches: the encrypt that ran last decides what the
     * next decrypt or envelope parse receives. Generating keys clears both.
     */
    public String encryptedText = "";
    public String decryptedText = "";

    public String publicKey =
            "";

    /**
     * Fixed JSON sample. Every encrypt branch uses it as input, and the compare button checks
     * decryptedText against it.
     */
    public String plainData = "{\"name\":\"小明\", \"sex\":\"男\", \"age\":\"18\"}";

    public String privateKey =
            "";

    /**
     * Status line shown in tv_encrypt. The key guard, each branch and the catch set it before
     * refreshState runs.
     */
    public String lastResult = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_test;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null because this screen uses no presenter; all of its state lives in this
        // activity's fields.
        return null;
    }

    @Override
    public BaseView getMvpView() {
        return null;
    }

    @Override
    public void initView() {
        // Shown once only, because the sample never changes and refreshState does not rewrite this
        // view.
        tv_source_data.setText("待加密数据：" + plainData);
        // Paints the initial blank status and data lines.
        refreshState();
    }

    @Override
    public void bindListeners() {
        tbv_top_tool_bar.setLeftClick(this::onBackClick);
    }

    @OnClick
    public void onViewClick(View view) {
        int id = view.getId();
        // Guards every button except key generation. It sets a prompt to generate keys first and
        // repaints, without touching any key or data field.
        if (id != R.id.btn_generate_secret_key && TextUtils.isEmpty(publicKey)) {
            lastResult = "请先生成密钥";
            refreshState();
            return;
        }
        try {
            if (id == R.id.btn_generate_secret_key) {
                // The pair is made here, at run time; no key is kept in the source
                String[] pair = CryptoUtils.generateRsaKeyPair();
                // pair[0] is taken as the public key and pair[1] as the private key, and every
                // branch below relies on that order.
                publicKey = pair[0];
                privateKey = pair[1];
                // Any old ciphertext and plaintext belong to the previous pair, so they are
                // cleared rather than left to be decrypted with the new keys.
                encryptedText = "";
                decryptedText = "";
                lastResult = "密钥已生成";
            } else if (id == R.id.btn_public_encrypt) {
                encryptedText = CryptoUtils.rsaEncrypt(plainData, publicKey);
                lastResult = "公钥加密";
            } else if (id == R.id.btn_private_decrypt) {
                decryptedText = CryptoUtils.rsaDecrypt(encryptedText, privateKey);
                lastResult = "私钥解密";
            } else if (id == R.id.btn_private_encrypt) {
                // This result is meant to be undone by the public-key decrypt branch, which is the
                // reverse pairing of the two branches above.
                encryptedText = CryptoUtils.rsaPrivateEncrypt(plainData, privateKey);
                lastResult = "私钥加密";
            } else if (id == R.id.btn_public_decrypt) {
                decryptedText = CryptoUtils.rsaPublicDecrypt(encryptedText, publicKey);
                lastResult = "公钥解密";
            } else if (id == R.id.btn_test_encrypt) {
                // A request as BaseApiManager seals it: a random AES key for the data, the key sealed with RSA
                String aesKey = CryptoUtils.randomString(16);
                // The true argument makes fastjson keep insertion order, so encryptKey is written
                // before encryptData.
                JSONObject envelope = new JSONObject(true);
                envelope.put("encryptKey", CryptoUtils.rsaEncrypt(aesKey, publicKey));
                envelope.put("encryptData", CryptoUtils.aesEncrypt(aesKey, plainData));
                encryptedText = envelope.toJSONString();
                lastResult = "请求加密";
            } else if (id == R.id.btn_test_decrypt) {
                // Expects encryptedText to hold an envelope from the branch above. Any exception
                // from the parse, a missing key or the crypto calls ends in the catch below.
                JSONObject envelope = JSON.parseObject(encryptedText);
                String aesKey = CryptoUtils.rsaDecrypt(envelope.getString("encryptKey"), privateKey);
                decryptedText = CryptoUtils.aesDecrypt(aesKey, envelope.getString("encryptData"));
                lastResult = "请求解密";
            } else if (id == R.id.btn_get_decrypt) {
                // Compares with exact string equality. If no decrypt has run, decryptedText is
                // still blank and the result is reported as not matching.
                lastResult = plainData.equals(decryptedText) ? "解密结果与原文一致" : "解密结果与原文不一致";
            }
        } catch (GeneralSecurityException | RuntimeException e) {
            // Checked crypto errors and runtime failures such as bad JSON both become a status
            // line carrying the exception message, and the screen stays open.
            lastResult = "失败：" + e.getMessage();
        }
        // Runs after a success, after a failure and for an unmatched id alike, so the views always
        // reflect the fields.
        refreshState();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Copies the status and both data fields into their views, with a fixed label in front of each
     * data field.
     */
    public final void refreshState() {
        tv_encrypt.setText(lastResult);
        tv_encrypt_data.setText("加密数据：" + encryptedText);
        tv_decrypt_data.setText("解密数据：" + decryptedText);
    }
}
