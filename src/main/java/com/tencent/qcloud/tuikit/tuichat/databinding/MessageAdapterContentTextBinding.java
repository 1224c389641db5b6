/*
 * Gives typed access to the text message content layout: a FrameLayout root holding one
 * AutoLinkTextView. bind finds that child by ID and throws a NullPointerException naming the ID if
 * it is absent. The inflate overloads build the hierarchy from the layout resource and delegate to
 * bind.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.ui.view.autolink.AutoLinkTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageAdapterContentTextBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AutoLinkTextView msgBodyTv;

  public final FrameLayout textFrame;

  private MessageAdapterContentTextBinding(FrameLayout rootView,
      AutoLinkTextView msgBodyTv, FrameLayout textFrame) {
    this.rootView = rootView;
    this.msgBodyTv = msgBodyTv;
    this.textFrame = textFrame;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MessageAdapterContentTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MessageAdapterContentTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_adapter_content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageAdapterContentTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.msg_body_tv;
      AutoLinkTextView msgBodyTv = (AutoLinkTextView) ViewBindings.findChildViewById(rootView, id);
      if (msgBodyTv == null) {
        break missingId;
      }

      // The root carries this ID itself, so no search is made, and textFrame and rootView end up
      // as the same object.
      FrameLayout textFrame = (FrameLayout) rootView;

      // Both root casts need the layout's root to be a FrameLayout, otherwise a ClassCastException
      // is thrown instead of the missing-view exception.
      return new MessageAdapterContentTextBinding((FrameLayout) rootView, msgBodyTv, textFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
