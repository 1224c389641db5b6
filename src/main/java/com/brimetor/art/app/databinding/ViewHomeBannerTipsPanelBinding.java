/*
 * Binds the home banner tips panel layout's root ConstraintLayout to its title and description
 * TextViews, exposing them as fields. inflate inflates the layout detached, optionally adds it to
 * the given parent, and then delegates to bind. bind looks up the children by id and builds the
 * binding only when both exist.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import art.i8.slhn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHomeBannerTipsPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView titleView;

  public ViewHomeBannerTipsPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.descView = descView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeBannerTipsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeBannerTipsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added manually, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_home_banner_tips_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeBannerTipsPanelBinding bind(@NonNull View rootView) {
    // Looks up every required child view; throws with the missing view's resource name.
    int id;
    // Each lookup that comes back null breaks out of the labelled block with id set to the view
    // that was missing; tv_desc is checked first, so if both are absent only tv_desc is reported.
    missingId: {
      id = R.id.tv_desc;
      TextView descView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws.
      return new ViewHomeBannerTipsPanelBinding((ConstraintLayout) rootView, descView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
