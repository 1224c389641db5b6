/*
 * ButterKnife view binding for PrivacySettingActivity: the constructor looks up each required view
 * by id and stores it in the activity's fields. For the three switch views it also installs a
 * debouncing click listener that forwards to onViewClick. unbind reverses this once, clearing the
 * activity's fields and the listeners; a second call throws.
 */
package com.brimetor.art.uc.activity;

import art.i8.slhn.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


public class PrivacySettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as released.
   */
  public PrivacySettingActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  public View haveOnlyMyselfView;

  public View saleOnlyMyselfView;

  public View yoYoSwitchView;

  public PrivacySettingActivity_ViewBinding(final PrivacySettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTbvTopToolBarBack = Utils.findRequiredViewAsType(source, R.id.tbv_top_tool_bar_back, "field 'mTbvTopToolBarBack'", ImageView.class);
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_have_only_myself, "field 'mIvHaveOnlyMyself' and method 'onViewClick'");
    target.mIvHaveOnlyMyself = Utils.castView(view, R.id.iv_have_only_myself, "field 'mIvHaveOnlyMyself'", ImageView.class);
    this.haveOnlyMyselfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sale_only_myself, "field 'mIvSaleOnlyMyself' and method 'onViewClick'");
    target.mIvSaleOnlyMyself = Utils.castView(view, R.id.iv_sale_only_myself, "field 'mIvSaleOnlyMyself'", ImageView.class);
    this.saleOnlyMyselfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_youyo_switch, "field 'mIvYoYoSwitchIv' and method 'onViewClick'");
    target.mIvYoYoSwitchIv = Utils.castView(view, R.id.tv_youyo_switch, "field 'mIvYoYoSwitchIv'", ImageView.class);
    this.yoYoSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mIvYoYoSwitchLl = Utils.findRequiredViewAsType(source, R.id.ll_youyo_switch, "field 'mIvYoYoSwitchLl'", LinearLayout.class);
    // The divider is stored as a plain View, so no cast is done.
    target.mIvYoYoSwitchLine = Utils.findRequiredView(source, R.id.line_youyo_switch, "field 'mIvYoYoSwitchLine'");
  }

  @Override
  public void unbind() {
    PrivacySettingActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the stored views already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbvTopToolBarBack = null;
    target.mIvHaveOnlyMyself = null;
    target.mIvSaleOnlyMyself = null;
    target.mIvYoYoSwitchIv = null;
    target.mIvYoYoSwitchLl = null;
    target.mIvYoYoSwitchLine = null;

    // Listeners are removed so the views stop calling into the released activity.
    haveOnlyMyselfView.setOnClickListener(null);
    haveOnlyMyselfView = null;
    saleOnlyMyselfView.setOnClickListener(null);
    saleOnlyMyselfView = null;
    yoYoSwitchView.setOnClickListener(null);
    yoYoSwitchView = null;
  }
}
