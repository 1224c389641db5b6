/*
 * Holds typed references to the views of the item_nfr_benefit_dialog_detail layout: a
 * RelativeLayout root with three image views, three ConstraintLayouts and five text views. Either
 * inflate overload inflates the layout and passes the new tree to bind, and bind can also be
 * called on a tree inflated elsewhere. bind looks up every required child by id and throws at the
 * first one that is absent, so a binding it returns has no null view field.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNfrBenefitDialogDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it was given, so that view must be a
   * RelativeLayout.
   */
  public final RelativeLayout rootView;

  public final AppCompatImageView imageFirst;

  public final AppCompatImageView imageSecond;

  public final ConstraintLayout layoutFirst;

  public final TextView textFirst;

  public final ConstraintLayout layoutSecond;

  public final AppCompatImageView imageThird;

  public final TextView textSecond;

  public final TextView textThird;

  public final TextView textFourth;

  public final TextView textFifth;

  public final ConstraintLayout layoutThird;

  public ItemNfrBenefitDialogDetailBinding(RelativeLayout rootView,
      AppCompatImageView imageFirst, AppCompatImageView imageSecond,
      ConstraintLayout layoutFirst, TextView textFirst,
      ConstraintLayout layoutSecond, AppCompatImageView imageThird,
      TextView textSecond, TextView textThird, TextView textFourth,
      TextView textFifth, ConstraintLayout layoutThird) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.layoutFirst = layoutFirst;
    this.textFirst = textFirst;
    this.layoutSecond = layoutSecond;
    this.imageThird = imageThird;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.layoutThird = layoutThird;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemNfrBenefitDialogDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNfrBenefitDialogDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // left to the next step, which calls addView on the parent, so the parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_nfr_benefit_dialog_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets any failed lookup jump past the constructor call straight to the error
   * code below, giving one exit for all eleven required children.
   */
  public static ItemNfrBenefitDialogDetailBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that failed.
      // For example, if layout_first is missing, the message names layout_first even when later
      // views are also missing, because checking stops there.
      id = R.id.benefit_image_first;
      AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.benefit_image_second;
      AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.layout_first;
      ConstraintLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.benefit_text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.layout_second;
      ConstraintLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.benefit_image_third;
      AppCompatImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.benefit_text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.benefit_text_third;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.benefit_text_fourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.benefit_text_fifth;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.layout_third;
      ConstraintLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      return new ItemNfrBenefitDialogDetailBinding((RelativeLayout) rootView, imageFirst,
          imageSecond, layoutFirst, textFirst, layoutSecond, imageThird, textSecond, textThird,
          textFourth, textFifth, layoutThird);
    }
    // Turns the numeric id into its full resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
