/*
 * Binds the dialog_share layout: a close frame, a QR-code image, a base panel and a download
 * label, under a FrameLayout root. inflate builds the tree and calls bind. bind finds the four
 * children by ID in order and either builds the binding or throws, naming the first ID it could
 * not find.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import art.i8.slhn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogShareBinding implements ViewBinding {
  /**
   * Outermost view. bind casts the given root to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from fl_close. It has the same type as rootView, but it is a separate child found by
   * ID, not the root.
   */
  @NonNull
  public final FrameLayout closeFrame;

  @NonNull
  public final ImageView qrcodeImage;

  @NonNull
  public final LinearLayout basePanel;

  @NonNull
  public final TextView downloadPicText;

  /**
   * rootView and closeFrame are both FrameLayout, so swapping them at a call site compiles but
   * exchanges the root and the close area.
   */
  public DialogShareBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout closeFrame,
      @NonNull ImageView qrcodeImage, @NonNull LinearLayout basePanel,
      @NonNull TextView downloadPicText) {
    this.rootView = rootView;
    this.closeFrame = closeFrame;
    this.qrcodeImage = qrcodeImage;
    this.basePanel = basePanel;
    this.downloadPicText = downloadPicText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return the layout root itself, which is what
    // bind takes.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    // A non-null parent is required when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    missingId: {
      // Example: a layout lacking ll_base_panel passes the first two lookups, then reports
      // ll_base_panel, and tv_download_pic is not searched.
      id = R.id.fl_close;
      FrameLayout closeFrame = ViewBindings.findChildViewById(rootView, id);
      if (closeFrame == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView qrcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImage == null) {
        break missingId;
      }

      id = R.id.ll_base_panel;
      LinearLayout basePanel = ViewBindings.findChildViewById(rootView, id);
      if (basePanel == null) {
        break missingId;
      }

      id = R.id.tv_download_pic;
      TextView downloadPicText = ViewBindings.findChildViewById(rootView, id);
      if (downloadPicText == null) {
        break missingId;
      }

      return new DialogShareBinding((FrameLayout) rootView, closeFrame, qrcodeImage, basePanel,
          downloadPicText);
    }
    // id is the ID whose lookup failed, formatted by getResourceName for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
