/*
 * Binds the item_synthesis_consume_art_list layout, whose ConstraintLayout root is exposed both as
 * rootView and as contentLayout. The inflate methods create the tree and pass its root to bind.
 * bind casts the root first, then looks up common_text_1, consume_text_2 and consume_divider, and
 * throws a NullPointerException naming the first missing id.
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


public final class ItemSynthesisConsumeArtListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not found by id: bind stores the cast root here, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final View divider;

  public ItemSynthesisConsumeArtListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSynthesisConsumeArtListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSynthesisConsumeArtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the item root, not the parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_synthesis_consume_art_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSynthesisConsumeArtListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup and before id is assigned, so a root of another class
      // throws ClassCastException at once, never the missing-view exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // text1 uses the shared id common_text_1, while text2 and the divider use ids with the
      // consume_ prefix.
      id = R.id.common_text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.consume_text_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.consume_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemSynthesisConsumeArtListBinding((ConstraintLayout) rootView, contentLayout,
          text1, text2, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
