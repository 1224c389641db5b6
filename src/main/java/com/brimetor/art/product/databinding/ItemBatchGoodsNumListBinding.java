/*
 * Binds one row of the item_batch_goods_num_list layout, exposing a ConstraintLayout root and four
 * required text views. inflate creates the row and calls bind, which resolves the four views by id
 * in order. A missing view makes bind throw a NullPointerException naming the first absent id.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemBatchGoodsNumListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView soldText;

  @NonNull
  public final TextView remainText;

  @NonNull
  public final TextView lockedText;

  public ItemBatchGoodsNumListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView totalText, @NonNull TextView soldText, @NonNull TextView remainText,
      @NonNull TextView lockedText) {
    this.rootView = rootView;
    this.totalText = totalText;
    this.soldText = soldText;
    this.remainText = remainText;
    this.lockedText = lockedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchGoodsNumListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout_ attributes on the row root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchGoodsNumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params unless attachToParent is true, and then it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_batch_goods_num_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchGoodsNumListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order is total, sold, remain, locked; if both soldText and lockedText are missing,
    // the error names soldText.
    missingId: {
      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.soldText;
      TextView soldText = ViewBindings.findChildViewById(rootView, id);
      if (soldText == null) {
        break missingId;
      }

      id = R.id.remainText;
      TextView remainText = ViewBindings.findChildViewById(rootView, id);
      if (remainText == null) {
        break missingId;
      }

      id = R.id.lockedText;
      TextView lockedText = ViewBindings.findChildViewById(rootView, id);
      if (lockedText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemBatchGoodsNumListBinding((ConstraintLayout) rootView, totalText, soldText,
          remainText, lockedText);
    }
    // Reports the failed id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
