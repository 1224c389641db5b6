/*
 * Binds the views of the dialog_nfr_art_benefit layout to typed fields, so callers can reach them
 * without their own lookups. Callers use inflate, which builds the view tree and hands its root to
 * bind, or call bind directly on a tree that is already inflated. bind finds six required children
 * by id and passes them, with the root, to the constructor. The instance keeps only final
 * references. A missing child or a root that is not a RelativeLayout makes bind throw instead of
 * returning a partial binding.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogNfrArtBenefitBinding implements ViewBinding {
  /**
   * This is the layout's root, returned by getRoot. bind casts the view it is given to
   * RelativeLayout, so a root of any other type fails there with a ClassCastException.
   */
  public final RelativeLayout rootView;

  public final TextView benefitFirstText;

  public final AppCompatImageView benefitFirstImage;

  public final RecyclerView benefitList;

  public final TextView benefitSecondText;

  public final AppCompatImageView benefitSecondImage;

  public final ConstraintLayout benefitContentLayout;

  public DialogNfrArtBenefitBinding(RelativeLayout rootView,
      TextView benefitFirstText, AppCompatImageView benefitFirstImage,
      RecyclerView benefitList, TextView benefitSecondText,
      AppCompatImageView benefitSecondImage,
      ConstraintLayout benefitContentLayout) {
    this.rootView = rootView;
    this.benefitFirstText = benefitFirstText;
    this.benefitFirstImage = benefitFirstImage;
    this.benefitList = benefitList;
    this.benefitSecondText = benefitSecondText;
    this.benefitSecondImage = benefitSecondImage;
    this.benefitContentLayout = benefitContentLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogNfrArtBenefitBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static DialogNfrArtBenefitBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent, and
    // bind needs that root. A parent, when given, still supplies layout params. Attaching is done
    // by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_nfr_art_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogNfrArtBenefitBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.benefitFirstText;
      TextView benefitFirstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (benefitFirstText == null) {
        break missingId;
      }

      id = R.id.benefitFirstImage;
      AppCompatImageView benefitFirstImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (benefitFirstImage == null) {
        break missingId;
      }

      id = R.id.benefitList;
      RecyclerView benefitList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (benefitList == null) {
        break missingId;
      }

      id = R.id.benefitSecondText;
      TextView benefitSecondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (benefitSecondText == null) {
        break missingId;
      }

      id = R.id.benefitSecondImage;
      AppCompatImageView benefitSecondImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (benefitSecondImage == null) {
        break missingId;
      }

      id = R.id.benefitContentLayout;
      ConstraintLayout benefitContentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (benefitContentLayout == null) {
        break missingId;
      }

      return new DialogNfrArtBenefitBinding((RelativeLayout) rootView, benefitFirstText,
          benefitFirstImage, benefitList, benefitSecondText, benefitSecondImage,
          benefitContentLayout);
    }
    // id still holds the last id tried, which is the missing one. For example, if both
    // benefitFirst views are found but benefitList is not, the message ends in the full resource
    // name of R.id.benefitList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
