/*
 * Gives typed access to the trtc message content layout: a LinearLayout root holding two required
 * text views. inflate builds the hierarchy from the layout resource and delegates to bind. bind
 * resolves both children by ID in order and throws a NullPointerException naming the first absent
 * ID.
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

public final class MessageAdapterContentTrtcBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView msgTvLiveName;

  public final TextView msgTvLiveStatus;

  private MessageAdapterContentTrtcBinding(LinearLayout rootView,
      TextView msgTvLiveName, TextView msgTvLiveStatus) {
    this.rootView = rootView;
    this.msgTvLiveName = msgTvLiveName;
    this.msgTvLiveStatus = msgTvLiveStatus;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MessageAdapterContentTrtcBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MessageAdapterContentTrtcBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; addView below does that only when attachToParent
    // is true, and the one-argument overload never attaches.
    View root = inflater.inflate(R.layout.message_adapter_content_trtc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageAdapterContentTrtcBinding bind(View rootView) {
    int id;
    // id is assigned before each search, so on a break it still holds the ID that failed. Success
    // returns from within the block.
    missingId: {
      id = R.id.msg_tv_live_name;
      TextView msgTvLiveName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (msgTvLiveName == null) {
        break missingId;
      }

      id = R.id.msg_tv_live_status;
      TextView msgTvLiveStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (msgTvLiveStatus == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a LinearLayout; any other root type fails
      // with ClassCastException.
      return new MessageAdapterContentTrtcBinding((LinearLayout) rootView, msgTvLiveName,
          msgTvLiveStatus);
    }
    // The numeric ID becomes its package:type/name string, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
