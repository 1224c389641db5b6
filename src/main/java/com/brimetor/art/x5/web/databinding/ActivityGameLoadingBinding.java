/*
 * Holds typed references to the views of the activity_game_loading layout: a loading text, a
 * styled container and a circular progress view under a LinearLayout root. inflate builds the
 * layout and hands it to bind, which looks each view up and throws if one is absent.
 */
package com.brimetor.art.x5.web.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimetor.art.base.widgets.photo.loadview.CircleProgressView;
import com.brimetor.widget.selector.view.SelectShapeLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityGameLoadingBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final TextView loadingText;

  public final SelectShapeLinearLayout loadingContainer;

  public final CircleProgressView progressView;

  public ActivityGameLoadingBinding(LinearLayout rootView, TextView loadingText,
      SelectShapeLinearLayout loadingContainer, CircleProgressView progressView) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.loadingContainer = loadingContainer;
    this.progressView = progressView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params.
   */
  public static ActivityGameLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGameLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates against the parent without attaching so the layout params come from it, then adds
    // the root only when asked; attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.activity_game_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGameLoadingBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup, so a failed lookup breaks out with that view's id and the
      // later lookups are skipped.
      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.loading_container;
      SelectShapeLinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircleProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException.
      return new ActivityGameLoadingBinding((LinearLayout) rootView, loadingText, loadingContainer,
          progressView);
    }
    // Reached only through break missingId; the message carries the resource name of the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
