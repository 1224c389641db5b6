/*
 * Binds the frag_limit_price_setting layout. inflate builds it and optionally adds it to a parent,
 * and bind resolves eleven child views by id around the LinearLayout root. Lookups stop at the
 * first missing view, whose resource name goes into a NullPointerException, so a partial binding
 * is never returned. Listeners and selection state are left to the code that uses the binding.
 */
package com.brimetor.art.uc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import art.i8.slhn.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the frag_limit_price_setting layout: the quick-order switch and the price-
 * limit choices.
 */
public final class FragLimitPriceSettingBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView ivQuickOrder;

  public final LinearLayout linearLayout5;

  public final LinearLayout llNoLimit;

  public final ImageView imageView1;

  public final LinearLayout llPercent20;

  public final ImageView imageView2;

  public final LinearLayout llPercent50;

  public final ImageView imageView3;

  public final LinearLayout llPercentCustom;

  public final TextView textView1;

  public final ImageView imageView4;

  /**
   * Takes the views in the same order bind finds them.
   */
  public FragLimitPriceSettingBinding(LinearLayout rootView, ImageView ivQuickOrder, LinearLayout
      linearLayout5, LinearLayout llNoLimit, ImageView imageView1, LinearLayout llPercent20,
      ImageView imageView2, LinearLayout llPercent50, ImageView imageView3, LinearLayout
      llPercentCustom, TextView textView1, ImageView imageView4) {
    this.rootView = rootView;
    this.ivQuickOrder = ivQuickOrder;
    this.linearLayout5 = linearLayout5;
    this.llNoLimit = llNoLimit;
    this.imageView1 = imageView1;
    this.llPercent20 = llPercent20;
    this.imageView2 = imageView2;
    this.llPercent50 = llPercent50;
    this.imageView3 = imageView3;
    this.llPercentCustom = llPercentCustom;
    this.textView1 = textView1;
    this.imageView4 = imageView4;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragLimitPriceSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragLimitPriceSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.frag_limit_price_setting, parent, false);
    // With attachToParent true, a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragLimitPriceSettingBinding bind(View rootView) {
    int id;
    // Ids are snake_case in resources and camelCase in fields, e.g. R.id.ll_percent_20 is bound to
    // llPercent20.
    missingId: {
      id = R.id.iv_quick_order;
      ImageView ivQuickOrder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQuickOrder == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.ll_no_limit;
      LinearLayout llNoLimit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoLimit == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.ll_percent_20;
      LinearLayout llPercent20 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPercent20 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ll_percent_50;
      LinearLayout llPercent50 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPercent50 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ll_percent_custom;
      LinearLayout llPercentCustom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPercentCustom == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups find a view; the root cast requires a LinearLayout
      // root.
      return new FragLimitPriceSettingBinding((LinearLayout) rootView, ivQuickOrder, linearLayout5,
          llNoLimit, imageView1, llPercent20, imageView2, llPercent50, imageView3, llPercentCustom,
          textView1, imageView4);
    }
    // id still holds the lookup that failed, because each id is assigned before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
