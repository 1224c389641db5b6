/*
 * Binds the views of the replace_protocol_dialog layout: cancel and confirm TextViews, content and
 * hint texts, a title, and a NestedScrollView. The views sit under a ConstraintLayout root. bind
 * resolves the six ids in declaration order and reports the first absent one through a
 * NullPointerException carrying its resource name.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.i8.slhn.R;

public final class ReplaceProtocolDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView content;

  /**
   * The only non-TextView child, looked up under replace_protocol_content_ns.
   */
  @NonNull
  public final NestedScrollView contentNs;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView title;

  /**
   * The parameters follow the field order, but five are TextViews, so a swap such as hint for
   * title in a direct call still compiles.
   */
  public ReplaceProtocolDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull TextView content,
      @NonNull NestedScrollView contentNs, @NonNull TextView hint, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.content = content;
    this.contentNs = contentNs;
    this.hint = hint;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplaceProtocolDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplaceProtocolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params, because attachToRoot is fixed to false.
    View root = inflater.inflate(R.layout.replace_protocol_dialog, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplaceProtocolDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break carries the missing id to the message built
    // after the block.
    missingId: {
      id = R.id.replace_protocol_btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.replace_protocol_btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.replace_protocol_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.replace_protocol_content_ns;
      NestedScrollView contentNs = ViewBindings.findChildViewById(rootView, id);
      if (contentNs == null) {
        break missingId;
      }

      id = R.id.replace_protocol_hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.replace_protocol_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException once all six
      // lookups have passed.
      return new ReplaceProtocolDialogBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          content, contentNs, hint, title);
    }
    // For example, with replace_protocol_hint absent, the message is the fixed prefix followed by
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
