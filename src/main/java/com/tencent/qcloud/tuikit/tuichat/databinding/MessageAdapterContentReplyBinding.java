/*
 * Gives typed access to the reply message content layout, whose root is a MaxWidthLinearLayout.
 * The root holds a linear layout, a frame layout, two text views and a plain View, all required.
 * inflate builds the hierarchy from the layout resource and hands its root to bind. bind resolves
 * each child by ID in a fixed order, and takes the reply container directly from the root rather
 * than by search. Any absent child makes bind throw a NullPointerException that names its ID.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MaxWidthLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageAdapterContentReplyBinding implements ViewBinding {
  private final MaxWidthLinearLayout rootView;

  public final LinearLayout originMsgAbsLayout;

  public final FrameLayout quoteFrameLayout;

  /**
   * Always the same object as rootView, because bind fills it by casting the root instead of
   * searching for a child.
   */
  public final MaxWidthLinearLayout replyContainer;

  public final TextView replyContentTv;

  public final View replyLine;

  public final TextView senderTv;

  private MessageAdapterContentReplyBinding(MaxWidthLinearLayout rootView,
      LinearLayout originMsgAbsLayout, FrameLayout quoteFrameLayout,
      MaxWidthLinearLayout replyContainer, TextView replyContentTv,
      View replyLine, TextView senderTv) {
    this.rootView = rootView;
    this.originMsgAbsLayout = originMsgAbsLayout;
    this.quoteFrameLayout = quoteFrameLayout;
    this.replyContainer = replyContainer;
    this.replyContentTv = replyContentTv;
    this.replyLine = replyLine;
    this.senderTv = senderTv;
  }

  @Override
  public MaxWidthLinearLayout getRoot() {
    return rootView;
  }

  public static MessageAdapterContentReplyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MessageAdapterContentReplyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done by hand afterward, so both paths
    // end in bind with the same root view.
    View root = inflater.inflate(R.layout.message_adapter_content_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageAdapterContentReplyBinding bind(View rootView) {
    int id;
    // id is set before each search, so on a break it names the child that was not found. The
    // exception code after this block is reached only through such a break.
    missingId: {
      id = R.id.origin_msg_abs_layout;
      LinearLayout originMsgAbsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (originMsgAbsLayout == null) {
        break missingId;
      }

      id = R.id.quote_frame_layout;
      FrameLayout quoteFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (quoteFrameLayout == null) {
        break missingId;
      }

      // The root view itself carries this ID, and the child search looks below the root, so the
      // container is taken by casting rootView. If the root were not a MaxWidthLinearLayout this
      // cast would throw ClassCastException.
      MaxWidthLinearLayout replyContainer = (MaxWidthLinearLayout) rootView;

      id = R.id.reply_content_tv;
      TextView replyContentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (replyContentTv == null) {
        break missingId;
      }

      id = R.id.reply_line;
      // Typed only as View, so any widget with this ID satisfies the lookup and no cast can fail
      // here.
      View replyLine = ViewBindings.findChildViewById(rootView, id);
      if (replyLine == null) {
        break missingId;
      }

      id = R.id.sender_tv;
      TextView senderTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (senderTv == null) {
        break missingId;
      }

      // Only reached after all five lookups found a view, so no field of the new binding is null.
      return new MessageAdapterContentReplyBinding((MaxWidthLinearLayout) rootView,
          originMsgAbsLayout, quoteFrameLayout, replyContainer, replyContentTv, replyLine,
          senderTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
