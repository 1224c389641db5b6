/*
 * Binds the frag_item_resell_empower_item layout, a RelativeLayout root with one required image
 * child, to final fields; inflate builds the view and bind checks that the child is present.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragItemResellEmpowerItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  public FragItemResellEmpowerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragItemResellEmpowerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragItemResellEmpowerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, addView below attaches
    // the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_item_resell_empower_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragItemResellEmpowerItemBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing, its id is reported below.
    int id;
    // The block holds a single lookup, so resell_empower_icon_image is the only id that can ever
    // be reported.
    missingId: {
      id = R.id.resell_empower_icon_image;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after the icon was found; a root of another class fails
      // here with ClassCastException.
      return new FragItemResellEmpowerItemBinding((RelativeLayout) rootView, iconImage);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
