/*
 * Gives typed access to the views of the activity_test_main layout: twelve buttons, a scroll
 * container, a title bar and a divider line. inflate builds the tree and passes its root to bind.
 * bind looks up fifteen children by ID in a fixed order, stops at the first one that is absent,
 * and otherwise hands them, along with the root, to the constructor. The root view is stored
 * twice, as rootView and as parentLayout. All fields are final and are set only by the
 * constructor.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import art.i8.slhn.R;

import com.brimetor.art.base.widgets.TopTitleBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTestMainBinding implements ViewBinding {
  /**
   * Outermost view. bind casts the given root to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button bindBankAccountButton;

  /**
   * Filled from the view with ID btn_diff_album.
   */
  @NonNull
  public final Button pelleRixButton;

  @NonNull
  public final Button flutterPrintButton;

  @NonNull
  public final Button openBrandMainButton;

  @NonNull
  public final Button resellMainButton;

  @NonNull
  public final Button testFirebaseCrashButton;

  @NonNull
  public final Button testGridMenuButton;

  @NonNull
  public final Button testSecurityButton;

  @NonNull
  public final Button testShareDialogButton;

  @NonNull
  public final Button testSimpleMenuButton;

  @NonNull
  public final Button testWxLoginButton;

  @NonNull
  public final Button webViewButton;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The same object as rootView. bind takes it from the root itself rather than by an ID lookup,
   * so no separate view with its own ID backs it.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TopTitleBarView topToolBar;

  @NonNull
  public final View topLine;

  /**
   * Parameter order must match the call in bind exactly. Twelve parameters share the type Button,
   * so swapping two would still compile but would wire each field to the other button.
   */
  public ActivityTestMainBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bindBankAccountButton, @NonNull Button pelleRixButton,
      @NonNull Button flutterPrintButton, @NonNull Button openBrandMainButton,
      @NonNull Button resellMainButton, @NonNull Button testFirebaseCrashButton,
      @NonNull Button testGridMenuButton, @NonNull Button testSecurityButton,
      @NonNull Button testShareDialogButton, @NonNull Button testSimpleMenuButton,
      @NonNull Button testWxLoginButton, @NonNull Button webViewButton,
      @NonNull NestedScrollView scrollView, @NonNull RelativeLayout parentLayout,
      @NonNull TopTitleBarView topToolBar, @NonNull View topLine) {
    this.rootView = rootView;
    this.bindBankAccountButton = bindBankAccountButton;
    this.pelleRixButton = pelleRixButton;
    this.flutterPrintButton = flutterPrintButton;
    this.openBrandMainButton = openBrandMainButton;
    this.resellMainButton = resellMainButton;
    this.testFirebaseCrashButton = testFirebaseCrashButton;
    this.testGridMenuButton = testGridMenuButton;
    this.testSecurityButton = testSecurityButton;
    this.testShareDialogButton = testShareDialogButton;
    this.testSimpleMenuButton = testSimpleMenuButton;
    this.testWxLoginButton = testWxLoginButton;
    this.webViewButton = webViewButton;
    this.scrollView = scrollView;
    this.parentLayout = parentLayout;
    this.topToolBar = topToolBar;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root instead of the parent.
    // parent is still used to build suitable layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_test_main, parent, false);
    // Attaching by hand needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    missingId: {
      // Each lookup searches beneath rootView. Assigning the result to a typed local means a view
      // with the right ID but the wrong class fails with ClassCastException rather than returning
      // null.
      id = R.id.btn_bind_bank_account;
      Button bindBankAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (bindBankAccountButton == null) {
        break missingId;
      }

      // This ID feeds pelleRixButton. If the layout renames the ID, this line must change with it,
      // and until then the error below names btn_diff_album.
      id = R.id.btn_diff_album;
      Button pelleRixButton = ViewBindings.findChildViewById(rootView, id);
      if (pelleRixButton == null) {
        break missingId;
      }

      id = R.id.btn_flutter_print;
      Button flutterPrintButton = ViewBindings.findChildViewById(rootView, id);
      if (flutterPrintButton == null) {
        break missingId;
      }

      id = R.id.btn_open_brand_main;
      Button openBrandMainButton = ViewBindings.findChildViewById(rootView, id);
      if (openBrandMainButton == null) {
        break missingId;
      }

      id = R.id.btn_resell_main;
      Button resellMainButton = ViewBindings.findChildViewById(rootView, id);
      if (resellMainButton == null) {
        break missingId;
      }

      id = R.id.btn_test_firebase_crash;
      Button testFirebaseCrashButton = ViewBindings.findChildViewById(rootView, id);
      if (testFirebaseCrashButton == null) {
        break missingId;
      }

      id = R.id.btn_test_grid_menu;
      Button testGridMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (testGridMenuButton == null) {
        break missingId;
      }

      id = R.id.btn_test_security;
      Button testSecurityButton = ViewBindings.findChildViewById(rootView, id);
      if (testSecurityButton == null) {
        break missingId;
      }

      id = R.id.btn_test_share_dialog;
      Button testShareDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (testShareDialogButton == null) {
        break missingId;
      }

      id = R.id.btn_test_simple_menu;
      Button testSimpleMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (testSimpleMenuButton == null) {
        break missingId;
      }

      id = R.id.btn_test_wx_login;
      Button testWxLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (testWxLoginButton == null) {
        break missingId;
      }

      id = R.id.btn_web_view;
      Button webViewButton = ViewBindings.findChildViewById(rootView, id);
      if (webViewButton == null) {
        break missingId;
      }

      // A layout missing both nsv_scroll_view and v_top_line reports only nsv_scroll_view, because
      // lookups stop at the first failure.
      id = R.id.nsv_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a RelativeLayout therefore throws
      // ClassCastException here, after the scroll view is found and before the title bar is
      // searched.
      RelativeLayout parentLayout2 = (RelativeLayout) rootView;

      id = R.id.tbv_top_tool_bar;
      TopTitleBarView topToolBar = ViewBindings.findChildViewById(rootView, id);
      if (topToolBar == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // parentLayout2 and the cast rootView are the same object, which is why the two fields are
      // identical.
      return new ActivityTestMainBinding((RelativeLayout) rootView, bindBankAccountButton,
          pelleRixButton, flutterPrintButton, openBrandMainButton, resellMainButton,
          testFirebaseCrashButton, testGridMenuButton, testSecurityButton, testShareDialogButton,
          testSimpleMenuButton, testWxLoginButton, webViewButton, scrollView, parentLayout2,
          topToolBar, topLine);
    }
    // getResourceName turns the saved id into a package:type/entry name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
