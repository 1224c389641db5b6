package com.brimetor.art.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimetor.art.product.widgets.image.DiamondImageView;
import com.brimetor.widget.selector.view.SelectShapeTextView;

import p1.a_2;
import p1.b_2;

/**
 * Holds the root and the twenty children of the dialogPointExchangeCount layout. bind only builds
 * it when every child was found, so no field is null.
 */
public final class DialogPointExchangeCountBinding implements a_2 {
  public final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  /**
   * The view behind this field is a ConstraintLayout, as cast in bind. exchangeFrameLayout is the
   * FrameLayout.
   */
  public final ConstraintLayout frameLayout;

  public final AppCompatEditText editText;

  public final FrameLayout exchangeFrameLayout;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ImageView thirdImage;

  public final AppCompatImageView fourthImage;

  public final DiamondImageView diamondImage;

  public final ImageView fifthImage;

  public final LinearLayout exchangeLinearLayout;

  public final TextView titleText;

  public final SelectShapeTextView shapeTextView;

  public final TextView subtitleText;

  public final TextView priceText;

  public final TextView countText;

  public final TextView hintText;

  public final TextView totalText;

  public final TextView descriptionText;

  public final View dividerView;

  public DialogPointExchangeCountBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, ConstraintLayout frameLayout,
      AppCompatEditText editText, FrameLayout exchangeFrameLayout,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage,
      AppCompatImageView fourthImage, DiamondImageView diamondImage,
      ImageView fifthImage, LinearLayout exchangeLinearLayout,
      TextView titleText, SelectShapeTextView shapeTextView,
      TextView subtitleText, TextView priceText, TextView countText,
      TextView hintText, TextView totalText, TextView descriptionText,
      View dividerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.editText = editText;
    this.exchangeFrameLayout = exchangeFrameLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.diamondImage = diamondImage;
    this.fifthImage = fifthImage;
    this.exchangeLinearLayout = exchangeLinearLayout;
    this.titleText = titleText;
    this.shapeTextView = shapeTextView;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.countText = countText;
    this.hintText = hintText;
    this.totalText = totalText;
    this.descriptionText = descriptionText;
    this.dividerView = dividerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogPointExchangeCountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPointExchangeCountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, so bind receives the inflated root rather than the
    // parent an attaching inflate returns.
    View root = inflater.inflate(vb.LayoutIds.dialogPointExchangeCount, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPointExchangeCountBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // contentLayout is a child found by id and is separate from rootView, even though both are
      // ConstraintLayouts.
      id = vb.ViewIds.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) b_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The view with id frameLayout must be a ConstraintLayout. Any other type throws
      // ClassCastException here instead of the missing-view error.
      id = vb.ViewIds.frameLayout;
      ConstraintLayout frameLayout = (ConstraintLayout) b_2.a(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = vb.ViewIds.editText;
      AppCompatEditText editText = (AppCompatEditText) b_2.a(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = vb.ViewIds.exchangeFrameLayout;
      FrameLayout exchangeFrameLayout = (FrameLayout) b_2.a(rootView, id);
      if (exchangeFrameLayout == null) {
        break missingId;
      }

      id = vb.ViewIds.firstImage;
      ImageView firstImage = (ImageView) b_2.a(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = vb.ViewIds.secondImage;
      ImageView secondImage = (ImageView) b_2.a(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = vb.ViewIds.thirdImage;
      ImageView thirdImage = (ImageView) b_2.a(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      // fourthImage must be an AppCompatImageView, while the other images only need to be
      // ImageView. A plain ImageView under this id fails the cast.
      id = vb.ViewIds.fourthImage;
      AppCompatImageView fourthImage = (AppCompatImageView) b_2.a(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      // DiamondImageView and the SelectShapeTextView below are custom types. The layout must
      // declare these classes or subclasses, or the casts fail.
      id = vb.ViewIds.diamondImage;
      DiamondImageView diamondImage = (DiamondImageView) b_2.a(rootView, id);
      if (diamondImage == null) {
        break missingId;
      }

      id = vb.ViewIds.fifthImage;
      ImageView fifthImage = (ImageView) b_2.a(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = vb.ViewIds.exchangeLinearLayout;
      LinearLayout exchangeLinearLayout = (LinearLayout) b_2.a(rootView, id);
      if (exchangeLinearLayout == null) {
        break missingId;
      }

      id = vb.ViewIds.titleText;
      TextView titleText = (TextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = vb.ViewIds.shapeTextView;
      SelectShapeTextView shapeTextView = (SelectShapeTextView) b_2.a(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      id = vb.ViewIds.subtitleText;
      TextView subtitleText = (TextView) b_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = vb.ViewIds.priceText;
      TextView priceText = (TextView) b_2.a(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = vb.ViewIds.countText;
      TextView countText = (TextView) b_2.a(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = vb.ViewIds.hintText;
      TextView hintText = (TextView) b_2.a(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = vb.ViewIds.totalText;
      TextView totalText = (TextView) b_2.a(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = vb.ViewIds.descriptionText;
      TextView descriptionText = (TextView) b_2.a(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // There is no cast here, so dividerView may be any View type.
      id = vb.ViewIds.dividerView;
      View dividerView = b_2.a(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast comes only after all twenty lookups, so a
      // missing child is reported first.
      return new DialogPointExchangeCountBinding((ConstraintLayout) rootView, contentLayout,
          frameLayout, editText, exchangeFrameLayout, firstImage, secondImage, thirdImage,
          fourthImage, diamondImage, fifthImage, exchangeLinearLayout, titleText, shapeTextView,
          subtitleText, priceText, countText, hintText, totalText, descriptionText, dividerView);
    }
    // id holds the lookup that returned null, so the message names the first missing view in the
    // order above. Later children are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
