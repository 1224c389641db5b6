/*
 * Binds the art detail header layout to typed fields so callers reach its player, web view,
 * banner, buttons and text views without their own lookups. inflate loads
 * view_art_detail_top_layout, adds it to a parent if asked, and passes the root to bind. bind
 * looks up fourteen child views by id in a fixed order and throws on the first one it cannot find.
 * Because of that, every instance bind returns has all fourteen child fields non-null, and getRoot
 * returns the ConstraintLayout root for callers to place in their own hierarchy.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetor.art.base.widgets.banner.RollPagerView;
import com.video.player.DynamicSuperPlayerView;
import com.view.libs.widgets.jsbridge.BridgeWebView;


public final class ViewArtDetailTopLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to ConstraintLayout only after all
   * lookups succeed, so a root of another type throws ClassCastException at that point.
   */
  public final ConstraintLayout rootView;

  public final ImageView backButton;

  public final BridgeWebView webView;

  public final RollPagerView bannerView;

  public final LinearLayout infoLayout;

  public final DynamicSuperPlayerView playerView;

  public final FrameLayout overlayContainer;

  /**
   * A ConstraintLayout nested inside rootView, found by content_layout; it is a different view
   * from the root even though both share the type.
   */
  public final ConstraintLayout contentLayout;

  public final ImageView shareButton;

  public final TextView titleText;

  public final TextView priceText;

  public final ProgressBar loadingProgress;

  public final FrameLayout playerContainer;

  public final ImageView moreButton;

  public final ImageView favoriteButton;

  /**
   * Parameters come in bind's lookup order, not field declaration order. Assignment is by name, so
   * the order difference has no effect. The constructor checks nothing, so direct callers must
   * pass non-null views themselves.
   */
  public ViewArtDetailTopLayoutBinding(ConstraintLayout rootView,
      DynamicSuperPlayerView playerView, FrameLayout playerContainer,
      FrameLayout overlayContainer, BridgeWebView webView,
      ImageView backButton, ImageView shareButton,
      ImageView favoriteButton, ImageView moreButton,
      LinearLayout infoLayout, ConstraintLayout contentLayout,
      RollPagerView bannerView, TextView titleText, TextView priceText,
      ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.playerContainer = playerContainer;
    this.overlayContainer = overlayContainer;
    this.webView = webView;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.favoriteButton = favoriteButton;
    this.moreButton = moreButton;
    this.infoLayout = infoLayout;
    this.contentLayout = contentLayout;
    this.bannerView = bannerView;
    this.titleText = titleText;
    this.priceText = priceText;
    this.loadingProgress = loadingProgress;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  public static ViewArtDetailTopLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewArtDetailTopLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so parent only supplies layout params here.
    // Attachment is done separately below. A null parent with attachToParent true fails at addView
    // with NullPointerException.
    View root = inflater.inflate(R.layout.view_art_detail_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Only the first missing id is reported. For example, with player_view present and
   * player_container absent, id holds R.id.player_container when the block is left, and the
   * message ends in id/player_container. The lookup's generic result is assigned to each typed
   * local, so a view of the wrong type under a matching id throws ClassCastException instead.
   */
  public static ViewArtDetailTopLayoutBinding bind(View rootView) {
    // On a missing view, breaks out of the block with that view's id.
    int id;
    missingId: {
      id = R.id.player_view;
      DynamicSuperPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.overlay_container;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.web_view;
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      ImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.banner_view;
      RollPagerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new ViewArtDetailTopLayoutBinding((ConstraintLayout) rootView, playerView,
          playerContainer, overlayContainer, webView, backButton, shareButton, favoriteButton,
          moreButton, infoLayout, contentLayout, bannerView, titleText, priceText, loadingProgress);
    }
    // Reached only through a break. getResourceName turns the int id into a readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException at bind time signals a layout that lacks a required view, rather than
    // the error surfacing at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
