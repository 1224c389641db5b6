/*
 * An activity that takes a name and an ID number, submits them through AuthPresenter, and gets
 * back a request number and a face-capture URL. It then asks for camera and related permissions
 * and opens that URL in a web activity. When the web page reports back through WebViewManager, an
 * event with code 10001031 is posted, and onMessageEvent schedules sendAuthCode, which uses the
 * stored requestNo. onCodeLoaded then maps a status string to the processing, failed or success
 * view. renderUserInfo fills the inputs from UserManager with masked values and picks a view from
 * the stored status. The realName, idNumber and requestNo fields carry values between these steps.
 */
package com.brimetor.art.uc.activity;

import art.i8.slhn.R;
import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import mvp.BaseMvpActivity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brimetor.api.uc.bean.AuthenticationInfoBean;
import com.brimetor.api.uc.bean.UserInfoBean;
import com.brimetor.art.base.manager.WebViewManager;

import app.common.ActivityUtils;
import app.common.DialogHelper;
import app.common.MainThreadHelper;
import app.common.PermissionUtils;
import app.common.StringMasker;

import app.config.AppConfigManager;

import event.EventMessage;

import app.util3.ImmersionKt;

import java.util.Locale;

import app.util2.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.user.AuthPresenter;


import router.ArouterNavigator;

import app.util2.ToastUtils;
import app.view.ViewUtils;

import user.UserManager;

/**
 * 实名认证页面：录入姓名与身份证号，发起人脸识别认证，并根据认证状态切换展示视图。
 */
@Route(path = "/module_uc/activity/realNameCertActivity")
public class RealNameCertActivity extends BaseMvpActivity<AuthPresenter, AuthPresenter.AuthView> implements AuthPresenter.AuthView {

    @BindView(R.id.tbv_top_tool_bar)
    public Toolbar mTbvTopToolBar;
    @BindView(R.id.tv_top_tool_bar_title)
    public TextView mTbvTopToolBarTitle;
    @BindView(R.id.iv_top_tool_bar_back)
    public ImageView mTbvTopToolBarBack;

    @BindView(R.id.view_real_name_cert_input)
    public View viewRealNameCertInput;
    @BindView(R.id.met_real_name_input)
    public EditText mMetRealNameInput;
    @BindView(R.id.met_identity_number_input)
    public EditText mMetIdentityNumberInput;
    @BindView(R.id.met_mobile_phone_input)
    public TextView mMetMobilePhoneInput;
    @BindView(R.id.tv_bind_band_tips)
    public TextView mTvBindBandTips;
    @BindView(R.id.btn_cert_confirm)
    public Button mBtnCertConfirm;

    @BindView(R.id.view_real_name_cert_complete)
    public View viewRealNameCertComplete;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_id_number)
    public TextView mTvIdNumber;

    @BindView(R.id.view_real_name_cert_result)
    public View viewRealNameCertResult;
    @BindView(R.id.tv_cert_result_title)
    public TextView mTvCertResultTitle;
    @BindView(R.id.tv_cert_result_tips)
    public TextView mTvCertResultTips;
    @BindView(R.id.iv_cert_result_icon)
    public ImageView mIvCertResultIcon;
    @BindView(R.id.btn_cert_result_operate)
    public Button mBtnCertResultOperate;

    @BindView(R.id.view_real_name_cert_default)
    public View viewRealNameCertDefault;


    /**
     * Unmasked name and ID. renderUserInfo sets them from stored user info. validateInputs
     * overwrites them only with typed text that contains no '*'. onRetryClick writes them back
     * into the inputs.
     */
    public String realName;
    public String idNumber;
    public String mobile;
    /**
     * Set only in showAuthInfo and read by sendAuthCode, so it stays null until a non-null
     * AuthenticationInfoBean has arrived.
     */
    public String requestNo;

    /**
     * One shared Runnable instance lets removeCallbacks cancel a pending post before a new one is
     * queued. A fresh method reference on each call would be a different object and would not
     * match.
     */
    public final Runnable sendAuthCodeTask = this::sendAuthCode;

    @Override
    public AuthPresenter createPresenter() {
        return new AuthPresenter();
    }

    @Override
    public AuthPresenter.AuthView getMvpView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_activity_real_name_cert;
    }

    @Override
    public boolean showDefaultToolbar() {
        return false;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initView() {
        initBaseView();
        ImmersionKt.setStatusBarDarkFont(this, true);
        ImmersionKt.setTitleBarPadding(this, mTbvTopToolBar);

        // This local shadows the mobile field. The field is only assigned in validateInputs.
        String mobile = UserManager.getInstance().getMobile();
        mMetMobilePhoneInput.setText(StringMasker.maskMobile(mobile));

        // When the configured tip is empty, the tip text from the layout is left in place.
        String certifyTip = AppConfigManager.getInstance().getCertifyTip();
        if (!TextUtils.isEmpty(certifyTip)) {
            ViewUtils.setText(mTvBindBandTips, certifyTip);
        }
    }

    @Override
    public void bindListeners() {
        mTbvTopToolBarBack.setOnClickListener(this::onBackClick);
        viewRealNameCertDefault.setOnClickListener(this::onDefaultViewClick);
        mMetRealNameInput.addTextChangedListener(textWatcher);
        mMetIdentityNumberInput.addTextChangedListener(textWatcher);
        // All three watchers call updateConfirmButtonState, but only the name and ID fields decide
        // the button state.
        mMetMobilePhoneInput.addTextChangedListener(textWatcher);
        mBtnCertConfirm.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On ACTION_DOWN, a touch outside the focused EditText clears its focus and hides the
        // keyboard, then dispatch continues as usual. Other actions go straight to the window and
        // fall back to onTouchEvent when the window does not consume them.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, event)) {
                if (v != null && v instanceof EditText) {
                    ((EditText) v).clearFocus();
                    // Losing focus also runs onMaskedFieldFocusChange on masked fields, which puts
                    // the masked text back if the field was left empty.
                    ActivityUtils.hideKeyboard(v);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        } else {
            return onTouchEvent(event);
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Nothing in this class makes this view visible again.
     */
    private void onDefaultViewClick(View v) {
        viewRealNameCertDefault.setVisibility(View.GONE);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateConfirmButtonState();
        }
    };

    private void onConfirmClick(View v) {
        if (validateInputs()) {
            // Reached only after validateInputs succeeds. The "认证" button sends the stored
            // realName and idNumber, not the field text. For example, a field still showing a
            // masked name keeps the value that renderUserInfo stored.
            DialogHelper.showTextDialog(this, "确认认证?", "认证成功后，实名信息将无法修改，请核实无误后再提交", true, "返回", "认证", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPresenter().loadAuthInfo(realName, idNumber, "");
                }
            });
        }
    }


    /**
     * Called with the outcome of the permission request made in showAuthInfo. The URL is the one
     * captured when that request was made.
     */
    private void onCameraPermissionResult(String gatherFaceUrl, Boolean granted) throws Throwable {
        // 输入格式都已经校验无误,打开H5人脸识别页面
        if (granted) {
            openFaceVerifyPage(gatherFaceUrl);
        } else {
            ToastUtils.showToast("请到【设置】-【应用管理】-【示例应用】页面开启摄像头及存储权限。");
        }
    }


    public static void onPermissionDenied(Object error) throws Throwable {
        ToastUtils.showToast("请到【设置】-【应用管理】-【示例应用】页面开启摄像头及存储权限。");
    }


    private void onRetryClick(View v) {
        mTbvTopToolBarTitle.setText("实名认证");

        viewRealNameCertComplete.setVisibility(View.GONE);
        viewRealNameCertResult.setVisibility(View.GONE);

        mMetRealNameInput.setText(realName);
        mMetIdentityNumberInput.setText(idNumber);
    }

    private void onSuccessBackClick(View v) {
        finish();
    }

    private void onProcessingBackClick(View v) {
        finish();
    }

    /**
     * The status argument is not read. Posting code 10001031 reaches this activity's own
     * onMessageEvent, because isRegisterEventBus returns true, and that schedules the result
     * query.
     */
    private void onFaceVerifyFinished(boolean status) {
        LogUtils.info("####### RealNameCertActivity_openFaceVerityPage ------- 实名认证回调  ---------");
        hideLoading();
        EventBus.getDefault().post(new EventMessage<>(10001031));
    }

    /**
     * 更新确认按钮的可用性。只有实名认证和身份证信息都不为空的情况下，按钮才能操作。
     */
    public final boolean updateConfirmButtonState() {
        // Only emptiness is checked here. The 18-character length rule applies only when
        // confirming in validateInputs.
        String realName = getInputText(mMetRealNameInput, false);
        if (TextUtils.isEmpty(realName)) {
            mBtnCertConfirm.setEnabled(false);
            return false;
        }

        // For example, " 1101 0119 9001 0112 3x" is trimmed, has its spaces removed and is
        // upper-cased to "11010119900101123X".
        String identityNumber = getInputText(mMetIdentityNumberInput, true).toUpperCase(Locale.US);
        if (TextUtils.isEmpty(identityNumber)) {
            mBtnCertConfirm.setEnabled(false);
            return false;
        }

        mBtnCertConfirm.setEnabled(true);
        return true;
    }

    /**
     * Returns false and shows a toast at the first failing check. A value containing '*' is the
     * masked display from renderUserInfo, so it passes without a length check and the stored real
     * value is kept.
     */
    public final boolean validateInputs() {
        String realNameInput = getInputText(mMetRealNameInput, false);
        if (TextUtils.isEmpty(realNameInput)) {
            ToastUtils.showToast("请输入你的姓名");
            return false;
        }
        if (!realNameInput.contains("*")) {
            this.realName = realNameInput;
        }

        String identityNumberInput = getInputText(mMetIdentityNumberInput, true).toUpperCase(Locale.US);
        if (TextUtils.isEmpty(identityNumberInput)) {
            ToastUtils.showToast("请输入身份证号");
            return false;
        }
        // Only the length is tested. For example, "1101011990" (10 characters) is rejected, while
        // "1****************X" is accepted because it is masked.
        if (!identityNumberInput.contains("*") && identityNumberInput.length() != 18) {
            ToastUtils.showToast("请输入正确的身份证号");
            return false;
        }
        if (!identityNumberInput.contains("*")) {
            idNumber = identityNumberInput;
        }

        mobile = UserManager.getInstance().getMobile();

        mBtnCertConfirm.setEnabled(true);

        return true;
    }

    /**
     * 打开自定义H5人脸识别页面，网页根据传入的URL进行人脸识别操作
     */
    public final void openFaceVerifyPage(String gatherFaceUrl) {
        LogUtils.info("####### RealNameCertActivity_openFaceVerityPage faceUrl: " + gatherFaceUrl);
        // Any value starting with "http" passes, including https. Anything else returns without
        // registering the callback or navigating.
        if (TextUtils.isEmpty(gatherFaceUrl) || !gatherFaceUrl.startsWith("http")) {
            return;
        }

        // The callback is registered before navigation so that completion in the web page reaches
        // onFaceVerifyFinished.
        WebViewManager.getInstance().setFaceVerifyCallback(status -> onFaceVerifyFinished(status));

        Bundle extras = new Bundle();
        extras.putString("url", gatherFaceUrl);
        extras.putInt("basicOpenWebActions", 1004);
        ArouterNavigator.navigate(this, "/module_x5_web/activity/commonWebActivity", extras);
    }

    /**
     * A null view yields "". The text is trimmed, and when stripSpaces is set only ASCII spaces
     * are removed. For example, " 110 101 " becomes "110101".
     */
    public final String getInputText(EditText editText, boolean stripSpaces) {
        if (editText == null) {
            return "";
        }
        String value = editText.getText().toString().trim();
        return stripSpaces ? value.replace(" ", "") : value;
    }

    /**
     * 查询认证结果之后，更新视图样式，
     *
     * @param status "1":认证中 ,"2":认证失败,"3":认证成功
     */
    @Override
    public void onCodeLoaded(String status) {
        // equals on the literal means a null status falls through. Values other than "1", "2" and
        // "3", such as "0", leave the view unchanged.
        if ("1".equals(status)) {
            showProcessingResult();
            return;
        }
        if ("2".equals(status)) {
            showFailedResult();
            return;
        }
        if ("3".equals(status)) {
            showSuccessResult();
        }
    }

    @Override
    public void showAuthInfo(AuthenticationInfoBean authenticationInfo) {
        // A null bean means no request number was returned. Loading is hidden, and sendAuthCode is
        // queued 3000 ms later with whatever requestNo an earlier reply left, which is null if
        // there was none.
        if (authenticationInfo == null) {
            hideLoading();
            //如果没有获取到请求流水号，延迟3秒再请求一次
            MainThreadHelper.getInstance().removeCallbacks(sendAuthCodeTask);
            MainThreadHelper.getInstance().postDelayed(sendAuthCodeTask, 3000);
            return;
        }
        //获取到请求流水号、人脸采集URL后，请求摄像头权限，打开H5页面
        String requestNo = authenticationInfo.getRequestNo();
        String gatherFaceUrl = authenticationInfo.getGatherFaceUrl();
        this.requestNo = requestNo;

        // The URL is captured by the grant lambda. A grant result goes to
        // onCameraPermissionResult, and an error goes to onPermissionDenied, which shows the same
        // settings toast.
        PermissionUtils.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE},
                granted -> onCameraPermissionResult(gatherFaceUrl, granted),
                error -> onPermissionDenied(error));
    }

    private void sendAuthCode() {
        getPresenter().sendCode(requestNo, 0);
    }

    @Override
    public void showError(String error) {
        // Empty or null messages are dropped. Any other message is shown in a closeable dialog.
        if (TextUtils.isEmpty(error)) {
            return;
        }
        DialogHelper.showCloseableDialog(this, "", error, true, true, "重新输入", -1, v -> onDialogRetryClick(v));
    }

    @Override
    public void showUserInfo(UserInfoBean userInfo) {
        // The passed bean is not read. renderUserInfo reads UserManager directly.
        dismissLoading();
        renderUserInfo();
    }

    public static void onDialogRetryClick(View v) {
    }

    public final void dismissLoading() {
        hideLoading();
    }

    /**
     * 初始化个人实名认证参数，默认展示实名认证
     */
    public void renderUserInfo() {
        // Status 3 shows the completion view. Status 1 or 2 shows the matching result view. Any
        // other status leaves only the input view, which is made visible in every case.
        mTbvTopToolBarTitle.setText("实名认证");

        int identityStatus = UserManager.getInstance().getRealNameStatus();
        UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
        String realName = userInfo == null ? "" : userInfo.getRealName();
        String idNumber = userInfo == null ? "" : userInfo.getRealId();
        boolean hasRealName = !TextUtils.isEmpty(realName);
        boolean hasIdNumber = !TextUtils.isEmpty(idNumber);

        // The EditTexts get masked text while the fields keep the unmasked values, so
        // validateInputs can tell masked input apart by its '*'.
        if (hasRealName && hasIdNumber) {
            this.realName = realName;
            bindMaskedText(mMetRealNameInput, StringMasker.maskAllButLast(realName));

            this.idNumber = idNumber;
            bindMaskedText(mMetIdentityNumberInput, StringMasker.maskEdges(idNumber, 1));
        }

        if (identityStatus == 3) {
            ViewUtils.setVisibility(viewRealNameCertComplete, View.VISIBLE);
            ViewUtils.setVisibility(viewRealNameCertResult, View.GONE);
            // setInputsEnabled inverts its argument, so passing true here makes both fields
            // non-editable with TYPE_NULL. The else branch passes false, which leaves them
            // editable.
            setInputsEnabled(hasRealName && hasIdNumber);

            if (realName != null && realName.length() > 0) {
                // Keeps only the first character. For example, "张三丰" becomes "张**".
                ViewUtils.setText(mTvName, realName.charAt(0) + "**");
            } else {
                ViewUtils.setText(mTvName, "");
            }
            ViewUtils.setText(mTvIdNumber, StringMasker.maskRange(idNumber, 6, 4));
        } else {
            ViewUtils.setVisibility(viewRealNameCertComplete, View.GONE);
            ViewUtils.setVisibility(viewRealNameCertResult, View.GONE);
            setInputsEnabled(false);

            if (identityStatus == 1) {
                showProcessingResult();
            } else if (identityStatus == 2) {
                showFailedResult();
            }
        }
        ViewUtils.setVisibility(viewRealNameCertInput, View.VISIBLE);
    }

    /**
     * The shown text applies maskMiddle to a value that is already masked. The focus listener
     * keeps that masked value so it can restore it later.
     */
    public final void bindMaskedText(final EditText editText, final String maskedValue) {
        if (editText == null) {
            return;
        }

        editText.setText(StringMasker.maskMiddle(maskedValue));
        editText.setOnFocusChangeListener((v, hasFocus) -> onMaskedFieldFocusChange(editText, maskedValue, v, hasFocus));
    }

    /**
     * When a field showing '*' gains focus, it is cleared so the user types a fresh value. When a
     * field loses focus while empty, it is refilled with maskEdges(maskedValue, 1). Typed text
     * without '*' is left alone.
     */
    public static void onMaskedFieldFocusChange(EditText editText, String maskedValue, View v, boolean hasFocus) {
        String currentText = editText.getText().toString();
        if (hasFocus && !TextUtils.isEmpty(currentText) && currentText.contains("*")) {
            ViewUtils.setInputText(editText, "");
            return;
        }
        if (!hasFocus && TextUtils.isEmpty(currentText)) {
            ViewUtils.setInputText(editText, StringMasker.maskEdges(maskedValue, 1));
        }
    }

    public final void setInputsEnabled(boolean status) {
        setEditTextEditable(mMetRealNameInput, InputType.TYPE_CLASS_TEXT, !status);
        setEditTextEditable(mMetIdentityNumberInput, InputType.TYPE_CLASS_TEXT, !status);
    }


    /**
     * true makes the field focusable and long-clickable with the given input type. false sets
     * TYPE_NULL, so no keyboard opens and the field cannot take focus.
     */
    public final void setEditTextEditable(EditText editText, int type, boolean status) {
        if (editText == null) {
            return;
        }

        editText.setFocusable(status);
        editText.setFocusableInTouchMode(status);
        editText.setLongClickable(status);
        editText.setInputType(status ? type : InputType.TYPE_NULL);
    }

    /**
     * The three result views share a layout and differ only in texts, icon, tips visibility and
     * button handler. The input view is not hidden here, so the result view shows over it.
     */
    public final void showFailedResult() {
        mTbvTopToolBarTitle.setText("");
        viewRealNameCertComplete.setVisibility(View.GONE);
        viewRealNameCertResult.setVisibility(View.VISIBLE);

        mTvCertResultTitle.setText("实名认证失败");
        mTvCertResultTips.setVisibility(View.VISIBLE);
        mTvCertResultTips.setText("该身份信息认证失败，请重试。");
        mIvCertResultIcon.setImageResource(R.drawable.bg_cert_failed);
        mBtnCertResultOperate.setText("重新认证");
        mBtnCertResultOperate.setOnClickListener(this::onRetryClick);
    }

    public final void showSuccessResult() {
        mTbvTopToolBarTitle.setText("");
        viewRealNameCertComplete.setVisibility(View.GONE);
        viewRealNameCertResult.setVisibility(View.VISIBLE);

        mTvCertResultTitle.setText("实名认证成功");
        // INVISIBLE keeps the tip's layout space while hiding the text that was set.
        mTvCertResultTips.setVisibility(View.INVISIBLE);
        mTvCertResultTips.setText("您已认证成功，可以购买或寄售相关数字资产。");
        mIvCertResultIcon.setImageResource(R.drawable.bg_cert_success);
        mBtnCertResultOperate.setText("返回");
        mBtnCertResultOperate.setOnClickListener(this::onSuccessBackClick);
    }

    public final void showProcessingResult() {
        mTbvTopToolBarTitle.setText("");
        viewRealNameCertComplete.setVisibility(View.GONE);
        viewRealNameCertResult.setVisibility(View.VISIBLE);

        mTvCertResultTitle.setText("实名认证中...");
        mTvCertResultTips.setVisibility(View.VISIBLE);
        mTvCertResultTips.setText("实名认证信息已提交，请等待审核结果。");
        mIvCertResultIcon.setImageResource(R.drawable.bg_cert_processing);
        mBtnCertResultOperate.setText("返回");
        mBtnCertResultOperate.setOnClickListener(this::onProcessingBackClick);
    }

    @Override
    public void onDestroy() {
        // Cancels any queued sendAuthCode so it cannot run against the presenter after the
        // activity is gone.
        MainThreadHelper.getInstance().removeCallbacks(sendAuthCodeTask);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(EventMessage event) {
        super.onMessageEvent(event);

        if (event == null) {
            return;
        }

        if (event.getCode() == 10001031) {
            //查询认证结果
            MainThreadHelper.getInstance().removeCallbacks(sendAuthCodeTask);
            // Removing before posting collapses repeated events into a single query, run 100 ms
            // later.
            MainThreadHelper.getInstance().postDelayed(sendAuthCodeTask, 100);
        }
    }

    /**
     * 判断触点是否落在当前获得焦点的EditText范围之外
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // Bounds are in window coordinates. The comparisons are strict, so a touch exactly on an
        // edge counts as outside. For example, with left 40 and width 200, only x values strictly
        // between 40 and 240 count as inside.
        if ((v != null) && (v instanceof EditText)) {
            int[] Location = {0, 0};
            //获取输入框当前的Location位置坐标
            v.getLocationInWindow(Location);
            float x = event.getX(), y = event.getY();
            int top = Location[1];
            int bottom = top + v.getHeight();
            int left = Location[0];
            int right = left + v.getWidth();
            //判断触点是否在EditText范围
            boolean isClickEditText = (x > left && x < right) && (y > top && y < bottom);
            return !isClickEditText;
        }
        return false;
    }
}
