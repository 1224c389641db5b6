/*
 * Binds a grid filter-menu row made of a ConstraintLayout root reused as container, one icon and a
 * title. bind performs two id lookups in order and throws with the resource name of the first that
 * fails; otherwise it returns the binding.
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


public final class ItemGridFilterMenuDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Resolved from the arrow_icon id, so the layout must define a view with that id.
   */
  @NonNull
  public final ImageView iconImage;

  /**
   * Resolved from the menu_title_text id.
   */
  @NonNull
  public final TextView titleText;

  public ItemGridFilterMenuDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView iconImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridFilterMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridFilterMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; the later addView needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_grid_filter_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridFilterMenuDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child view and reports the first one missing.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;
    // The root cast sits above this block, so a wrong root type fails before any lookup. If
    // arrow_icon is missing, the second lookup never runs and the message names arrow_icon.
    int id;
    missingId: {
      id = R.id.arrow_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.menu_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemGridFilterMenuDialogBinding((ConstraintLayout) rootView, containerLayout,
          iconImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
