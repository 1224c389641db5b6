/*
 * Binds a filter-menu row whose ConstraintLayout root also serves as its container, holding a
 * check icon, an arrow icon and a title. inflate builds the row, and bind looks up the three
 * children in the order check, arrow, title. It returns a binding only when all three exist;
 * otherwise it throws with the resource name of the first missing id.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemGoodsFilterMenuDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * Filled from the menu_title_text id.
   */
  @NonNull
  public final TextView titleText;

  public ItemGoodsFilterMenuDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView checkIcon,
      @NonNull ImageView arrowIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.checkIcon = checkIcon;
    this.arrowIcon = arrowIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsFilterMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsFilterMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so the row itself is returned; attaching with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_goods_filter_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsFilterMenuDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child view and reports the first one missing.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;
    // Because the root is cast before this block, a root that is not a ConstraintLayout fails
    // before any lookup. If both icons exist but menu_title_text does not, id is
    // R.id.menu_title_text at the break and the message names it.
    int id;
    missingId: {
      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.menu_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemGoodsFilterMenuDialogBinding((ConstraintLayout) rootView, containerLayout,
          checkIcon, arrowIcon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
