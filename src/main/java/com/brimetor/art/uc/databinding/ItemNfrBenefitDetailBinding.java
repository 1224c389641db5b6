/*
 * Binds the item_nfr_benefit_detail layout, a RelativeLayout root with three TextViews and a
 * ConstraintLayout, to typed fields. inflate creates the tree and passes its root to bind, which
 * finds four children by id in a fixed order and builds the binding. The first child not found
 * ends bind with a NullPointerException naming that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNfrBenefitDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final TextView titleText;

  public ItemNfrBenefitDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView subtitleText, @NonNull TextView priceText,
      @NonNull ConstraintLayout detailLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.detailLayout = detailLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNfrBenefitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNfrBenefitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is done by addView below when
    // attachToParent is true, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.item_nfr_benefit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNfrBenefitDetailBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups; its id is reported below.
    int id;
    missingId: {
      id = R.id.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // detailLayout is found under R.id.contentLayout, so a missing one is reported as
      // contentLayout.
      id = R.id.contentLayout;
      ConstraintLayout detailLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      // titleText is found under R.id.benefitTitleText, and the message for a missing one uses
      // that id's name.
      id = R.id.benefitTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Every child is non-null here; the root is cast to RelativeLayout last, so a wrong root
      // type only shows after all four lookups succeed.
      return new ItemNfrBenefitDetailBinding((RelativeLayout) rootView, subtitleText, priceText,
          detailLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
