/*
 * Binds the media preview layout: a DynamicSuperPlayerView, replay, close, play-mode and cover
 * icons, two LinearLayouts and a progress bar. inflate builds the tree and passes the root to
 * bind. bind looks up each child by ID and returns a binding only when all exist; otherwise it
 * throws with the missing ID's name. The container field is not looked up; bind sets it to the
 * root itself, so rootView and container then point to the same ConstraintLayout.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.i8.slhn.R;

import com.video.player.DynamicSuperPlayerView;

public final class FragmentMediaPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set by bind to the root itself rather than to a separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DynamicSuperPlayerView superPlayer;

  @NonNull
  public final ImageView playerReplayIcon;

  @NonNull
  public final ImageView superPlayerCloseIcon;

  @NonNull
  public final ImageView switchPlayModelIcon;

  @NonNull
  public final ImageView videoCoverPic;

  @NonNull
  public final LinearLayout largeProductIconLayout;

  @NonNull
  public final LinearLayout playerReplayLayout;

  @NonNull
  public final ProgressBar videoProgressBar;

  /**
   * Parameter order differs from field order: superPlayer comes before container, so direct
   * callers must follow this signature, not the field list.
   */
  public FragmentMediaPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DynamicSuperPlayerView superPlayer, @NonNull ConstraintLayout container,
      @NonNull ImageView playerReplayIcon, @NonNull ImageView superPlayerCloseIcon,
      @NonNull ImageView switchPlayModelIcon, @NonNull ImageView videoCoverPic,
      @NonNull LinearLayout largeProductIconLayout, @NonNull LinearLayout playerReplayLayout,
      @NonNull ProgressBar videoProgressBar) {
    this.rootView = rootView;
    this.container = container;
    this.superPlayer = superPlayer;
    this.playerReplayIcon = playerReplayIcon;
    this.superPlayerCloseIcon = superPlayerCloseIcon;
    this.switchPlayModelIcon = switchPlayModelIcon;
    this.videoCoverPic = videoCoverPic;
    this.largeProductIconLayout = largeProductIconLayout;
    this.playerReplayLayout = playerReplayLayout;
    this.videoProgressBar = videoProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own top view; parent only informs its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_media_preview, parent, false);
    // Attaching with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.dspv_super_player;
      DynamicSuperPlayerView superPlayer = ViewBindings.findChildViewById(rootView, id);
      if (superPlayer == null) {
        break missingId;
      }

      // No lookup and no change to id: the cast reuses the root, so a root that is not a
      // ConstraintLayout fails here with ClassCastException once the player is found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_player_replay;
      ImageView playerReplayIcon = ViewBindings.findChildViewById(rootView, id);
      if (playerReplayIcon == null) {
        break missingId;
      }

      id = R.id.iv_super_player_close;
      ImageView superPlayerCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (superPlayerCloseIcon == null) {
        break missingId;
      }

      id = R.id.iv_switch_play_model;
      ImageView switchPlayModelIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchPlayModelIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_conver_pic;
      ImageView videoCoverPic = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverPic == null) {
        break missingId;
      }

      id = R.id.ll_large_product_icon;
      LinearLayout largeProductIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (largeProductIconLayout == null) {
        break missingId;
      }

      id = R.id.ll_player_replay;
      LinearLayout playerReplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerReplayLayout == null) {
        break missingId;
      }

      // Example: if every earlier view exists but videoProgressBar does not, the break below
      // leaves id at R.id.videoProgressBar and the message names it.
      id = R.id.videoProgressBar;
      ProgressBar videoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressBar == null) {
        break missingId;
      }

      // This cast cannot fail, since the same cast already succeeded for container.
      return new FragmentMediaPreviewBinding((ConstraintLayout) rootView, superPlayer, container,
          playerReplayIcon, superPlayerCloseIcon, switchPlayModelIcon, videoCoverPic,
          largeProductIconLayout, playerReplayLayout, videoProgressBar);
    }
    // Reached only by a break, with id naming the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
