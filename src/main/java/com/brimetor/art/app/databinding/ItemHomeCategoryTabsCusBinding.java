/*
 * Binds the icon and title views of the item_home_category_tabs_cus layout under a LinearLayout
 * root. inflate inflates the layout and hands its root to bind. bind requires both views, checking
 * the icon before the title, and throws a NullPointerException naming the first missing id.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import art.i8.slhn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeCategoryTabsCusBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView ivTabIcon;

  public final TextView tvTabTitle;

  public ItemHomeCategoryTabsCusBinding(LinearLayout rootView,
      ImageView ivTabIcon, TextView tvTabTitle) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemHomeCategoryTabsCusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHomeCategoryTabsCusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind sees the layout root rather than the parent,
    // which inflate would return on attach.
    View root = inflater.inflate(R.layout.item_home_category_tabs_cus, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHomeCategoryTabsCusBinding bind(View rootView) {
    // A failed lookup leaves id at the missing view and breaks out to the throw below.
    int id;
    missingId: {
      id = R.id.iv_tab_icon;
      ImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIcon == null) {
        break missingId;
      }

      // This lookup is reached only after the icon was found, so when both views are missing the
      // error names iv_tab_icon.
      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new ItemHomeCategoryTabsCusBinding((LinearLayout) rootView, ivTabIcon, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
