/*
 * Holds typed references to the friend profile layout's widgets. These are the account and
 * nickname text, the icon, the remark and group rows, the application and verification areas, and
 * the chat, call, delete, accept and refuse buttons. A caller builds the holder through an inflate
 * overload or passes an existing root to bind. bind resolves all twenty-nine children by id and
 * builds the holder only when every one is present; otherwise it throws, naming the first missing
 * id.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tuicore.component.LineControllerView;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuicontact.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContactFriendProfileLayoutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind fills it by casting the supplied view to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final, set once by the constructor and never null, because bind throws
   * before constructing if any lookup failed.
   */
  @NonNull
  public final Button acceptFriendSendBtn;

  @NonNull
  public final Button addFriendSendBtn;

  @NonNull
  public final LinearLayout addFriendVerifyArea;

  @NonNull
  public final EditText addWordingEdit;

  /**
   * Bound from R.id.blackList, the one camel-case id in this layout; the layout must keep that
   * exact id, or bind throws.
   */
  @NonNull
  public final LineControllerView blackList;

  @NonNull
  public final Button btnChat;

  @NonNull
  public final Button btnClearChatHistory;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnVideo;

  @NonNull
  public final Button btnVoice;

  @NonNull
  public final LineControllerView chatToTop;

  @NonNull
  public final TextView friendAccount;

  @NonNull
  public final TextView friendAccountTag;

  @NonNull
  public final TextView friendApplicationAddWording;

  @NonNull
  public final LinearLayout friendApplicationVerifyArea;

  @NonNull
  public final RelativeLayout friendDetailArea;

  @NonNull
  public final LineControllerView friendGroupLv;

  @NonNull
  public final ShadeImageView friendIcon;

  @NonNull
  public final TextView friendNickName;

  @NonNull
  public final LineControllerView friendRemarkLv;

  @NonNull
  public final TextView friendSignature;

  @NonNull
  public final TextView friendSignatureTag;

  @NonNull
  public final TitleBarLayout friendTitlebar;

  @NonNull
  public final LineControllerView joinGroupBlackList;

  @NonNull
  public final LineControllerView msgRevOpt;

  @NonNull
  public final LineControllerView mute;

  @NonNull
  public final Button refuseFriendSendBtn;

  @NonNull
  public final LineControllerView remark;

  @NonNull
  public final TextView remarkAndGroupTip;

  /**
   * Private, so every instance passes through bind's checks; the parameter order matches the
   * lookup order in bind.
   */
  private ContactFriendProfileLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button acceptFriendSendBtn, @NonNull Button addFriendSendBtn,
      @NonNull LinearLayout addFriendVerifyArea, @NonNull EditText addWordingEdit,
      @NonNull LineControllerView blackList, @NonNull Button btnChat,
      @NonNull Button btnClearChatHistory, @NonNull Button btnDelete, @NonNull Button btnVideo,
      @NonNull Button btnVoice, @NonNull LineControllerView chatToTop,
      @NonNull TextView friendAccount, @NonNull TextView friendAccountTag,
      @NonNull TextView friendApplicationAddWording,
      @NonNull LinearLayout friendApplicationVerifyArea, @NonNull RelativeLayout friendDetailArea,
      @NonNull LineControllerView friendGroupLv, @NonNull ShadeImageView friendIcon,
      @NonNull TextView friendNickName, @NonNull LineControllerView friendRemarkLv,
      @NonNull TextView friendSignature, @NonNull TextView friendSignatureTag,
      @NonNull TitleBarLayout friendTitlebar, @NonNull LineControllerView joinGroupBlackList,
      @NonNull LineControllerView msgRevOpt, @NonNull LineControllerView mute,
      @NonNull Button refuseFriendSendBtn, @NonNull LineControllerView remark,
      @NonNull TextView remarkAndGroupTip) {
    this.rootView = rootView;
    this.acceptFriendSendBtn = acceptFriendSendBtn;
    this.addFriendSendBtn = addFriendSendBtn;
    this.addFriendVerifyArea = addFriendVerifyArea;
    this.addWordingEdit = addWordingEdit;
    this.blackList = blackList;
    this.btnChat = btnChat;
    this.btnClearChatHistory = btnClearChatHistory;
    this.btnDelete = btnDelete;
    this.btnVideo = btnVideo;
    this.btnVoice = btnVoice;
    this.chatToTop = chatToTop;
    this.friendAccount = friendAccount;
    this.friendAccountTag = friendAccountTag;
    this.friendApplicationAddWording = friendApplicationAddWording;
    this.friendApplicationVerifyArea = friendApplicationVerifyArea;
    this.friendDetailArea = friendDetailArea;
    this.friendGroupLv = friendGroupLv;
    this.friendIcon = friendIcon;
    this.friendNickName = friendNickName;
    this.friendRemarkLv = friendRemarkLv;
    this.friendSignature = friendSignature;
    this.friendSignatureTag = friendSignatureTag;
    this.friendTitlebar = friendTitlebar;
    this.joinGroupBlackList = joinGroupBlackList;
    this.msgRevOpt = msgRevOpt;
    this.mute = mute;
    this.refuseFriendSendBtn = refuseFriendSendBtn;
    this.remark = remark;
    this.remarkAndGroupTip = remarkAndGroupTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that contains every bound view; this root, not a field, is the view
    // to place in a window or parent.
    return rootView;
  }

  @NonNull
  public static ContactFriendProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the
    // result is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactFriendProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. attach stays false because LayoutInflater would
    // otherwise return the parent, and bind must receive the inflated root.
    View root = inflater.inflate(R.layout.contact_friend_profile_layout, parent, false);
    // addView is called on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactFriendProfileLayoutBinding bind(@NonNull View rootView) {
    // The twenty-nine lookups run in alphabetical order of id name inside the labeled block
    // missingId. Any null result breaks out with id still set to that lookup's id, so the later
    // lookups are skipped and only the first missing view is reported.
    int id;
    missingId: {
      id = R.id.accept_friend_send_btn;
      Button acceptFriendSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptFriendSendBtn == null) {
        break missingId;
      }

      id = R.id.add_friend_send_btn;
      Button addFriendSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFriendSendBtn == null) {
        break missingId;
      }

      id = R.id.add_friend_verify_area;
      LinearLayout addFriendVerifyArea = ViewBindings.findChildViewById(rootView, id);
      if (addFriendVerifyArea == null) {
        break missingId;
      }

      id = R.id.add_wording_edit;
      EditText addWordingEdit = ViewBindings.findChildViewById(rootView, id);
      if (addWordingEdit == null) {
        break missingId;
      }

      // If this lookup fails, the four above have succeeded and id is R.id.blackList when the
      // block is left.
      id = R.id.blackList;
      LineControllerView blackList = ViewBindings.findChildViewById(rootView, id);
      if (blackList == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      Button btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_clear_chat_history;
      Button btnClearChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnClearChatHistory == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_video;
      Button btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      Button btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.chat_to_top;
      LineControllerView chatToTop = ViewBindings.findChildViewById(rootView, id);
      if (chatToTop == null) {
        break missingId;
      }

      id = R.id.friend_account;
      TextView friendAccount = ViewBindings.findChildViewById(rootView, id);
      if (friendAccount == null) {
        break missingId;
      }

      id = R.id.friend_account_tag;
      TextView friendAccountTag = ViewBindings.findChildViewById(rootView, id);
      if (friendAccountTag == null) {
        break missingId;
      }

      id = R.id.friend_application_add_wording;
      TextView friendApplicationAddWording = ViewBindings.findChildViewById(rootView, id);
      if (friendApplicationAddWording == null) {
        break missingId;
      }

      id = R.id.friend_application_verify_area;
      LinearLayout friendApplicationVerifyArea = ViewBindings.findChildViewById(rootView, id);
      if (friendApplicationVerifyArea == null) {
        break missingId;
      }

      id = R.id.friend_detail_area;
      RelativeLayout friendDetailArea = ViewBindings.findChildViewById(rootView, id);
      if (friendDetailArea == null) {
        break missingId;
      }

      id = R.id.friend_group_lv;
      LineControllerView friendGroupLv = ViewBindings.findChildViewById(rootView, id);
      if (friendGroupLv == null) {
        break missingId;
      }

      // Example: if only friend_icon is missing, the seventeen lookups above succeed, this one
      // breaks out, and the eleven below never run.
      id = R.id.friend_icon;
      ShadeImageView friendIcon = ViewBindings.findChildViewById(rootView, id);
      if (friendIcon == null) {
        break missingId;
      }

      id = R.id.friend_nick_name;
      TextView friendNickName = ViewBindings.findChildViewById(rootView, id);
      if (friendNickName == null) {
        break missingId;
      }

      id = R.id.friend_remark_lv;
      LineControllerView friendRemarkLv = ViewBindings.findChildViewById(rootView, id);
      if (friendRemarkLv == null) {
        break missingId;
      }

      id = R.id.friend_signature;
      TextView friendSignature = ViewBindings.findChildViewById(rootView, id);
      if (friendSignature == null) {
        break missingId;
      }

      id = R.id.friend_signature_tag;
      TextView friendSignatureTag = ViewBindings.findChildViewById(rootView, id);
      if (friendSignatureTag == null) {
        break missingId;
      }

      id = R.id.friend_titlebar;
      TitleBarLayout friendTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (friendTitlebar == null) {
        break missingId;
      }

      id = R.id.join_group_black_list;
      LineControllerView joinGroupBlackList = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupBlackList == null) {
        break missingId;
      }

      id = R.id.msg_rev_opt;
      LineControllerView msgRevOpt = ViewBindings.findChildViewById(rootView, id);
      if (msgRevOpt == null) {
        break missingId;
      }

      id = R.id.mute;
      LineControllerView mute = ViewBindings.findChildViewById(rootView, id);
      if (mute == null) {
        break missingId;
      }

      id = R.id.refuse_friend_send_btn;
      Button refuseFriendSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (refuseFriendSendBtn == null) {
        break missingId;
      }

      id = R.id.remark;
      LineControllerView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // Last lookup; passing it means all twenty-nine views were found under rootView.
      id = R.id.remark_and_group_tip;
      TextView remarkAndGroupTip = ViewBindings.findChildViewById(rootView, id);
      if (remarkAndGroupTip == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; the cast to LinearLayout throws
      // ClassCastException when rootView is some other view type.
      return new ContactFriendProfileLayoutBinding((LinearLayout) rootView, acceptFriendSendBtn,
          addFriendSendBtn, addFriendVerifyArea, addWordingEdit, blackList, btnChat,
          btnClearChatHistory, btnDelete, btnVideo, btnVoice, chatToTop, friendAccount,
          friendAccountTag, friendApplicationAddWording, friendApplicationVerifyArea, friendDetailArea,
          friendGroupLv, friendIcon, friendNickName, friendRemarkLv, friendSignature,
          friendSignatureTag, friendTitlebar, joinGroupBlackList, msgRevOpt, mute,
          refuseFriendSendBtn, remark, remarkAndGroupTip);
    }
    // Converts the failing numeric id into its package:id/name resource string, so a missing
    // remark row gives a message ending in id/remark.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers of bind and inflate never receive a partly bound holder with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
