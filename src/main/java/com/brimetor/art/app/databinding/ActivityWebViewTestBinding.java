/*
 * Binds the activity_web_view_test layout: two buttons, a text input, a top container and a
 * WebView, each found once by ID. inflate creates the tree and calls bind, and bind either finds
 * all five views and builds the binding or throws on the first missing one. The references are
 * final and tied to the tree they were found in.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import art.i8.slhn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWebViewTestBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the supplied root to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button webViewButton;

  @NonNull
  public final Button tencentWebViewButton;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final RelativeLayout topViewLayout;

  @NonNull
  public final WebView webView;

  /**
   * The two Button parameters share a type, so swapping webViewButton and tencentWebViewButton at
   * a call site would compile yet attach each field to the other button.
   */
  public ActivityWebViewTestBinding(@NonNull RelativeLayout rootView,
      @NonNull Button webViewButton, @NonNull Button tencentWebViewButton,
      @NonNull EditText inputText, @NonNull RelativeLayout topViewLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webViewButton = webViewButton;
    this.tencentWebViewButton = tencentWebViewButton;
    this.inputText = inputText;
    this.topViewLayout = topViewLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that the inflated root, not the parent, comes back and can be bound.
    // The parent's layout parameters still apply.
    View root = inflater.inflate(R.layout.activity_web_view_test, parent, false);
    // A caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewTestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    missingId: {
      // Example: if both buttons exist but ett_input is absent, id equals R.id.ett_input at the
      // break, the exception names that entry, and ll_top_view and webview are not searched.
      id = R.id.btn_webview;
      Button webViewButton = ViewBindings.findChildViewById(rootView, id);
      if (webViewButton == null) {
        break missingId;
      }

      id = R.id.btn_webview_tencent;
      Button tencentWebViewButton = ViewBindings.findChildViewById(rootView, id);
      if (tencentWebViewButton == null) {
        break missingId;
      }

      id = R.id.ett_input;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.ll_top_view;
      // The view found under ll_top_view must be a RelativeLayout, because assigning it to this
      // local casts it and a different class throws ClassCastException.
      RelativeLayout topViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (topViewLayout == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebViewTestBinding((RelativeLayout) rootView, webViewButton,
          tencentWebViewButton, inputText, topViewLayout, webView);
    }
    // The message is built from the last ID tried, which is the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
