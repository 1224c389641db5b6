/*
 * Binds the frag_my_points_list_item layout to its RelativeLayout root and five required children:
 * a plain divider View, three TextViews and an AppCompatImageView. inflate takes an optional
 * parent and attach flag, and both overloads end in bind. bind looks up each child by id in order
 * and returns a binding only when all five exist. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragMyPointsListItemBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * Stored as a plain View, so bind accepts any view class under points_item_divider_view.
   */
  public final View dividerView;

  public final TextView dateText;

  public final AppCompatImageView iconImage;

  public final TextView pointsText;

  public final TextView descText;

  public FragMyPointsListItemBinding(RelativeLayout rootView,
      View dividerView, TextView dateText, AppCompatImageView iconImage,
      TextView pointsText, TextView descText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.dateText = dateText;
    this.iconImage = iconImage;
    this.pointsText = pointsText;
    this.descText = descText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragMyPointsListItemBinding inflate(LayoutInflater inflater) {
    // Inflating without a parent means the root's layout attributes are not converted into layout
    // params.
    return inflate(inflater, null, false);
  }

  public static FragMyPointsListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflated root itself is returned. Attaching
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_my_points_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragMyPointsListItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.points_item_divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.points_item_date_text;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.points_item_icon_image;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.points_item_points_text;
      TextView pointsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.points_item_desc_text;
      TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five children are found, so a missing
      // child is reported before a wrong root class would be.
      return new FragMyPointsListItemBinding((RelativeLayout) rootView, dividerView, dateText,
          iconImage, pointsText, descText);
    }
    // Reached only by a break. id holds the failed lookup. For example, a missing
    // points_item_icon_image stops the search before the points and description texts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
