/*
 * Binds the broadcast banner layout, a ConstraintLayout root with a text line, a fold image and an
 * unfold label, to typed fields. inflate loads the layout and hands it to bind, which requires all
 * three children and throws naming the first absent one.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tuikit.tuichat.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BroadcastLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView broadcastText;

  @NonNull
  public final ImageView foldImage;

  @NonNull
  public final TextView unfoldText;

  private BroadcastLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView broadcastText, @NonNull ImageView foldImage, @NonNull TextView unfoldText) {
    this.rootView = rootView;
    this.broadcastText = broadcastText;
    this.foldImage = foldImage;
    this.unfoldText = unfoldText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps one path for both cases;
    // with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.broadcast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order broadcast_text, fold_image, unfold_text decides which ID the exception
    // names when several are missing: with the last two absent, only fold_image is reported.
    missingId: {
      id = R.id.broadcast_text;
      TextView broadcastText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (broadcastText == null) {
        break missingId;
      }

      id = R.id.fold_image;
      ImageView foldImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (foldImage == null) {
        break missingId;
      }

      id = R.id.unfold_text;
      TextView unfoldText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unfoldText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one.
      return new BroadcastLayoutBinding((ConstraintLayout) rootView, broadcastText, foldImage,
          unfoldText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
