/*
 * Connects TestMainActivity's layout to its fields and click handler through ButterKnife's
 * Unbinder contract. The constructor looks up each view by id in source, writes four of them into
 * the activity's fields, and gives eleven buttons a DebouncingOnClickListener that forwards to
 * target.onClick. Each clicked view is also kept in a field here, so unbind can remove its
 * listener after nulling the activity's fields. unbind works once; a second call finds target null
 * and throws.
 */
package com.brimetor.art.app;

import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;

import art.i8.slhn.R;

import butterknife.Unbinder;

import com.brimetor.art.base.widgets.TopTitleBarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TestMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  public TestMainActivity target;

  /**
   * Each view field keeps a clicked button only so unbind can remove its listener; they are set in
   * the constructor and cleared in unbind.
   */
  public View viewTestWxLogin;

  public View viewResellMain;

  public View viewTestShareDialog;

  public View viewTestFirebaseCrash;

  public View viewTestSimpleMenu;

  public View viewBindBankAccount;

  public View viewWebView;

  public View viewOpenBrandMain;

  public View viewTestSecurity;

  public View viewFlutterPrint;

  public View viewTestGridMenu;

  public TestMainActivity_ViewBinding(final TestMainActivity target, View source) {
    this.target = target;

    View view;
    // The string describes the field or method for the error Utils raises when the id is missing
    // from source, so a missing view fails at bind time rather than later.
    target.mRlTestMainRootView = Utils.findRequiredView(source, R.id.rl_test_main_rootview, "field 'mRlTestMainRootView'");
    // The grid menu button is both a bound field and a click target, so the one view is cast to
    // Button for the field and also kept in viewTestGridMenu; a view of another type fails the
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_test_grid_menu, "field 'mBtnTestGridMenu' and method 'onClick'");
    target.mBtnTestGridMenu = Utils.castView(view, R.id.btn_test_grid_menu, "field 'mBtnTestGridMenu'", Button.class);
    viewTestGridMenu = view;
    // The anonymous listener captures target, so the activity stays reachable from the button
    // until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two lookups check the view class as well as the id; showGridMenu later passes both
    // views to GridMenuDialog.
    target.mTbvTopToolBar = Utils.findRequiredViewAsType(source, R.id.tbv_top_tool_bar, "field 'mTbvTopToolBar'", TopTitleBarView.class);
    target.mNsvScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_scroll_view, "field 'mNsvScrollView'", NestedScrollView.class);
    // Buttons bound only for clicks get no activity field; all of them call the same onClick,
    // which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_flutter_print, "method 'onClick'");
    viewFlutterPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_simple_menu, "method 'onClick'");
    viewTestSimpleMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_wx_login, "method 'onClick'");
    viewTestWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_share_dialog, "method 'onClick'");
    viewTestShareDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_brand_main, "method 'onClick'");
    viewOpenBrandMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_bank_account, "method 'onClick'");
    viewBindBankAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_resell_main, "method 'onClick'");
    viewResellMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_firebase_crash, "method 'onClick'");
    viewTestFirebaseCrash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_security, "method 'onClick'");
    viewTestSecurity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_web_view, "method 'onClick'");
    viewWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestMainActivity target = this.target;
    // A second unbind lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first, then each listener is removed; removing the listeners
    // releases the target that each button's listener captured.
    target.mRlTestMainRootView = null;
    target.mBtnTestGridMenu = null;
    target.mTbvTopToolBar = null;
    target.mNsvScrollView = null;

    viewTestGridMenu.setOnClickListener(null);
    viewTestGridMenu = null;
    viewFlutterPrint.setOnClickListener(null);
    viewFlutterPrint = null;
    viewTestSimpleMenu.setOnClickListener(null);
    viewTestSimpleMenu = null;
    viewTestWxLogin.setOnClickListener(null);
    viewTestWxLogin = null;
    viewTestShareDialog.setOnClickListener(null);
    viewTestShareDialog = null;
    viewOpenBrandMain.setOnClickListener(null);
    viewOpenBrandMain = null;
    viewBindBankAccount.setOnClickListener(null);
    viewBindBankAccount = null;
    viewResellMain.setOnClickListener(null);
    viewResellMain = null;
    viewTestFirebaseCrash.setOnClickListener(null);
    viewTestFirebaseCrash = null;
    viewTestSecurity.setOnClickListener(null);
    viewTestSecurity = null;
    viewWebView.setOnClickListener(null);
    viewWebView = null;
  }
}
