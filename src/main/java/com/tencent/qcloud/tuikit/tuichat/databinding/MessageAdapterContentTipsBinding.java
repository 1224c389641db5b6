/*
 * Gives typed access to the tips message content layout, whose LinearLayout root holds two
 * required text views. inflate builds the hierarchy from the layout resource and passes its root
 * to bind. bind looks up both children by ID in order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageAdapterContentTipsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView chatTipsTv;

  public final TextView reEdit;

  private MessageAdapterContentTipsBinding(LinearLayout rootView,
      TextView chatTipsTv, TextView reEdit) {
    this.rootView = rootView;
    this.chatTipsTv = chatTipsTv;
    this.reEdit = reEdit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MessageAdapterContentTipsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MessageAdapterContentTipsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout parameters; attaching happens only
    // when the caller asks for it.
    View root = inflater.inflate(R.layout.message_adapter_content_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageAdapterContentTipsBinding bind(View rootView) {
    int id;
    // Setting id before each search lets a break report exactly which child was missing.
    missingId: {
      id = R.id.chat_tips_tv;
      TextView chatTipsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatTipsTv == null) {
        break missingId;
      }

      id = R.id.re_edit;
      // If a view with this ID exists but is not a TextView, the cast throws ClassCastException
      // rather than the missing-view exception.
      TextView reEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reEdit == null) {
        break missingId;
      }

      return new MessageAdapterContentTipsBinding((LinearLayout) rootView, chatTipsTv, reEdit);
    }
    // Reached only by a break, so id holds the ID of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
