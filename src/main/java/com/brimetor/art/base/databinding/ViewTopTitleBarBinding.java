/*
 * Binds the view_top_title_bar layout to typed fields for two icons, two LinearLayout containers
 * and three text views under a RelativeLayout root. Either inflate overload builds the tree and
 * hands its root to bind. bind resolves the seven ids in a fixed order and creates the holder only
 * when every one is found. The holder's fields are final, so callers keep it and reach the title
 * bar's parts without repeated lookups.
 */
package com.brimetor.art.base.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTopTitleBarBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final LinearLayout leftContainer;

  public final LinearLayout rightContainer;

  public final TextView title;

  public final TextView subtitle;

  public final TextView actionText;

  public ViewTopTitleBarBinding(RelativeLayout rootView, ImageView leftIcon,
      ImageView rightIcon, LinearLayout leftContainer,
      LinearLayout rightContainer, TextView title, TextView subtitle,
      TextView actionText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.title = title;
    this.subtitle = subtitle;
    this.actionText = actionText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ViewTopTitleBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached so that bind receives the layout root. It is then added to
   * parent only when attachToParent is true, which needs a non-null parent.
   */
  public static ViewTopTitleBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_top_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewTopTitleBarBinding bind(View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // The order below sets which id is reported when several are missing: icons first, then
      // containers, then the text views.
      id = R.id.titleBarLeftIcon;
      ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.titleBarRightIcon;
      ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.titleBarLeftContainer;
      LinearLayout leftContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.titleBarRightContainer;
      LinearLayout rightContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.titleBarTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBarSubtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.titleBarAction;
      TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all seven lookups succeed, so a root of another
      // type throws ClassCastException here, not the missing-id error.
      return new ViewTopTitleBarBinding((RelativeLayout) rootView, leftIcon, rightIcon,
          leftContainer, rightContainer, title, subtitle, actionText);
    }
    // For example, with both icons and both containers found but no titleBarTitle, id still equals
    // titleBarTitle and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
