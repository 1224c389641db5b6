/*
 * Binds the ad-layer layout's root ConstraintLayout to its ad image and skip-button views, so
 * callers reach them through fields instead of repeated lookups. Either inflate overload inflates
 * the layout without attaching it, adds it to the parent only when asked, and then hands the root
 * to bind. bind resolves each child by id, and the binding is built only when both are found.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import art.i8.slhn.R;

import com.brimetor.widget.selector.view.SelectShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewAdLayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final SelectShapeTextView skipButton;

  public ViewAdLayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adImage,
      @NonNull SelectShapeTextView skipButton) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added by hand afterwards, so the
    // same View is returned whichever path is taken. A caller passing attachToParent true must
    // therefore also pass a non-null parent.
    View root = inflater.inflate(R.layout.view_ad_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdLayerBinding bind(@NonNull View rootView) {
    // Looks up every required child view; throws with the missing view's resource name.
    int id;
    // The labelled block is used as a jump target: each failed lookup breaks out with id still
    // holding the id that was not found. For example, if iv_ad_img is found but tv_skip_btn is
    // not, the message names tv_skip_btn.
    missingId: {
      id = R.id.iv_ad_img;
      ImageView adImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.tv_skip_btn;
      SelectShapeTextView skipButton = (SelectShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ViewAdLayerBinding((ConstraintLayout) rootView, adImage, skipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
