/*
 * Privacy switch screen with three toggles: each tap flips a local flag, redraws its icon and
 * submits all three values through VerifyPresenter. A successful submit saves the values to
 * UserManager, while an error reverts the flags from UserManager. Turning the YoYo switch on first
 * needs a confirm dialog with a ticked agreement, but turning it off is immediate. When YoYo is
 * disabled for the user, its row is hidden and the third value is always sent as 2. Views and
 * click wiring come from the ButterKnife binding class.
 */
package com.brimetor.art.uc.activity;

import art.i8.slhn.R;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrovio.basemodule.utils.BaseTextViewUtilsKt;
import com.syrovio.commonmodule.router.navigation.Navigation;
import com.brimetor.art.uc.databinding.DialogYoyoConfirmBinding;

import user.UserManager;
import com.syrovio.commonmodule.ui.dialog.DialogCallback;
import app.util3.ClickBinder;
import app.common.DialogHelper;
import kotlin.Unit;
import mvp.BaseMvpActivity;
import app.user.VerifyPresenter;
import app.util2.ToastUtils;
import app.util3.ImmersionKt;
import app.util3.ScreenUtils;
import app.util3.TextViewUtil;
import app.web.WebUrls;

@Route(path = "/module_uc/activity/privacySettingActivity")
public class PrivacySettingActivity extends BaseMvpActivity<VerifyPresenter, VerifyPresenter.VerifyView> implements VerifyPresenter.VerifyView {

    @BindView(R.id.tbv_top_tool_bar_back)
    public ImageView mTbvTopToolBarBack;
    @BindView(R.id.iv_have_only_myself)
    public ImageView mIvHaveOnlyMyself;
    @BindView(R.id.iv_sale_only_myself)
    public ImageView mIvSaleOnlyMyself;
    @BindView(R.id.tv_youyo_switch)
    public ImageView mIvYoYoSwitchIv;
    @BindView(R.id.ll_youyo_switch)
    public LinearLayout mIvYoYoSwitchLl;
    @BindView(R.id.line_youyo_switch)
    public View mIvYoYoSwitchLine;

    /**
     * Local copies of the switch states; they can run ahead of UserManager until the presenter
     * answers.
     */
    public boolean isHaveOnlyMyself = false;
    public boolean isSaleOnlyMyself = false;
    public boolean isYoYoSwitchOn = false;


    private void onBackClick(View view){
        finish();
    }

    /**
     * Opens the agreement web page from the link in the dialog text.
     */
    public static Unit openPrivacyPolicy(Context context, View view){
        Navigation.INSTANCE.navigateToUrl(context, WebUrls.getYoAgreementUrl());
        return null;
    }

    public static Unit dismissDialog(DialogFragment fragment, View view){
        fragment.dismiss();
        return null;
    }

    public static void toggleDialogCheckbox(DialogYoyoConfirmBinding binding, View view){
        binding.checkBox.setChecked(!binding.checkBox.isChecked());
    }

    /**
     * With the box unticked, the toast appears and the dialog stays open. Otherwise the dialog
     * closes and the flag flips; since the dialog is shown only while the switch is off, this
     * turns it on and submits.
     */
    private Unit onYoYoConfirmClick(DialogYoyoConfirmBinding binding, Context context, DialogFragment fragment, View view){
        if (!binding.checkBox.isChecked()) {
            ToastUtils.showToast(context.getString(R.string.agreement_not_checked));
            return null;
        }
        fragment.dismiss();
        isYoYoSwitchOn = !isYoYoSwitchOn;
        updateSwitchImage(mIvYoYoSwitchIv, isYoYoSwitchOn);
        submitSettings();
        return null;
    }

    private void showYoYoConfirmDialog(DialogYoyoConfirmBinding binding, DialogFragment fragment) {
        Context context = fragment.getContext();
        // Without an attached context, the dialog is left without text, styling or click handlers.
        if (context == null) {
            return;
        }

        BaseTextViewUtilsKt.setClickableSpan(binding.textView5, context.getString(R.string.agreement_tips), context.getString(R.string.agreement_link_text), v -> openPrivacyPolicy(context, v), TextViewUtil.getColor(context, R.color.agreement_link));

        TextViewUtil.setBackground(binding.getRoot(), TextViewUtil.getColor(context, android.R.color.white), ScreenUtils.dpToPx(10));
        TextViewUtil.setStroke(binding.textView1, TextViewUtil.getColor(context, android.R.color.white), ScreenUtils.dpToPx(5), ScreenUtils.dpToPx(0.5), TextViewUtil.getColor(context, R.color.button_stroke));
        int[] gradColors = new int[]{TextViewUtil.getColor(context, R.color.gradient_start), TextViewUtil.getColor(context, android.R.color.black)};
        TextViewUtil.setGradientBackground(binding.textView2, gradColors, ScreenUtils.dpToPx(5));

        // The first button only dismisses, the frame toggles the checkbox, and the second button
        // confirms.
        ClickBinder.bindClick(binding.textView1, v ->  dismissDialog(fragment, v));

        binding.frameLayout.setOnClickListener(v -> toggleDialogCheckbox(binding, v));
        ClickBinder.bindClick(binding.textView2, v -> onYoYoConfirmClick(binding, context, fragment, v));
    }

    /**
     * 更新开关图标状态
     * @param target 开关控件实例
     * @param isOn 目标开关状态
     */
    public final void updateSwitchImage(ImageView target, boolean isOn) {
        // A null view, for example after unbind, is ignored.
        if (target == null) return;
        target.setImageResource(isOn ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
    }

    @Override
    public VerifyPresenter createPresenter() {
        return new VerifyPresenter();
    }

    @Override
    public void onVerifySuccess() {
        // Uses the same encoding as submitSettings, so the saved values match what was sent: each
        // flag is 1 or 0, and the third value is 2 whenever YoYo is disabled.
        int value1 = isHaveOnlyMyself ? 1 : 0;
        int value2 = isSaleOnlyMyself ? 1 : 0;
        int state = UserManager.getInstance().isYoYoDisabled() ? 2 : (isYoYoSwitchOn ? 1 : 0);
        UserManager.getInstance().savePrivacySettings(value1, value2, state);
        refreshSwitchState();
    }

    /**
     * Reloads the flags from UserManager and redraws the icons; the YoYo flag and icon are left
     * alone while YoYo is disabled, since that row is hidden.
     */
    public final void refreshSwitchState() {
        isHaveOnlyMyself = UserManager.getInstance().getHaveOnlyMyself();
        isSaleOnlyMyself = UserManager.getInstance().getSaleOnlyMyself();
        updateSwitchImage(mIvHaveOnlyMyself, isHaveOnlyMyself);
        updateSwitchImage(mIvSaleOnlyMyself, isSaleOnlyMyself);
        if (!UserManager.getInstance().isYoYoDisabled()) {
            isYoYoSwitchOn = UserManager.getInstance().getYoYoSwitchOn();
            updateSwitchImage(mIvYoYoSwitchIv, isYoYoSwitchOn);
        }
    }

    /**
     * Called for the three switch views wired in the binding class, whose listener debounces
     * repeated taps.
     */
    @OnClick
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_have_only_myself) {
            isHaveOnlyMyself = !isHaveOnlyMyself;
            updateSwitchImage(mIvHaveOnlyMyself, isHaveOnlyMyself);
            submitSettings();
        } else if (id == R.id.tv_youyo_switch) {
            // Turning YoYo off needs no confirmation; turning it on opens the dialog, whose
            // confirm button does the toggle and submit.
            if (isYoYoSwitchOn) {
                isYoYoSwitchOn = false;
                updateSwitchImage(mIvYoYoSwitchIv, isYoYoSwitchOn);
                submitSettings();
            } else {
                DialogHelper.showBindingDialog(this,
                        DialogYoyoConfirmBinding::inflate,
                        null,
                        (binding, fragment) -> showYoYoConfirmDialog(binding, fragment),
                        new DialogCallback() {
                            // Both callbacks do nothing; all handling lives in the dialog's own
                            // click handlers.
                            @Override
                            public void onResult(boolean confirmed) {}

                            @Override
                            public void onCancel() {}
                        },
                        null
                );
            }
        } else if (id == R.id.iv_sale_only_myself) {
            isSaleOnlyMyself = !isSaleOnlyMyself;
            updateSwitchImage(mIvSaleOnlyMyself, isSaleOnlyMyself);
            submitSettings();
        }
    }

    /**
     * 提交用户设置
     */
    public void submitSettings() {
        // For example, first switch on, second off, and YoYo on and enabled gives (1, 0, 1); the
        // same with YoYo disabled gives (1, 0, 2).
        int value1 = isHaveOnlyMyself ? 1 : 0;
        int value2 = isSaleOnlyMyself ? 1 : 0;
        int value3 = UserManager.getInstance().isYoYoDisabled() ? 2 : (isYoYoSwitchOn ? 1 : 0);
        getPresenter().submitVerify(value1, value2, value3);
    }

    @Override
    public void initData() {
        super.initData();
        // State comes from UserManager before the YoYo row's visibility is decided.
        refreshSwitchState();

        if (UserManager.getInstance().isYoYoDisabled()) {
            mIvYoYoSwitchLl.setVisibility(View.GONE);
            mIvYoYoSwitchLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onVerifyError(int code, String msg) {
        ToastUtils.showToast(msg);
        // After a failed submit, the local flags and icons fall back to the values held by
        // UserManager.
        refreshSwitchState();
    }

    @Override
    public void bindListeners() {
        ImmersionKt.setStatusBarDarkFont(this, true);

        // Only the back button is wired here; the switch clicks are set by the binding class.
        mTbvTopToolBarBack.setOnClickListener(v -> onBackClick(v));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    public void initView() {

    }

    @Override
    public VerifyPresenter.VerifyView getMvpView() {
        return this;
    }
}
