/*
 * Binds the item_order_filter_menu_child_list layout, whose only required child is a
 * SelectShapeTextView. The inflate overloads create the layout and pass the root to bind. bind
 * finds that child by id and throws a NullPointerException naming the id when it is absent.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimetor.widget.selector.view.SelectShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemOrderFilterMenuChildListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SelectShapeTextView selectTextView;

  public ItemOrderFilterMenuChildListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectShapeTextView selectTextView) {
    this.rootView = rootView;
    this.selectTextView = selectTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderFilterMenuChildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderFilterMenuChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_filter_menu_child_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderFilterMenuChildListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path after it can still read the id that
    // was being looked up.
    int id;
    missingId: {
      id = R.id.filterChildSelectTextView;
      // If the view found under this id is not a SelectShapeTextView, the assignment throws
      // ClassCastException rather than taking the break.
      SelectShapeTextView selectTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectTextView == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup succeeds. So with a wrong root type and a
      // missing child, the missing-id exception wins.
      return new ItemOrderFilterMenuChildListBinding((ConstraintLayout) rootView, selectTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
