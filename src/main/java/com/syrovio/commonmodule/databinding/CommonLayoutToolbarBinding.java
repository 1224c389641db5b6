/*
 * Binds the common_layout_toolbar layout, whose root is a Toolbar holding left and right icons, a
 * divider, a title layout, an action text and a subtitle text. Both inflate overloads end in bind.
 * bind searches the six children in a fixed order and throws a NullPointerException naming the
 * first one that is absent. The rootView and toolbar fields both reference the same Toolbar, the
 * root.
 */
package com.syrovio.commonmodule.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class CommonLayoutToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter order differs from the field order. actionText and subtitleText are both
   * TextViews, and leftIcon and rightIcon are both ImageViews, so a swap between either pair still
   * compiles.
   */
  public CommonLayoutToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView leftIcon,
      @NonNull View divider, @NonNull RelativeLayout titleLayout, @NonNull ImageView rightIcon,
      @NonNull TextView actionText, @NonNull Toolbar toolbar,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.divider = divider;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.subtitleText = subtitleText;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater borrows parent only for layout parameters. When attachToParent is true the view
   * is added by hand, so parent must not be null then.
   */
  @NonNull
  public static CommonLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child so that its ID can be reported.
    int id;
    // The search order is leftIcon, divider, titleLayout, rightIcon, actionText, subtitleText. If
    // divider and subtitleText are both missing, the message names divider.
    missingId: {
      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // No lookup is made for toolbar, because it is the root itself, cast. A root that is not a
      // Toolbar throws ClassCastException here, before subtitleText is searched.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new CommonLayoutToolbarBinding((Toolbar) rootView, leftIcon, divider, titleLayout,
          rightIcon, actionText, toolbar, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
