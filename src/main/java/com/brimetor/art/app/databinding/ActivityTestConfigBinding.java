/*
 * Holds typed references to the four child views of the activity_test_config layout, plus its
 * root. inflate builds the view tree from that layout and hands the root to bind, which finds each
 * child by ID and passes them all to the constructor. bind can also be called on a tree that
 * already exists. The fields are final, so one binding keeps pointing at one tree for its whole
 * life.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import art.i8.slhn.R;

import com.brimetor.art.base.widgets.TopTitleBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTestConfigBinding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot. bind casts whatever root it receives to ConstraintLayout,
   * so a root of another type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView apiEnvDialogSwitch;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TopTitleBarView topToolBar;

  @NonNull
  public final View topLine;

  public ActivityTestConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView apiEnvDialogSwitch, @NonNull NestedScrollView scrollView,
      @NonNull TopTitleBarView topToolBar, @NonNull View topLine) {
    this.rootView = rootView;
    this.apiEnvDialogSwitch = apiEnvDialogSwitch;
    this.scrollView = scrollView;
    this.topToolBar = topToolBar;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, and
    // that root is what bind needs. parent is still passed so that the root gets layout parameters
    // suited to it.
    View root = inflater.inflate(R.layout.activity_test_config, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestConfigBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.iv_api_env_dialog_switch;
      ImageView apiEnvDialogSwitch = ViewBindings.findChildViewById(rootView, id);
      if (apiEnvDialogSwitch == null) {
        break missingId;
      }

      id = R.id.nsv_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tbv_top_tool_bar;
      TopTitleBarView topToolBar = ViewBindings.findChildViewById(rootView, id);
      if (topToolBar == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new ActivityTestConfigBinding((ConstraintLayout) rootView, apiEnvDialogSwitch,
          scrollView, topToolBar, topLine);
    }
    // id still holds the ID whose lookup failed. For example, if the first two views exist but
    // tbv_top_tool_bar does not, the message names tbv_top_tool_bar in package:type/entry form,
    // and v_top_line is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
