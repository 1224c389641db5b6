/*
 * Binds a contact search result row: avatar, title, subtitle with its label, and a divider, under
 * a LinearLayout root. bind finds the children by ID, takes the item container directly from the
 * root, and builds the object only after every lookup succeeds; otherwise it throws, naming the
 * first missing ID. getRoot and llItem therefore return the same view object.
 */
package com.tencent.qcloud.tuikit.tuisearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuisearch.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemContactSearchBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView conversationSubTitle;

  public final TextView conversationSubTitleLabel;

  public final TextView conversationTitle;

  public final ImageView ivAvatar;

  /**
   * Not a child: bind assigns the root here, so listeners or styling set through llItem act on the
   * whole row.
   */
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

  /**
   * parent may be null only when attachToParent is false, since a true flag leads to
   * parent.addView.
   */
  public static ItemContactSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemContactSearchBinding bind(View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.conversation_sub_title;
      TextView conversationSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (conversationSubTitle == null) {
        break missingId;
      }

      id = R.id.conversation_sub_title_label;
      TextView conversationSubTitleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (conversationSubTitleLabel == null) {
        break missingId;
      }

      id = R.id.conversation_title;
      TextView conversationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (conversationTitle == null) {
        break missingId;
      }

      // Checked after the three text views, so if the avatar and one of those text views are both
      // missing, the text view's ID is the one reported.
      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The item layout is the root view itself.
      LinearLayout llItem = (LinearLayout) rootView;

      // The lookup searches only beneath the root, which is why the item container above is taken
      // from rootView rather than found by ID; the divider is a real child and is looked up
      // normally.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemContactSearchBinding((LinearLayout) rootView, conversationSubTitle,
          conversationSubTitleLabel, conversationTitle, ivAvatar, llItem, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
