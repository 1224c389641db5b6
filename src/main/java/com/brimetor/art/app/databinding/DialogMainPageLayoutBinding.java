/*
 * Binds the dialog_main_page_layout layout: three AppCompatImageView children under a
 * ConstraintLayout root. inflate builds the tree and passes the root to bind. bind finds the three
 * images by ID in order and throws, naming the ID, on the first one that is absent.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import art.i8.slhn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMainPageLayoutBinding implements ViewBinding {
  /**
   * Outermost view of the dialog. bind casts the root to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from main_page_btn_iv. closeIcon and extendIcon come from main_page_close_iv and
   * main_page_extend_iv.
   */
  @NonNull
  public final AppCompatImageView btnIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView extendIcon;

  /**
   * All three image parameters share a type, so their order must match bind's call or the fields
   * would point at the wrong images without any compile error.
   */
  public DialogMainPageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnIcon, @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatImageView extendIcon) {
    this.rootView = rootView;
    this.btnIcon = btnIcon;
    this.closeIcon = closeIcon;
    this.extendIcon = extendIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that this call returns it rather than the parent.
    View root = inflater.inflate(R.layout.dialog_main_page_layout, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainPageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    missingId: {
      // Example: if main_page_btn_iv is found but main_page_close_iv is not, the exception names
      // main_page_close_iv, and main_page_extend_iv is never searched.
      id = R.id.main_page_btn_iv;
      AppCompatImageView btnIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnIcon == null) {
        break missingId;
      }

      id = R.id.main_page_close_iv;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.main_page_extend_iv;
      AppCompatImageView extendIcon = ViewBindings.findChildViewById(rootView, id);
      if (extendIcon == null) {
        break missingId;
      }

      return new DialogMainPageLayoutBinding((ConstraintLayout) rootView, btnIcon, closeIcon,
          extendIcon);
    }
    // The failing ID becomes a package:type/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
