/*
 * Binds the item_nfr_benefit layout, a RelativeLayout root with a divider, a RecyclerView, an
 * icon, a ConstraintLayout and a TextView, to typed fields. inflate builds the tree and hands its
 * root to bind, which checks five children by id in order, casting each to its field type, and
 * constructs the binding. A child not found raises a NullPointerException carrying its resource
 * name.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNfrBenefitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Held as a plain View and filled from R.id.benefitDivider, an id whose name differs from the
   * field's.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView benefitList;

  @NonNull
  public final AppCompatImageView benefitIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView benefitText;

  public ItemNfrBenefitBinding(@NonNull RelativeLayout rootView, @NonNull View dividerView,
      @NonNull RecyclerView benefitList, @NonNull AppCompatImageView benefitIcon,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView benefitText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.benefitList = benefitList;
    this.benefitIcon = benefitIcon;
    this.contentLayout = contentLayout;
    this.benefitText = benefitText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNfrBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNfrBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is done by addView below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_nfr_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNfrBenefitBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups; its id is reported below.
    int id;
    missingId: {
      id = R.id.benefitDivider;
      // Not cast, so any view type under R.id.benefitDivider is accepted; a missing one is
      // reported as benefitDivider in the message.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.benefitList;
      RecyclerView benefitList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (benefitList == null) {
        break missingId;
      }

      id = R.id.benefitIcon;
      // The cast needs the found view to be an AppCompatImageView or a subclass; otherwise
      // ClassCastException is thrown instead of the missing-view exception.
      AppCompatImageView benefitIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (benefitIcon == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.benefitText;
      TextView benefitText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (benefitText == null) {
        break missingId;
      }

      // The root cast to RelativeLayout runs only after all five lookups succeed.
      return new ItemNfrBenefitBinding((RelativeLayout) rootView, dividerView, benefitList,
          benefitIcon, contentLayout, benefitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
