/*
 * Holds typed references to the views of the layout_real_name_cert_result layout: a RelativeLayout
 * root with a confirm button, a status image and two text views. inflate builds the tree and
 * passes it to bind, which requires all four children and throws at the first one missing.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRealNameCertResultBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final Button buttonConfirm;

  public final ImageView imageStatus;

  public final TextView textFirst;

  public final TextView textSecond;

  public LayoutRealNameCertResultBinding(RelativeLayout rootView,
      Button buttonConfirm, ImageView imageStatus, TextView textFirst,
      TextView textSecond) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.imageStatus = imageStatus;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached with no parent, so the root's layout_ attributes are not turned into
   * layout params. The caller adds the root to a container.
   */
  public static LayoutRealNameCertResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutRealNameCertResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_real_name_cert_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutRealNameCertResultBinding bind(View rootView) {
    int id;
    missingId: {
      // Setting id ahead of each lookup means a break leaves it on the failed view. If only
      // image_status is missing, button_confirm passes and the message names image_status.
      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.image_status;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.cert_result_text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.cert_result_text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      return new LayoutRealNameCertResultBinding((RelativeLayout) rootView, buttonConfirm,
          imageStatus, textFirst, textSecond);
    }
    // Resolves that id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
