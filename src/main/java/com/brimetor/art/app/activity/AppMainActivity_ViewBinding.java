/*
 * Connects AppMainActivity's layout to its fields and tab click handler through ButterKnife's
 * Unbinder contract. The constructor finds eighteen views in source by id, checks their types and
 * writes them into the activity; the four navigation layouts also get a DebouncingOnClickListener
 * that forwards to target.onViewClick and are kept in fields here. unbind clears all eighteen
 * activity fields, then removes the four listeners, and throws if called again after target has
 * been cleared.
 */
package com.brimetor.art.app.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import art.i8.slhn.R;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppMainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; the null check there turns a repeated unbind into
   * an IllegalStateException.
   */
  public AppMainActivity target;

  /**
   * Kept only so unbind can remove each navigation layout's click listener.
   */
  public View viewNaviHome;

  public View viewNaviMarket;

  /**
   * This field and the activity's PelnoVel fields are bound to ids named blind_box, so searching
   * the layout for one name will not find the other.
   */
  public View viewNaviPelnoVel;

  public View viewNaviMine;

  public AppMainActivity_ViewBinding(final AppMainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time with the quoted field name if the id is absent from source or
    // the view is not of the given class.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.tab_content, "field 'rootView'", FrameLayout.class);
    target.btmRootView = Utils.findRequiredViewAsType(source, R.id.tab_btm_layout, "field 'btmRootView'", RelativeLayout.class);
    // The four tab icons are LottieAnimationView instances, so the layout must declare that type
    // at these ids or the type check fails.
    target.mIvNaviHome = Utils.findRequiredViewAsType(source, R.id.iv_navi_home, "field 'mIvNaviHome'", LottieAnimationView.class);
    target.mIvNaviPelnoVel = Utils.findRequiredViewAsType(source, R.id.iv_navi_blind_box, "field 'mIvNaviPelnoVel'", LottieAnimationView.class);
    target.mIvNaviMarket = Utils.findRequiredViewAsType(source, R.id.iv_navi_market, "field 'mIvNaviMarket'", LottieAnimationView.class);
    target.mIvNaviMine = Utils.findRequiredViewAsType(source, R.id.iv_navi_mine, "field 'mIvNaviMine'", LottieAnimationView.class);
    target.mTvNaviHome = Utils.findRequiredViewAsType(source, R.id.tv_navi_home, "field 'mTvNaviHome'", TextView.class);
    target.mTvNaviPelnoVel = Utils.findRequiredViewAsType(source, R.id.tv_navi_blind_box, "field 'mTvNaviPelnoVel'", TextView.class);
    target.mTvNaviMarket = Utils.findRequiredViewAsType(source, R.id.tv_navi_market, "field 'mTvNaviMarket'", TextView.class);
    target.mTvNaviMine = Utils.findRequiredViewAsType(source, R.id.tv_navi_mine, "field 'mTvNaviMine'", TextView.class);
    target.mIvMineRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_mine_red_point, "field 'mIvMineRedPoint'", ImageView.class);
    // Each of the four tab layouts is both a field and a click target: one lookup feeds the
    // LinearLayout cast, the stored view and the listener, and every listener calls the same
    // onViewClick, which has to tell tabs apart from the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_navi_home, "field 'homeLl' and method 'onViewClick'");
    target.homeLl = Utils.castView(view, R.id.ll_navi_home, "field 'homeLl'", LinearLayout.class);
    viewNaviHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_navi_market, "field 'marketLl' and method 'onViewClick'");
    target.marketLl = Utils.castView(view, R.id.ll_navi_market, "field 'marketLl'", LinearLayout.class);
    viewNaviMarket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The blind_box layout is stored as findLl in the activity but as viewNaviPelnoVel here.
    view = Utils.findRequiredView(source, R.id.ll_navi_blind_box, "field 'findLl' and method 'onViewClick'");
    target.findLl = Utils.castView(view, R.id.ll_navi_blind_box, "field 'findLl'", LinearLayout.class);
    viewNaviPelnoVel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_navi_mine, "field 'mineLl' and method 'onViewClick'");
    target.mineLl = Utils.castView(view, R.id.ll_navi_mine, "field 'mineLl'", LinearLayout.class);
    viewNaviMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The free-trade views are fields only, with no click binding here.
    target.freeTradeCl = Utils.findRequiredViewAsType(source, R.id.main_free_trade_cl, "field 'freeTradeCl'", ConstraintLayout.class);
    target.freeTradeContent = Utils.findRequiredViewAsType(source, R.id.main_free_trade_content, "field 'freeTradeContent'", TextView.class);
    target.mainFreeTradeBg = Utils.findRequiredViewAsType(source, R.id.main_free_trade_bg, "field 'mainFreeTradeBg'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    AppMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared before listeners are removed; the anonymous listeners captured
    // target, so removing them drops the buttons' references to the activity.
    target.rootView = null;
    target.btmRootView = null;
    target.mIvNaviHome = null;
    target.mIvNaviPelnoVel = null;
    target.mIvNaviMarket = null;
    target.mIvNaviMine = null;
    target.mTvNaviHome = null;
    target.mTvNaviPelnoVel = null;
    target.mTvNaviMarket = null;
    target.mTvNaviMine = null;
    target.mIvMineRedPoint = null;
    target.homeLl = null;
    target.marketLl = null;
    target.findLl = null;
    target.mineLl = null;
    target.freeTradeCl = null;
    target.freeTradeContent = null;
    target.mainFreeTradeBg = null;

    viewNaviHome.setOnClickListener(null);
    viewNaviHome = null;
    viewNaviMarket.setOnClickListener(null);
    viewNaviMarket = null;
    viewNaviPelnoVel.setOnClickListener(null);
    viewNaviPelnoVel = null;
    viewNaviMine.setOnClickListener(null);
    viewNaviMine = null;
  }
}
