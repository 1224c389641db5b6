/*
 * Gives typed access to the empty message row layout: a RelativeLayout root holding a time text
 * view and a content frame. inflate builds the hierarchy from the layout resource and delegates to
 * bind. bind resolves both children by ID in order and throws a NullPointerException naming the
 * first absent ID. Callers then use the two public fields directly.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageAdapterItemEmptyBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView messageTopTimeTv;

  /**
   * Typed as a plain FrameLayout, so any FrameLayout subclass with this ID in the layout satisfies
   * the cast.
   */
  public final FrameLayout msgContentFl;

  private MessageAdapterItemEmptyBinding(RelativeLayout rootView,
      TextView messageTopTimeTv, FrameLayout msgContentFl) {
    this.rootView = rootView;
    this.messageTopTimeTv = messageTopTimeTv;
    this.msgContentFl = msgContentFl;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static MessageAdapterItemEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MessageAdapterItemEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout parameters; it is added to the parent
    // afterward only when attachToParent is true.
    View root = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageAdapterItemEmptyBinding bind(View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the child that was not found.
    missingId: {
      id = R.id.message_top_time_tv;
      TextView messageTopTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTopTimeTv == null) {
        break missingId;
      }

      id = R.id.msg_content_fl;
      FrameLayout msgContentFl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (msgContentFl == null) {
        break missingId;
      }

      return new MessageAdapterItemEmptyBinding((RelativeLayout) rootView, messageTopTimeTv,
          msgContentFl);
    }
    // Reached only through a break; getResourceName gives the readable name of the missing ID for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
