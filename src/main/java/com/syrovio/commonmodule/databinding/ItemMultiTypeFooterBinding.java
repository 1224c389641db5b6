/*
 * Binds the item_multi_type_footer layout, which is a RelativeLayout root holding a progress bar
 * and a text. Both inflate overloads end in bind. bind finds loadingBar and then footerText, and
 * stops at the first one missing with a NullPointerException that carries its resource name.
 */
package com.syrovio.commonmodule.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemMultiTypeFooterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * The constructor takes loadingBar before footerText, the reverse of the field order, but the
   * two types differ, so a swap fails to compile.
   */
  public ItemMultiTypeFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadingBar, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.footerText = footerText;
    this.loadingBar = loadingBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiTypeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiTypeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. attachToParent true needs parent to be non-null,
    // since addView is called directly.
    View root = inflater.inflate(R.layout.item_multi_type_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiTypeFooterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child so that its ID can be reported.
    int id;
    // If loadingBar is absent, footerText is never searched, and the message names loadingBar.
    missingId: {
      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException when the root is not a RelativeLayout.
      return new ItemMultiTypeFooterBinding((RelativeLayout) rootView, loadingBar, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
