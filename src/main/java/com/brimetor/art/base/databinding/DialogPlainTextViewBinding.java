/*
 * Wraps the dialog_plain_text_view layout in a typed holder built by bind; the layout's root must
 * be a FrameLayout holding a TextView with id plain_text.
 */
package com.brimetor.art.base.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPlainTextViewBinding implements ViewBinding {
  public final FrameLayout root;

  public final TextView textView;

  public DialogPlainTextViewBinding(FrameLayout root, TextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static DialogPlainTextViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets it supply layout params for the root. The root is added to parent only
   * when attachToParent is true, and parent must then be non-null.
   */
  public static DialogPlainTextViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_plain_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPlainTextViewBinding bind(View rootView) {
    int id;
    // With a single lookup, the only id that can be reported on failure is plain_text.
    missingId: {
      id = R.id.plain_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new DialogPlainTextViewBinding((FrameLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
