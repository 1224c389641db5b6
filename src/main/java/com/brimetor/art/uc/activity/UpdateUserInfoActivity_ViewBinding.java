/*
 * Connects UpdateUserInfoActivity's toolbar, input and counter fields to the views in its layout,
 * and clears them again. The constructor looks up each view by id inside source and casts it to
 * the field's type, and a missing view makes that lookup fail.
 */
package com.brimetor.art.uc.activity;

import art.i8.slhn.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetor.art.base.widgets.TopTitleBarView;
import com.view.libs.widgets.edittext.ClearEditText;


public class UpdateUserInfoActivity_ViewBinding implements Unbinder {
  public UpdateUserInfoActivity target;

  public UpdateUserInfoActivity_ViewBinding(UpdateUserInfoActivity target, View source) {
    this.target = target;

    target.mTbvTopToolBar = Utils.findRequiredViewAsType(source, R.id.tbv_topToolBar, "field 'mTbvTopToolBar'", TopTitleBarView.class);
    target.mCetInputText = Utils.findRequiredViewAsType(source, R.id.cet_InputText, "field 'mCetInputText'", ClearEditText.class);
    target.mTvCountTips = Utils.findRequiredViewAsType(source, R.id.tv_countTips, "field 'mTvCountTips'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateUserInfoActivity target = this.target;
    // A second unbind throws instead of passing silently, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbvTopToolBar = null;
    target.mCetInputText = null;
    target.mTvCountTips = null;
  }
}
