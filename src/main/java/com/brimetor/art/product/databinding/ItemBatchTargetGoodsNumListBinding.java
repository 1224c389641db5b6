/*
 * Binds a small ConstraintLayout-rooted item that exposes a single AppCompatTextView; inflate
 * builds the tree and defers to bind, which either returns the binding or throws naming the
 * missing id.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemBatchTargetGoodsNumListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Resolved from the num_text id, not from an id named after this field.
   */
  @NonNull
  public final AppCompatTextView countText;

  public ItemBatchTargetGoodsNumListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView countText) {
    this.rootView = rootView;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchTargetGoodsNumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchTargetGoodsNumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout parameters. Attaching happens afterwards and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_batch_target_goods_num_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchTargetGoodsNumListBinding bind(@NonNull View rootView) {
    // Looks up the required child view and reports it by name when missing.
    int id;
    // With a single lookup, the throw can only be reached when num_text is missing, so the message
    // always names that id.
    missingId: {
      id = R.id.num_text;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemBatchTargetGoodsNumListBinding((ConstraintLayout) rootView, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
