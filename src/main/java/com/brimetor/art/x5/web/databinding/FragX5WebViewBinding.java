/*
 * Holds typed references to the views of the frag_x5_web_view layout: a title bar with back,
 * refresh, close and more buttons, a bottom bar, an error panel with retry text, a progress bar
 * and two stubs for the web view. inflate builds the layout and passes it to bind, which looks up
 * all seventeen child views in a fixed order and throws on the first missing one, so any layout
 * change has to keep every one of these ids.
 */
package com.brimetor.art.x5.web.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragX5WebViewBinding implements ViewBinding {

  public final RelativeLayout rootView;

  public final FrameLayout contentContainer;

  public final ImageView backButton;

  public final ImageView refreshButton;

  public final ImageView closeButton;

  public final ImageView moreButton;

  public final LinearLayout titleBar;

  public final RelativeLayout bottomBar;

  public final TextView titleText;

  public final RelativeLayout errorLayout;

  public final TextView errorText;

  public final TextView retryText;

  public final View divider;

  public final View shadowView;

  public final View statusBarView;

  public final ProgressBar progressBar;

  /**
   * A ViewStub inflates nothing until inflate() is called on it, and then removes itself from the
   * hierarchy, so this field keeps pointing at the detached stub.
   */
  public final ViewStub webViewStub;

  /**
   * Same stub behaviour as webViewStub; the two are separate placeholders and bind requires both
   * to be present.
   */
  public final ViewStub x5WebViewStub;

  /**
   * Stores the views exactly as given with no checks; bind is the path that guarantees none of
   * them is null.
   */
  public FragX5WebViewBinding(RelativeLayout rootView, FrameLayout contentContainer,
      ImageView backButton, ImageView refreshButton, ImageView closeButton, ImageView moreButton,
      LinearLayout titleBar, RelativeLayout bottomBar, TextView titleText,
      RelativeLayout errorLayout, TextView errorText, TextView retryText, View divider,
      View shadowView, View statusBarView, ProgressBar progressBar, ViewStub webViewStub,
      ViewStub x5WebViewStub) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.backButton = backButton;
    this.refreshButton = refreshButton;
    this.closeButton = closeButton;
    this.moreButton = moreButton;
    this.titleBar = titleBar;
    this.bottomBar = bottomBar;
    this.titleText = titleText;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    this.retryText = retryText;
    this.divider = divider;
    this.shadowView = shadowView;
    this.statusBarView = statusBarView;
    this.progressBar = progressBar;
    this.webViewStub = webViewStub;
    this.x5WebViewStub = x5WebViewStub;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are dropped.
   */
  public static FragX5WebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragX5WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Uses the parent only to build layout params, then attaches when attachToParent is set; a
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.frag_x5_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragX5WebViewBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup, so the exception names the first view, in this order, that
      // the layout lacks.
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.error_layout;
      RelativeLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.retry_text;
      TextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // bind expects both stubs still in the layout, as they are before inflate() is called on
      // either of them.
      id = R.id.web_view_stub;
      ViewStub webViewStub = ViewBindings.findChildViewById(rootView, id);
      if (webViewStub == null) {
        break missingId;
      }

      id = R.id.x5_web_view_stub;
      ViewStub x5WebViewStub = ViewBindings.findChildViewById(rootView, id);
      if (x5WebViewStub == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with another root type throws
      // ClassCastException.
      return new FragX5WebViewBinding((RelativeLayout) rootView, contentContainer, backButton,
          refreshButton, closeButton, moreButton, titleBar, bottomBar, titleText, errorLayout,
          errorText, retryText, divider, shadowView, statusBarView, progressBar, webViewStub,
          x5WebViewStub);
    }
    // Reached only via break missingId; getResourceName turns the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
