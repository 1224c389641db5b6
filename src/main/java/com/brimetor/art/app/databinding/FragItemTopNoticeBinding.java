/*
 * Exposes six views of the frag_item_top_notice layout as final fields, including a TextSwitcher,
 * a ShadowLayout and a RelativeLayout holding the more-picture. Inflation feeds the root to bind.
 * bind resolves the children in a set order and builds the binding only after all are found; the
 * first missing child aborts it with an exception carrying its resource name.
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

public final class FragItemTopNoticeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShadowLayout noticeShadowLayout;

  @NonNull
  public final ConstraintLayout noticeLayout;

  @NonNull
  public final AppCompatImageView noticeMorePic;

  /**
   * A RelativeLayout distinct from rootView, read from home_top_notice_more_pic_rl.
   */
  @NonNull
  public final RelativeLayout noticeMorePicLayout;

  @NonNull
  public final TextSwitcher noticeTextSwitcher;

  @NonNull
  public final AppCompatImageView noticeTitlePic;

  public FragItemTopNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowLayout noticeShadowLayout, @NonNull ConstraintLayout noticeLayout,
      @NonNull AppCompatImageView noticeMorePic, @NonNull RelativeLayout noticeMorePicLayout,
      @NonNull TextSwitcher noticeTextSwitcher, @NonNull AppCompatImageView noticeTitlePic) {
    // Each field is assigned exactly once, so a binding stays tied to the one tree it was built
    // from.
    this.rootView = rootView;
    this.noticeShadowLayout = noticeShadowLayout;
    this.noticeLayout = noticeLayout;
    this.noticeMorePic = noticeMorePic;
    this.noticeMorePicLayout = noticeMorePicLayout;
    this.noticeTextSwitcher = noticeTextSwitcher;
    this.noticeTitlePic = noticeTitlePic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragItemTopNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root, so any it needs must be set
    // when it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragItemTopNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is this layout's top view; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.frag_item_top_notice, parent, false);
    if (attachToParent) {
      // A parent is required when attachToParent is true; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragItemTopNoticeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each null check breaks out of this block, skipping the return so control falls to the
    // exception with id set to the failing lookup.
    missingId: {
      id = R.id.home_item_notice_sl;
      ShadowLayout noticeShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeShadowLayout == null) {
        break missingId;
      }

      id = R.id.home_top_notice_cl;
      ConstraintLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.home_top_notice_more_pic;
      AppCompatImageView noticeMorePic = ViewBindings.findChildViewById(rootView, id);
      if (noticeMorePic == null) {
        break missingId;
      }

      id = R.id.home_top_notice_more_pic_rl;
      RelativeLayout noticeMorePicLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeMorePicLayout == null) {
        // Example: if the first three views exist but home_top_notice_more_pic_rl does not, the
        // break here leaves id at that fourth ID for the message.
        break missingId;
      }

      id = R.id.home_top_notice_text_switcher;
      TextSwitcher noticeTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (noticeTextSwitcher == null) {
        break missingId;
      }

      id = R.id.home_top_notice_title_pic;
      AppCompatImageView noticeTitlePic = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitlePic == null) {
        break missingId;
      }

      // Needs the root to be a RelativeLayout, or the cast throws ClassCastException.
      return new FragItemTopNoticeBinding((RelativeLayout) rootView, noticeShadowLayout,
          noticeLayout, noticeMorePic, noticeMorePicLayout, noticeTextSwitcher, noticeTitlePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
