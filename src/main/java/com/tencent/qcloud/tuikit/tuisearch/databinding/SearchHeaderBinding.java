/*
 * Binds the header of a conversation search section: a RelativeLayout that is both the root and
 * the conversation container, holding an icon, a title, tip text, a more-arrow and two divider
 * lines. inflate builds the header and passes it to bind, which fills the container from the root,
 * looks up the other six children in order, and builds the object once all are present. A missing
 * child stops the lookup and raises an exception naming its resource ID.
 */
package com.tencent.qcloud.tuikit.tuisearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuisearch.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchHeaderBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, so getRoot and this field are interchangeable.
   */
  public final RelativeLayout conversationLayout;

  public final TextView conversationTip;

  public final TextView conversationTitle;

  public final ImageView iconConversation;

  public final ImageView moreConversationArrow;

  /**
   * Both divider fields are plain Views because bind accepts whatever view carries their IDs.
   */
  public final View viewLineOne;

  public final View viewLineThree;

  private SearchHeaderBinding(RelativeLayout rootView,
      RelativeLayout conversationLayout, TextView conversationTip,
      TextView conversationTitle, ImageView iconConversation,
      ImageView moreConversationArrow, View viewLineOne,
      View viewLineThree) {
    this.rootView = rootView;
    this.conversationLayout = conversationLayout;
    this.conversationTip = conversationTip;
    this.conversationTitle = conversationTitle;
    this.iconConversation = iconConversation;
    this.moreConversationArrow = moreConversationArrow;
    this.viewLineOne = viewLineOne;
    this.viewLineThree = viewLineThree;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SearchHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflated root gets layout parameters from parent when one is given, but joins it only
   * through the addView call when attachToParent is true.
   */
  public static SearchHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchHeaderBinding bind(View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // No id is set before the container line because it cannot fail; the first break comes only
    // after id is set for the tip, so id is always assigned when the message is built.
    missingId: {
      // The conversation layout is the root view itself.
      RelativeLayout conversationLayout = (RelativeLayout) rootView;

      id = R.id.conversation_tip;
      TextView conversationTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (conversationTip == null) {
        break missingId;
      }

      id = R.id.conversation_title;
      TextView conversationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (conversationTitle == null) {
        break missingId;
      }

      id = R.id.icon_conversation;
      ImageView iconConversation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconConversation == null) {
        break missingId;
      }

      id = R.id.more_conversation_arrow;
      ImageView moreConversationArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreConversationArrow == null) {
        break missingId;
      }

      id = R.id.view_line_one;
      View viewLineOne = ViewBindings.findChildViewById(rootView, id);
      if (viewLineOne == null) {
        break missingId;
      }

      id = R.id.view_line_three;
      View viewLineThree = ViewBindings.findChildViewById(rootView, id);
      if (viewLineThree == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout twice, once above for conversationLayout and once here,
      // and both casts yield the same object.
      return new SearchHeaderBinding((RelativeLayout) rootView, conversationLayout, conversationTip,
          conversationTitle, iconConversation, moreConversationArrow, viewLineOne, viewLineThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
