/*
 * Binds the view_stub_x5_web_view layout, whose root is the X5 SDK WebView itself, so rootView and
 * x5WebView always refer to the same object and no child lookup is needed.
 */
package com.brimetor.art.x5.web.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebView;

import androidx.viewbinding.ViewBinding;


public final class ViewStubX5WebViewBinding implements ViewBinding {

  public final WebView rootView;

  public final WebView x5WebView;

  public ViewStubX5WebViewBinding(WebView rootView, WebView x5WebView) {
    this.rootView = rootView;
    this.x5WebView = x5WebView;
  }

  @Override
  public WebView getRoot() {
    return rootView;
  }

  public static ViewStubX5WebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewStubX5WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching happens afterwards and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_stub_x5_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root throws NullPointerException, and a root of any other view type throws
   * ClassCastException at the cast.
   */
  public static ViewStubX5WebViewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WebView x5WebView = (WebView) rootView;

    return new ViewStubX5WebViewBinding((WebView) rootView, x5WebView);
  }
}
