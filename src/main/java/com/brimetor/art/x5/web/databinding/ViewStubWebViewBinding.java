/*
 * Binds the view_stub_web_view layout, whose root is itself an OverScrolledWebView, so rootView
 * and contentWebView always name the same object and no child lookup is needed.
 */
package com.brimetor.art.x5.web.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brimetor.art.x5.web.x5webview.view.OverScrolledWebView;

import androidx.viewbinding.ViewBinding;


public final class ViewStubWebViewBinding implements ViewBinding {

  public final OverScrolledWebView rootView;

  public final OverScrolledWebView contentWebView;

  public ViewStubWebViewBinding(OverScrolledWebView rootView, OverScrolledWebView contentWebView) {
    this.rootView = rootView;
    this.contentWebView = contentWebView;
  }

  @Override
  public OverScrolledWebView getRoot() {
    return rootView;
  }

  public static ViewStubWebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewStubWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_stub_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root throws NullPointerException, and a root that is not an OverScrolledWebView throws
   * ClassCastException at the cast below.
   */
  public static ViewStubWebViewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    OverScrolledWebView contentWebView = (OverScrolledWebView) rootView;

    return new ViewStubWebViewBinding((OverScrolledWebView) rootView, contentWebView);
  }
}
