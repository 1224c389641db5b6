/*
 * Binds a ConstraintLayout title item that holds one TextView found by category_title_text.
 * inflate loads view_category_title_view_item and passes the root to bind. bind throws
 * NullPointerException naming that id if the text view is absent.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ViewCategoryTitleViewItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Found by category_title_text; a missing-view error reports that id, not titleText.
   */
  public final TextView titleText;

  public ViewCategoryTitleViewItemBinding(ConstraintLayout rootView,
      TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewCategoryTitleViewItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout params at inflation. addView runs only when attachToParent is
   * true, which needs a non-null parent.
   */
  public static ViewCategoryTitleViewItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_category_title_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewCategoryTitleViewItemBinding bind(View rootView) {
    // On a missing view, breaks out of the block with that view's id.
    int id;
    missingId: {
      id = R.id.category_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after the text lookup succeeds.
      return new ViewCategoryTitleViewItemBinding((ConstraintLayout) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
