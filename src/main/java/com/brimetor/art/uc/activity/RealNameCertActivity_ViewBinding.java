/*
 * Binds every @BindView field of RealNameCertActivity by looking up each id in the source view and
 * assigning the result to the target's public fields. The constructor fills all the fields, and
 * unbind clears them and the target reference. The string passed with each lookup names the field,
 * so a missing view or a view of the wrong type produces an error that points to that field.
 */
package com.brimetor.art.uc.activity;

import art.i8.slhn.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;


/**
 * 实名认证页面绑定类，将布局中的视图绑定到 RealNameCertActivity 的字段。
 */
public class RealNameCertActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind. A null value marks the bindings as already cleared.
     */
    public RealNameCertActivity target;

    public RealNameCertActivity_ViewBinding(RealNameCertActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType requires the id to exist in source and casts the view to the
        // given class.
        target.mTbvTopToolBar = Utils.findRequiredViewAsType(source, R.id.tbv_top_tool_bar, "field 'mTbvTopToolBar'", Toolbar.class);
        target.mTbvTopToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_tool_bar_title, "field 'mTbvTopToolBarTitle'", TextView.class);
        target.mTbvTopToolBarBack = Utils.findRequiredViewAsType(source, R.id.iv_top_tool_bar_back, "field 'mTbvTopToolBarBack'", ImageView.class);

        // The container views are plain View fields, so they are looked up without a cast.
        target.viewRealNameCertInput = Utils.findRequiredView(source, R.id.view_real_name_cert_input, "field 'viewRealNameCertInput'");
        target.mMetRealNameInput = Utils.findRequiredViewAsType(source, R.id.met_real_name_input, "field 'mMetRealNameInput'", EditText.class);
        target.mMetIdentityNumberInput = Utils.findRequiredViewAsType(source, R.id.met_identity_number_input, "field 'mMetIdentityNumberInput'", EditText.class);
        // Bound as TextView to match the field's declared type, even though the field name
        // suggests an input.
        target.mMetMobilePhoneInput = Utils.findRequiredViewAsType(source, R.id.met_mobile_phone_input, "field 'mMetMobilePhoneInput'", TextView.class);
        target.mTvBindBandTips = Utils.findRequiredViewAsType(source, R.id.tv_bind_band_tips, "field 'mTvBindBandTips'", TextView.class);
        target.mBtnCertConfirm = Utils.findRequiredViewAsType(source, R.id.btn_cert_confirm, "field 'mBtnCertConfirm'", Button.class);

        target.viewRealNameCertComplete = Utils.findRequiredView(source, R.id.view_real_name_cert_complete, "field 'viewRealNameCertComplete'");
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'mTvIdNumber'", TextView.class);

        target.viewRealNameCertResult = Utils.findRequiredView(source, R.id.view_real_name_cert_result, "field 'viewRealNameCertResult'");
        target.mTvCertResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_cert_result_title, "field 'mTvCertResultTitle'", TextView.class);
        target.mTvCertResultTips = Utils.findRequiredViewAsType(source, R.id.tv_cert_result_tips, "field 'mTvCertResultTips'", TextView.class);
        target.mIvCertResultIcon = Utils.findRequiredViewAsType(source, R.id.iv_cert_result_icon, "field 'mIvCertResultIcon'", ImageView.class);
        target.mBtnCertResultOperate = Utils.findRequiredViewAsType(source, R.id.btn_cert_result_operate, "field 'mBtnCertResultOperate'", Button.class);

        target.viewRealNameCertDefault = Utils.findRequiredView(source, R.id.view_real_name_cert_default, "field 'viewRealNameCertDefault'");
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so a second unbind call throws
        // IllegalStateException instead of running again.
        RealNameCertActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the activity's references to the bound views.
        target.mTbvTopToolBar = null;
        target.mTbvTopToolBarTitle = null;
        target.mTbvTopToolBarBack = null;

        target.viewRealNameCertInput = null;
        target.mMetRealNameInput = null;
        target.mMetIdentityNumberInput = null;
        target.mMetMobilePhoneInput = null;
        target.mTvBindBandTips = null;
        target.mBtnCertConfirm = null;

        target.viewRealNameCertComplete = null;
        target.mTvName = null;
        target.mTvIdNumber = null;

        target.viewRealNameCertResult = null;
        target.mTvCertResultTitle = null;
        target.mTvCertResultTips = null;
        target.mIvCertResultIcon = null;
        target.mBtnCertResultOperate = null;

        target.viewRealNameCertDefault = null;
    }
}
