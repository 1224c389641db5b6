/*
 * Binds the item_order_detail_trans_status_list layout: a ConstraintLayout root holding an
 * ImageView, a RelativeLayout, two TextViews and two plain Views. Both inflate overloads end in
 * bind. bind casts the root, then resolves each child by id in declaration order. It throws on the
 * first one it cannot find, naming that id. The resulting object only holds final references, and
 * every one of them is set once in the constructor.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemOrderDetailTransStatusListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This points to the root view itself, not to a separate child, since bind fills it by casting
   * rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  public ItemOrderDetailTransStatusListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imageView,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull View firstView, @NonNull View secondView) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailTransStatusListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the inflated root is left detached
    // and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailTransStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params while the inflater is kept from attaching.
    // Attachment happens only through the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_detail_trans_status_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailTransStatusListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root must be a ConstraintLayout, or this cast throws before any lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.statusImageView;
      // The search covers views below the root, not the root itself. The assignment to ImageView
      // throws ClassCastException if the view with this id is some other type.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.statusRelativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.statusFirstTextView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.statusSecondTextView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.statusFirstView;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.statusSecondView;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the first two constructor arguments refer to one
      // view.
      return new ItemOrderDetailTransStatusListBinding((ConstraintLayout) rootView, container,
          imageView, relativeLayout, firstTextView, secondTextView, firstView, secondView);
    }
    // id holds the first id whose lookup came back null. getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
