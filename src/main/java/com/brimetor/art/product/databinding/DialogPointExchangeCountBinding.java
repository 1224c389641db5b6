/*
 * Binds the dialog_point_exchange_count layout to twenty typed child fields plus its
 * ConstraintLayout root. inflate builds the tree and hands the root to bind. bind searches for
 * each child by an id that matches its field name, in the same order the fields are declared, then
 * passes them all to the constructor. Every child is required, so a layout that drops any one of
 * them cannot be bound. The object holds only final references into one inflated tree, so each
 * inflated tree needs its own binding.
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

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimetor.art.product.widgets.image.DiamondImageView;
import com.brimetor.widget.selector.view.SelectShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPointExchangeCountBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout only when constructing, after
   * all twenty lookups succeed, so a missing child is reported before a wrong root type.
   */
  public final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  /**
   * Holds a ConstraintLayout despite its name. The FrameLayout in this layout is
   * exchangeFrameLayout.
   */
  public final ConstraintLayout frameLayout;

  /**
   * Declared as AppCompatEditText, so the layout must use that class or a subclass at
   * R.id.editText, or bind fails with a ClassCastException.
   */
  public final AppCompatEditText editText;

  public final FrameLayout exchangeFrameLayout;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ImageView thirdImage;

  /**
   * fourthImage is an AppCompatImageView, while the other numbered images are plain ImageView
   * fields, and bind's casts follow these declared types.
   */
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

  /**
   * A plain View, so bind assigns it without a cast and accepts any view class at
   * R.id.dividerView.
   */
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
    // Because attachToRoot is false, a parent only supplies layout params, and the returned view
    // is the layout root that bind requires. Passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_point_exchange_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPointExchangeCountBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Each id assignment sits directly before its lookup, and the error message relies on id
      // holding the view just searched for. Any child added here must keep that pairing.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      ConstraintLayout frameLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.exchangeFrameLayout;
      FrameLayout exchangeFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (exchangeFrameLayout == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fourthImage;
      AppCompatImageView fourthImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.diamondImage;
      // The cast runs before the null check, so a view of another class at this id is not reported
      // as missing; the cast itself throws a ClassCastException.
      DiamondImageView diamondImage = (DiamondImageView) ViewBindings.findChildViewById(rootView, id);
      if (diamondImage == null) {
        break missingId;
      }

      id = R.id.fifthImage;
      ImageView fifthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.exchangeLinearLayout;
      LinearLayout exchangeLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (exchangeLinearLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.shapeTextView;
      SelectShapeTextView shapeTextView = (SelectShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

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

      id = R.id.countText;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Many parameters share a type, such as the seven TextView and four ImageView ones, so
      // swapped arguments would still compile. Keep this call in the constructor's parameter
      // order.
      return new DialogPointExchangeCountBinding((ConstraintLayout) rootView, contentLayout,
          frameLayout, editText, exchangeFrameLayout, firstImage, secondImage, thirdImage,
          fourthImage, diamondImage, fifthImage, exchangeLinearLayout, titleText, shapeTextView,
          subtitleText, priceText, countText, hintText, totalText, descriptionText, dividerView);
    }
    // For example, if every view up to priceText is found but countText is not, id holds
    // R.id.countText and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
