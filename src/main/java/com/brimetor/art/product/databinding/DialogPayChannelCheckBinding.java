/*
 * Binds the dialog_pay_channel_check layout, whose root is a ConstraintLayout, to typed fields.
 * inflate creates the tree and calls bind. bind looks up seven children by id and reuses the root
 * as contentLayout, then builds the instance. Lookups run in a fixed order, so when several views
 * are absent, only the first one in that order is reported. The recycler field is cast to
 * IRecyclerView, so the layout must declare that class or a subclass at that id.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimetor.art.base.widgets.recycle.IRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPayChannelCheckBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout frameLayout;

  /**
   * bind sets this to the root view itself, so it is the same object as rootView and the value of
   * getRoot.
   */
  public final ConstraintLayout contentLayout;

  public final ImageView imageView;

  public final LinearLayout linearLayout;

  public final IRecyclerView recyclerView;

  public final TextView firstText;

  public final TextView secondText;

  /**
   * Typed as a plain View, so bind does no cast for it and accepts any view class that the layout
   * places at this id.
   */
  public final View dividerView;

  public DialogPayChannelCheckBinding(ConstraintLayout rootView,
      FrameLayout frameLayout, ConstraintLayout contentLayout,
      ImageView imageView, LinearLayout linearLayout,
      IRecyclerView recyclerView, TextView firstText,
      TextView secondText, View dividerView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.dividerView = dividerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogPayChannelCheckBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPayChannelCheckBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own root. addView
    // below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_channel_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPayChannelCheckBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // This cast sits between two lookups, so the root's type is checked only after frameLayout
      // is found. If frameLayout is missing, the missing-view error is thrown first.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      IRecyclerView recyclerView = (IRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new DialogPayChannelCheckBinding((ConstraintLayout) rootView, frameLayout,
          contentLayout, imageView, linearLayout, recyclerView, firstText, secondText, dividerView);
    }
    // getResourceName turns the last id tried into its full resource name. For example, if
    // frameLayout and imageView are found but linearLayout is not, the message names
    // R.id.linearLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
