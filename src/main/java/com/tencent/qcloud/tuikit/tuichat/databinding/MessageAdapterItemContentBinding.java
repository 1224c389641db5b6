/*
 * Gives typed access to the full message row layout, whose RelativeLayout root holds every view a
 * chat item uses. These include avatars on both sides, sending and status indicators, time labels,
 * content and quote containers, reactions, a reply count and a selection checkbox. inflate builds
 * the hierarchy from the layout resource and passes its root to bind. bind resolves 21 children by
 * ID and takes one more reference by casting the root. If any child is absent it throws a
 * NullPointerException naming that ID. Every public field is final, so a binding always refers to
 * the views of one inflated row.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.tencent.qcloud.tuicore.component.gatherimage.UserIconView;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MaxWidthFrameLayout;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MaxWidthLinearLayout;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.ChatFlowReactView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds 22 public view references plus the private root; none can be null, because bind builds an
 * instance only after every lookup has succeeded.
 */
public final class MessageAdapterItemContentBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final UnreadCountTextView audioUnread;

  public final TextView isReadTv;

  public final UserIconView leftUserIconView;

  public final ProgressBar messageSendingPb;

  public final ImageView messageStatusIv;

  public final TextView messageTopTimeTv;

  /**
   * Set by casting the root, so it is the same RelativeLayout that getRoot returns, not a separate
   * child.
   */
  public final RelativeLayout messsageContentLayout;

  public final MaxWidthLinearLayout msgArea;

  public final LinearLayout msgAreaAndReply;

  public final MaxWidthFrameLayout msgContentFl;

  public final LinearLayout msgContentLl;

  public final TextView msgDetailTimeTv;

  public final LinearLayout msgReplyDetailFl;

  public final ImageView officialTagIv;

  public final MaxWidthFrameLayout quoteContentFl;

  public final ChatFlowReactView reactsView;

  public final TextView replyNum;

  public final RelativeLayout rightGroupLayout;

  public final UserIconView rightUserIconView;

  public final CheckBox selectCheckbox;

  public final TextView userNameTag;

  public final TextView userNameTv;

  /**
   * Private, so instances come only from bind, which guarantees every argument passed here is
   * non-null.
   */
  private MessageAdapterItemContentBinding(RelativeLayout rootView,
      UnreadCountTextView audioUnread, TextView isReadTv,
      UserIconView leftUserIconView, ProgressBar messageSendingPb,
      ImageView messageStatusIv, TextView messageTopTimeTv,
      RelativeLayout messsageContentLayout, MaxWidthLinearLayout msgArea,
      LinearLayout msgAreaAndReply, MaxWidthFrameLayout msgContentFl,
      LinearLayout msgContentLl, TextView msgDetailTimeTv,
      LinearLayout msgReplyDetailFl, ImageView officialTagIv,
      MaxWidthFrameLayout quoteContentFl, ChatFlowReactView reactsView,
      TextView replyNum, RelativeLayout rightGroupLayout,
      UserIconView rightUserIconView, CheckBox selectCheckbox,
      TextView userNameTag, TextView userNameTv) {
    this.rootView = rootView;
    this.audioUnread = audioUnread;
    this.isReadTv = isReadTv;
    this.leftUserIconView = leftUserIconView;
    this.messageSendingPb = messageSendingPb;
    this.messageStatusIv = messageStatusIv;
    this.messageTopTimeTv = messageTopTimeTv;
    this.messsageContentLayout = messsageContentLayout;
    this.msgArea = msgArea;
    this.msgAreaAndReply = msgAreaAndReply;
    this.msgContentFl = msgContentFl;
    this.msgContentLl = msgContentLl;
    this.msgDetailTimeTv = msgDetailTimeTv;
    this.msgReplyDetailFl = msgReplyDetailFl;
    this.officialTagIv = officialTagIv;
    this.quoteContentFl = quoteContentFl;
    this.reactsView = reactsView;
    this.replyNum = replyNum;
    this.rightGroupLayout = rightGroupLayout;
    this.rightUserIconView = rightUserIconView;
    this.selectCheckbox = selectCheckbox;
    this.userNameTag = userNameTag;
    this.userNameTv = userNameTv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static MessageAdapterItemContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MessageAdapterItemContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only supplies layout parameters,
    // and the view is added to it by hand when requested. Either way bind receives the freshly
    // inflated root.
    View root = inflater.inflate(R.layout.message_adapter_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageAdapterItemContentBinding bind(View rootView) {
    int id;
    // Lookups run in a fixed order, and id is updated before each one. If several views are
    // absent, only the first in this order is reported. A break skips straight to the exception
    // code, while success returns from inside the block.
    missingId: {
      id = R.id.audio_unread;
      // The cast needs the layout to declare this exact custom class or a subclass; a plain widget
      // with this ID would throw ClassCastException instead of the missing-view exception.
      UnreadCountTextView audioUnread = (UnreadCountTextView) ViewBindings.findChildViewById(rootView, id);
      if (audioUnread == null) {
        break missingId;
      }

      id = R.id.is_read_tv;
      TextView isReadTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (isReadTv == null) {
        break missingId;
      }

      id = R.id.left_user_icon_view;
      UserIconView leftUserIconView = (UserIconView) ViewBindings.findChildViewById(rootView, id);
      if (leftUserIconView == null) {
        break missingId;
      }

      id = R.id.message_sending_pb;
      ProgressBar messageSendingPb = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (messageSendingPb == null) {
        break missingId;
      }

      id = R.id.message_status_iv;
      ImageView messageStatusIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageStatusIv == null) {
        break missingId;
      }

      id = R.id.message_top_time_tv;
      TextView messageTopTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTopTimeTv == null) {
        break missingId;
      }

      // The root itself carries this ID, and the child search does not examine the root, so the
      // reference is obtained by casting. messsageContentLayout and rootView are therefore always
      // the same object.
      RelativeLayout messsageContentLayout = (RelativeLayout) rootView;

      id = R.id.msg_area;
      // The content, quote and message-area containers are cast to the max-width layout types, so
      // layouts for this binding must declare those classes and not plain FrameLayout or
      // LinearLayout.
      MaxWidthLinearLayout msgArea = (MaxWidthLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (msgArea == null) {
        break missingId;
      }

      id = R.id.msg_area_and_reply;
      LinearLayout msgAreaAndReply = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (msgAreaAndReply == null) {
        break missingId;
      }

      id = R.id.msg_content_fl;
      MaxWidthFrameLayout msgContentFl = (MaxWidthFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (msgContentFl == null) {
        break missingId;
      }

      id = R.id.msg_content_ll;
      LinearLayout msgContentLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (msgContentLl == null) {
        break missingId;
      }

      id = R.id.msg_detail_time_tv;
      TextView msgDetailTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (msgDetailTimeTv == null) {
        break missingId;
      }

      id = R.id.msg_reply_detail_fl;
      LinearLayout msgReplyDetailFl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (msgReplyDetailFl == null) {
        break missingId;
      }

      id = R.id.official_tag_iv;
      ImageView officialTagIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (officialTagIv == null) {
        break missingId;
      }

      id = R.id.quote_content_fl;
      MaxWidthFrameLayout quoteContentFl = (MaxWidthFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (quoteContentFl == null) {
        break missingId;
      }

      id = R.id.reacts_view;
      // Every view here is required, reactions view included; a layout variant that leaves out any
      // of these IDs makes bind throw for every row built from it.
      ChatFlowReactView reactsView = (ChatFlowReactView) ViewBindings.findChildViewById(rootView, id);
      if (reactsView == null) {
        break missingId;
      }

      id = R.id.reply_num;
      TextView replyNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (replyNum == null) {
        break missingId;
      }

      id = R.id.right_group_layout;
      RelativeLayout rightGroupLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightGroupLayout == null) {
        break missingId;
      }

      id = R.id.right_user_icon_view;
      UserIconView rightUserIconView = (UserIconView) ViewBindings.findChildViewById(rootView, id);
      if (rightUserIconView == null) {
        break missingId;
      }

      id = R.id.select_checkbox;
      CheckBox selectCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (selectCheckbox == null) {
        break missingId;
      }

      id = R.id.user_name_tag;
      TextView userNameTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userNameTag == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned views, so every field of the result is non-null.
      return new MessageAdapterItemContentBinding((RelativeLayout) rootView, audioUnread, isReadTv,
          leftUserIconView, messageSendingPb, messageStatusIv, messageTopTimeTv,
          messsageContentLayout, msgArea, msgAreaAndReply, msgContentFl, msgContentLl,
          msgDetailTimeTv, msgReplyDetailFl, officialTagIv, quoteContentFl, reactsView, replyNum,
          rightGroupLayout, rightUserIconView, selectCheckbox, userNameTag, userNameTv);
    }
    // id still holds the ID of the first lookup that returned null, and getResourceName turns it
    // into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
