/*
 * Holds typed references to the views of the activity_pelno_vel_open_page layout, whose top
 * element is a ConstraintLayout. inflate creates the tree, and bind finds fifteen children by id,
 * stopping with a NullPointerException at the first absent one. bind then passes the cast root and
 * the found views to the constructor. Two fields have names that differ from their layout ids, so
 * the ids in bind, not the field names, are what tie each field to the layout.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetor.art.base.widgets.TopTitleBarView;
import com.brimetor.art.base.widgets.roundedimageview.RoundedImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;


public final class ActivityPelnoVelOpenPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView boxImage;

  /**
   * Typed as RoundedImageView, so the layout must declare that widget or a subclass under
   * R.id.itemImage.
   */
  @NonNull
  public final RoundedImageView itemImage;

  @NonNull
  public final ImageView glowImage;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TopTitleBarView titleBar;

  @NonNull
  public final TextView rarityText;

  /**
   * Bound from R.id.boxPriceText, not an id named priceText; renaming either side means updating
   * the lookup in bind.
   */
  @NonNull
  public final TextView priceText;

  /**
   * Bound from R.id.boxTipText, the second field whose name differs from its id.
   */
  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView hintText;

  /**
   * Plain View, so any view class under R.id.maskView binds.
   */
  @NonNull
  public final View maskView;

  /**
   * The layout must declare TXCloudVideoView or a subclass under R.id.videoView for the cast in
   * bind to pass.
   */
  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * Several TextView and ImageView parameters share a type, so the argument order in bind must
   * match this list exactly.
   */
  public ActivityPelnoVelOpenPageBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout contentFrame, @NonNull ImageView backgroundImage,
      @NonNull ImageView closeButton, @NonNull ImageView boxImage,
      @NonNull RoundedImageView itemImage, @NonNull ImageView glowImage,
      @NonNull LinearLayout resultLayout, @NonNull TopTitleBarView titleBar,
      @NonNull TextView rarityText, @NonNull TextView priceText, @NonNull TextView tipText,
      @NonNull TextView countdownText, @NonNull TextView hintText, @NonNull View maskView,
      @NonNull TXCloudVideoView videoView) {
    this.rootLayout = rootLayout;
    this.contentFrame = contentFrame;
    this.backgroundImage = backgroundImage;
    this.closeButton = closeButton;
    this.boxImage = boxImage;
    this.itemImage = itemImage;
    this.glowImage = glowImage;
    this.resultLayout = resultLayout;
    this.titleBar = titleBar;
    this.rarityText = rarityText;
    this.priceText = priceText;
    this.tipText = tipText;
    this.countdownText = countdownText;
    this.hintText = hintText;
    this.maskView = maskView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPelnoVelOpenPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPelnoVelOpenPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_pelno_vel_open_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPelnoVelOpenPageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // The first lookup that comes back null jumps past the return with id still naming that view;
    // earlier ids were found, and later ones are never checked.
    missingId: {
      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.boxImage;
      ImageView boxImage = ViewBindings.findChildViewById(rootView, id);
      if (boxImage == null) {
        break missingId;
      }

      id = R.id.itemImage;
      RoundedImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.glowImage;
      ImageView glowImage = ViewBindings.findChildViewById(rootView, id);
      if (glowImage == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TopTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.rarityText;
      TextView rarityText = ViewBindings.findChildViewById(rootView, id);
      if (rarityText == null) {
        break missingId;
      }

      // The id differs from the field name, so a search of the layout for priceText will not find
      // this view.
      id = R.id.boxPriceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.boxTipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.videoView;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top element must be a ConstraintLayout or
      // a subclass.
      return new ActivityPelnoVelOpenPageBinding((ConstraintLayout) rootView, contentFrame,
          backgroundImage, closeButton, boxImage, itemImage, glowImage, resultLayout, titleBar,
          rarityText, priceText, tipText, countdownText, hintText, maskView, videoView);
    }
    // Turns the failing id into its resource name for the message, such as one ending in
    // id/videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
