/*
 * Phone-and-code login screen: the user types an 11-digit number, requests a code (optionally
 * after a GeeTest check), enters it and logs in through LoginPresenter, which calls back
 * onCodeSent, onLoginSuccess or showError. The view binding built in createContentView is read by
 * most other methods, and a shared 60-second countdown guards the send-code button. Opening the
 * screen clears any earlier login. Success stores the login data, runs actions queued for login,
 * starts the chat login, posts an event and closes the screen. Neither request is sent while the
 * agreement checkbox is unticked.
 */
package com.brimetor.art.uc.activity;

import art.i8.slhn.R;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrovio.basemodule.utils.BaseTextViewUtilsKt;
import com.brimetor.api.uc.bean.LoginInfoBean;
import com.brimetor.art.uc.databinding.ActivityLoginBinding;
import com.libs.platform.sdk.manager.GeeTestManager;

import user.UserManager;
import app.router.ActionRegistry;
import chat.UserChatHelper;
import app.config.AppConfigManager;
import event.EventMessage;
import mvp.BaseMvpActivity;
import org.greenrobot.eventbus.EventBus;
import app.prefs2.UserHawkPrefs;
import app.user.LoginPresenter;
import app.prefs.UnclearStore;
import app.util2.ToastUtils;
import app.util2.CountdownController;
import app.util2.LogUtils;
import app.common.ActivityUtils;
import app.common.FontLoader;
import app.common.MainThreadHelper;
import app.common.ProtocolTips;
import app.util3.ContextKt;
import app.util3.ImmersionKt;
import app.util3.ScreenUtils;
import app.util3.TextViewUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/module_uc/activity/loginActivity")
public class LoginActivity extends BaseMvpActivity<LoginPresenter, LoginPresenter.LoginView> implements LoginPresenter.LoginView {

    /**
     * Stays empty unless the launch extras carry pageNameFromFlutter; getString returns null when
     * the key is absent, which TextUtils.isEmpty treats like empty.
     */
    public String pageNameFromFlutter = "";
    public GeeTestManager geeTestManager;
    public ActivityLoginBinding binding;

    /**
     * Counts 60,000 ms in 1,000 ms ticks and drives the send-code label; cancelCountDown restarts
     * it for each send request, while handleLoginSuccess and onDestroy stop it.
     */
    public final CountdownController countDownTimer = new CountdownController(60 * 1000, 1000, new CountdownController.CountdownListener() {
        @Override
        public void onTick(long millisUntilFinished) {
            if (binding.textView2 != null) {
                binding.textView2.setTextColor(getResources().getColor(R.color.text_disabled));
                binding.textView2.setEnabled(false);
                // Integer division drops the fraction: 42,500 ms left shows as 42, so the label
                // counts whole seconds while the button stays disabled.
                String valueOf = String.valueOf(millisUntilFinished / 1000);
                binding.textView2.setText(String.format("%ss后重新发送", valueOf));
            }
        }

        @Override
        public void onFinish() {
            // When the count ends, the button is re-enabled with a resend label and the highlight
            // color.
            if (binding.textView2 != null) {
                binding.textView2.setEnabled(true);
                binding.textView2.setText("重新发送");
                binding.textView2.setTextColor(getResources().getColor(R.color.text_highlight));
            }
        }
    });


    private void onBackClick(View view){
        finish();
    }

    /**
     * The clear icon shows only when the trimmed field is non-empty and focused; losing focus
     * always hides it.
     */
    private void onAccountFocusChange(View view, boolean hasFocus){
        String inputPhone = binding.editText2.getText().toString().trim();
        boolean isShow = false;
        if (!inputPhone.isEmpty()) {
            if (hasFocus) {
                isShow = true;
            }
        }
        binding.imageView2.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void clearAccount(View view){
        binding.editText2.setText("");
        binding.imageView2.setVisibility(View.GONE);
    }

    private void onPasswordFocusChange(View view, boolean hasFocus){
        String inputPsd = binding.editText3.getText().toString().trim();
        boolean change = false;
        if (!inputPsd.isEmpty()) {
            if (hasFocus) {
                change = true;
            }
        }
        binding.imageView1.setVisibility(change ? View.VISIBLE : View.GONE);
    }

    private void clearPassword(View view){
        binding.editText3.setText("");
        binding.imageView1.setVisibility(View.GONE);
    }

    /**
     * Lets a tap on the surrounding row flip the checkbox, which in turn fires onAgreementChanged.
     */
    private void toggleAgreement(View view){
        binding.checkBox.setChecked(!binding.checkBox.isChecked());
    }

    /**
     * The layout is visible only while the agreement is unticked.
     */
    private void onAgreementChanged(CompoundButton buttonView, boolean isChecked){
        binding.relativeLayout.setVisibility(isChecked ? View.GONE : View.VISIBLE);
    }

    /**
     * The keyboard is hidden even when the click is then ignored because the agreement is
     * unticked. editText2, editText3 and editText1 supply the three arguments in that order, and
     * only editText2 and editText3 are checked by isInputValid.
     */
    private void onLoginClick(View view) {
        BaseTextViewUtilsKt.hideSoftInputAdjustPan(binding.editText3);
        if (!binding.checkBox.isChecked()) {
            return;
        }
        String phone = binding.editText2.getText().toString().trim();
        String psd = binding.editText3.getText().toString().trim();
        String code = binding.editText1.getText().toString().trim();
        if (isInputValid(phone, psd)) {
            getPresenter().loginByCode(phone, psd, code);
        }
    }

    private void onSendCodeClick(View view) {
        ActivityUtils.hideKeyboard(binding.editText2);
        String phone = binding.editText2.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入手机号码!");
            return;
        }

        // A number counts as valid only if it starts with 1 and has exactly 11 characters; other
        // numbers get the error toast, while an unticked agreement returns with no message.
        if (phone.startsWith("1") && phone.length() == 11) {
            if (!binding.checkBox.isChecked()) {
                return;
            }

            // GeeTest runs only when both config flags are on, and its result map goes into the
            // request; otherwise an empty map is sent.
            if (AppConfigManager.getInstance().isGTCaptchaEnabled() && AppConfigManager.getInstance().isGeetestSmsEnabled()) {
                geeTestManager.startVerify(new GeeTestManager.GeeTestCallback() {
                    @Override
                    public void onSuccess(boolean success, Map<String, Object> result) {
                        // The countdown restarts as soon as verification passes, before the
                        // request is made.
                        cancelCountDown();
                        getPresenter().sendVerifyCode(phone, result);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        // On failure neither the countdown nor the request starts, so the user can
                        // tap again.
                        ToastUtils.showToast("验证失败请重试");
                    }
                });
            } else {
                cancelCountDown();
                getPresenter().sendVerifyCode(phone, Collections.emptyMap());
            }
        } else {
            ToastUtils.showToast("请输入正确的手机号码");
        }
    }

    private void requestPhoneFocus() {
        // Focus goes to the phone field when it is empty, otherwise to editText3; a phone restored
        // in initView therefore moves focus straight to the second field.
        ActivityUtils.showInput(this, binding.editText2.length() == 0 ? binding.editText2 : binding.editText3);
    }

    /**
     * Requires an 11-character phone and a 6-character second value, both already trimmed by
     * callers: 11 digits with 123456 passes, while 11 digits with 12345 fails. The text watchers
     * also use the result to enable the login button.
     */
    public final boolean isInputValid(String phone, String psd) {
        return !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(psd) && phone.length() == 11 && psd.length() == 6;
    }

    /**
     * Drops any stored user and posts event 10001002 for other listeners.
     */
    public void clearLoginState() {
        UserManager.getInstance().clear();
        EventBus.getDefault().post(new EventMessage<>(10001002));
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onLoginSuccess(LoginInfoBean loginInfo) {
        LogUtils.info("##### LoginActivity_loginSuccess loginInfo: " + loginInfo);
        handleLoginSuccess("", loginInfo);
    }

    @Override
    public void initData() {
        // Runs before the extras are read, so a user reaching this screen starts logged out.
        clearLoginState();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && !bundle.isEmpty()) {
            pageNameFromFlutter = bundle.getString("pageNameFromFlutter");
        }

        SpannableStringBuilder buildProtocolTips = ProtocolTips.buildProtocolTips(TextViewUtil.getColor(this, R.color.protocol_link));
        binding.textView4.setText(buildProtocolTips);
        binding.textView4.setMovementMethod(LinkMovementMethod.getInstance());
        // Color 0 is fully transparent, so tapping a protocol link leaves no highlight.
        binding.textView4.setHighlightColor(0);

        // The 150 ms delay posts the focus request to run after this setup returns rather than
        // inline.
        MainThreadHelper.getInstance().postDelayed(this::requestPhoneFocus, 150);
    }

    @Override
    public void onCodeSent() {
        // After a code is sent, the keyboard opens on editText3.
        ActivityUtils.showInput(this, binding.editText3);
    }

    /**
     * nickname is not read. The trimmed phone is saved under long_user_name_key before the null
     * check, so initView can restore it even when loginInfo is null; a null loginInfo ends the
     * method there, leaving the screen open.
     */
    public final void handleLoginSuccess(String nickname, LoginInfoBean loginInfo) {
        String phone = binding.editText2.getText().toString().trim();
        UnclearStore.getInstance().put("long_user_name_key", phone);
        if (loginInfo == null) {
            return;
        }
        countDownTimer.cancelTimer();
        UserManager.getInstance().saveLoginInfo(
                loginInfo.getToken(),
                loginInfo.isHasMobile(),
                loginInfo.isHasWallet(),
                loginInfo.getUserInfo());
        UserHawkPrefs.INSTANCE.setUserId(loginInfo.getUserInfo().getUserId());

        if (!TextUtils.isEmpty(pageNameFromFlutter)) {
            Map<String, Object> data = new HashMap<>();
            data.put("uid", UserManager.getInstance().getUserId());
            data.put("token", UserManager.getInstance().getToken());
        }

        // run the actions that were waiting for a login
        List<ActionRegistry.ActionItem> registry = ActionRegistry.INSTANCE.getActions(1);
        // Actions registered under key 1 run in list order, each invoking its action and then its
        // success hook; every item is cast to ExtendedAction.
        if (!registry.isEmpty()) {
            for (ActionRegistry.ActionItem item : registry) {
                ((ActionRegistry.ExtendedAction) item).getAction().invoke();
                ((ActionRegistry.ExtendedAction) item).runOnSuccess();
            }
        }

        // Chat login is skipped when the stored user id is empty.
        if (!UserManager.getInstance().getUserId().isEmpty()) {
            UserChatHelper.INSTANCE.login(this, UserManager.getInstance().getUserId());
        }
        // Event 10001001 is posted just before finish, after all the state above is saved.
        EventBus.getDefault().post(new EventMessage<>(10001001));
        finish();
    }

    /**
     * Cancels and then starts the countdown again, so each call gives a fresh 60-second count.
     */
    public final void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancelTimer();
            countDownTimer.start();
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public void bindListeners() {
        binding.imageView4.setOnClickListener(v -> onBackClick(v));

        binding.editText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = binding.editText2.getText().toString().trim();
                String psd = binding.editText3.getText().toString().trim();
                boolean isInput = isInputValid(phone, psd);
                binding.textView3.setEnabled(isInput);
                // Unlike the focus listener, this shows the clear icon whenever the phone is
                // non-empty, focused or not.
                binding.imageView2.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
            }
        });
        binding.editText2.setOnFocusChangeListener((v, hasFocus) -> onAccountFocusChange(v, hasFocus));
        binding.imageView2.setOnClickListener(v -> clearAccount(v));

        binding.editText3.setOnFocusChangeListener((v, hasFocus) -> onPasswordFocusChange(v, hasFocus));
        binding.imageView1.setOnClickListener(v -> clearPassword(v));

        binding.editText3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = binding.editText2.getText().toString().trim();
                String psd = binding.editText3.getText().toString().trim();
                boolean isInput = isInputValid(phone, psd);
                // The login button tracks isInputValid on every edit of either field.
                binding.textView3.setEnabled(isInput);
                binding.imageView1.setVisibility(TextUtils.isEmpty(psd) ? View.GONE : View.VISIBLE);
                // The keyboard closes as soon as both fields become valid, for example when the
                // sixth character of the second field is typed.
                if (isInput) {
                    ActivityUtils.hideKeyboard(LoginActivity.this);
                }
            }
        });

        binding.linearLayout1.setOnClickListener(v -> toggleAgreement(v));
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onAgreementChanged(buttonView, isChecked));
        binding.textView3.setOnClickListener(v -> onLoginClick(v));
        binding.textView2.setOnClickListener(v -> onSendCodeClick(v));
    }

    @Override
    public int getLayoutId() {
        // No layout resource is given; the content comes from the binding in createContentView.
        return 0;
    }

    @Override
    public View createContentView() {
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setupWindow();
        ImmersionKt.setStatusBarDarkFont(this, false);

        ImmersionKt.setTitleBarPadding(this, binding.imageView4);
        ContextKt.setSizeRatio(binding.imageView3, ScreenUtils.getScreenWidth(), 2.142857F);
        TextViewUtil.setPadding(binding.linearLayout2, TextViewUtil.getColor(this, R.color.input_background),
                ScreenUtils.dpToPx(16),ScreenUtils.dpToPx(16));

        binding.editText2.setTypeface(FontLoader.getBlackFont());
        binding.editText3.setTypeface(FontLoader.getBlackFont());

        // Restores the phone saved by handleLoginSuccess; a non-String value is ignored.
        Object phone = UnclearStore.getInstance().get("long_user_name_key");
        if (phone instanceof String) {
            binding.editText2.setText((String) phone);
        }

        geeTestManager = new GeeTestManager().initWithOwner(this, "YOUR_GEETEST_CAPTCHA_ID");
    }

    private void setupWindow() {
        // The keyboard resizes the page, so the code and login fields stay above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer write into a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancelTimer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ActivityUtils.hideKeyboard(this);
    }

    @Override
    public void showError(String msg) {
        // Presenter errors appear as a toast, and the countdown controller's onFinish is then
        // called directly rather than by the timer.
        ToastUtils.showToast(msg);
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }
    }

    @Override
    public LoginPresenter.LoginView getMvpView() {
        return this;
    }
}
