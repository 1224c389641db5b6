/*
 * Gives typed, final references to the banner pager and notice widgets of the
 * frag_item_top_banner_notice layout. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up every required child by ID and only then calls the constructor; it also
 * works alone on a root inflated elsewhere. A child that cannot be found ends bind with an
 * exception naming its resource ID.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.i8.slhn.R;

import com.brimetor.art.base.widgets.ShadowLayout;
import com.brimetor.art.base.widgets.banner.RollPagerView;

public final class FragItemTopBannerNoticeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RollPagerView banner;

  @NonNull
  public final ConstraintLayout noticeLayout;

  @NonNull
  public final AppCompatImageView noticeMorePic;

  @NonNull
  public final ShadowLayout noticeShadowLayout;

  @NonNull
  public final TextSwitcher noticeTextSwitcher;

  @NonNull
  public final AppCompatImageView noticeTitlePic;

  public FragItemTopBannerNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull RollPagerView banner, @NonNull ConstraintLayout noticeLayout,
      @NonNull AppCompatImageView noticeMorePic, @NonNull ShadowLayout noticeShadowLayout,
      @NonNull TextSwitcher noticeTextSwitcher, @NonNull AppCompatImageView noticeTitlePic) {
    this.rootView = rootView;
    this.banner = banner;
    this.noticeLayout = noticeLayout;
    this.noticeMorePic = noticeMorePic;
    this.noticeShadowLayout = noticeShadowLayout;
    this.noticeTextSwitcher = noticeTextSwitcher;
    this.noticeTitlePic = noticeTitlePic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params from a container;
   * the caller places it later.
   */
  @NonNull
  public static FragItemTopBannerNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragItemTopBannerNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root instead of the
    // parent; parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.frag_item_top_banner_notice, parent, false);
    // Attaching happens by hand here, so a true flag with a null parent throws
    // NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragItemTopBannerNoticeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.home_item_bn_banner;
      RollPagerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.home_top_bn_notice_cl;
      ConstraintLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        // Example: if the banner is found but home_top_bn_notice_cl is not, id still holds that
        // second ID at this break, and the message below names it.
        break missingId;
      }

      id = R.id.home_top_bn_notice_more_pic;
      AppCompatImageView noticeMorePic = ViewBindings.findChildViewById(rootView, id);
      if (noticeMorePic == null) {
        break missingId;
      }

      id = R.id.home_top_bn_notice_sl;
      ShadowLayout noticeShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeShadowLayout == null) {
        break missingId;
      }

      id = R.id.home_top_bn_notice_text_switcher;
      TextSwitcher noticeTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (noticeTextSwitcher == null) {
        break missingId;
      }

      id = R.id.home_top_bn_notice_title_pic;
      AppCompatImageView noticeTitlePic = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitlePic == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // fails here with ClassCastException.
      return new FragItemTopBannerNoticeBinding((RelativeLayout) rootView, banner, noticeLayout,
          noticeMorePic, noticeShadowLayout, noticeTextSwitcher, noticeTitlePic);
    }
    // getResourceName turns the numeric ID back into its full resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
