/*
 * Wraps the layout_real_name_cert_default layout, whose binding needs no child views. It keeps
 * only the FrameLayout root, which getRoot returns.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import androidx.viewbinding.ViewBinding;

public final class LayoutRealNameCertDefaultBinding implements ViewBinding {
  public final FrameLayout rootView;

  public LayoutRealNameCertDefaultBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutRealNameCertDefaultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutRealNameCertDefaultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_real_name_cert_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutRealNameCertDefaultBinding bind(View rootView) {
    // With no child lookups that could fail, this explicit check is what rejects a null root,
    // throwing before the cast. A non-null root of another type fails the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutRealNameCertDefaultBinding((FrameLayout) rootView);
  }
}
