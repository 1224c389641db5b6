package com.tencent.qcloud.tuikit.tuisearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuisearch.R;

import q1.a_2;
import q1.b_2;

/**
 * Binds item_contact_search; llItem and rootView refer to the same LinearLayout.
 */
public final class ItemContactSearchBinding implements a_2 {
  private final LinearLayout rootView;

  public final TextView conversationSubTitle;

  public final TextView conversationSubTitleLabel;

  public final TextView conversationTitle;

  public final ImageView ivAvatar;

  public final LinearLayout llItem;

  public final View viewLine;

  private ItemContactSearchBinding(LinearLayout rootView,
      TextView conversationSubTitle, TextView conversationSubTitleLabel,
      TextView conversationTitle, ImageView ivAvatar,
      LinearLayout llItem, View viewLine) {
    this.rootView = rootView;
    this.conversationSubTitle = conversationSubTitle;
    this.conversationSubTitleLabel = conversationSubTitleLabel;
    this.conversationTitle = conversationTitle;
    this.ivAvatar = ivAvatar;
    this.llItem = llItem;
    this.viewLine = viewLine;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemContactSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemContactSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.item_contact_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemContactSearchBinding bind(View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Checks run in field order: conversation_sub_title, conversation_sub_title_label,
    // conversation_title, ivAvatar, view_line. The first absent one is reported.
    missingId: {
      id = R.id_2.conversation_sub_title;
      TextView conversationSubTitle = (TextView) b_2.a(rootView, id);
      if (conversationSubTitle == null) {
        break missingId;
      }

      id = R.id_2.conversation_sub_title_label;
      TextView conversationSubTitleLabel = (TextView) b_2.a(rootView, id);
      if (conversationSubTitleLabel == null) {
        break missingId;
      }

      id = R.id_2.conversation_title;
      TextView conversationTitle = (TextView) b_2.a(rootView, id);
      if (conversationTitle == null) {
        break missingId;
      }

      id = R.id_2.ivAvatar;
      ImageView ivAvatar = (ImageView) b_2.a(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The item layout is the root view itself.
      LinearLayout llItem = (LinearLayout) rootView;

      // The llItem step above does no lookup and never breaks, so id still holds ivAvatar until
      // reassigned here.
      id = R.id_2.view_line;
      View viewLine = b_2.a(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast twice, here and for llItem; a non-LinearLayout root throws
      // ClassCastException at the first cast.
      return new ItemContactSearchBinding((LinearLayout) rootView, conversationSubTitle,
          conversationSubTitleLabel, conversationTitle, ivAvatar, llItem, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
