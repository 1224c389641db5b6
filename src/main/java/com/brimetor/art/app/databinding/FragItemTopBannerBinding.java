/*
 * Wraps the frag_item_top_banner layout: a RelativeLayout root whose one required child is a
 * RollPagerView. Inflating goes through bind, which throws a NullPointerException naming the ID if
 * that child is missing.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import art.i8.slhn.R;

import com.brimetor.art.base.widgets.banner.RollPagerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragItemTopBannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RollPagerView homeItemBanner;

  public FragItemTopBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RollPagerView homeItemBanner) {
    this.rootView = rootView;
    this.homeItemBanner = homeItemBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragItemTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragItemTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_item_top_banner, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragItemTopBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_item_banner;
      RollPagerView homeItemBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeItemBanner == null) {
        break missingId;
      }

      // Reached only if the banner was found. A root of another class than RelativeLayout fails
      // this cast.
      return new FragItemTopBannerBinding((RelativeLayout) rootView, homeItemBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
