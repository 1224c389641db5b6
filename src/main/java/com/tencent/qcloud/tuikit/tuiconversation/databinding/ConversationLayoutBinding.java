/*
 * Holds typed references to the conversation_layout layout: the ConversationListLayout and a
 * not-found tip TextView, under a FrameLayout root. inflate creates the layout and passes its root
 * to bind. bind looks up the list and then the tip, throwing a NullPointerException that names the
 * first missing ID.
 */
package com.tencent.qcloud.tuikit.tuiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationListLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConversationLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A custom list view, so the view under conversation_list must be a ConversationListLayout for
   * this field to be assigned.
   */
  @NonNull
  public final ConversationListLayout conversationList;

  /**
   * This is a separate child from the list. Showing or hiding it does not change the list view.
   */
  @NonNull
  public final TextView notFoundTip;

  private ConversationLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConversationListLayout conversationList, @NonNull TextView notFoundTip) {
    this.rootView = rootView;
    this.conversationList = conversationList;
    this.notFoundTip = notFoundTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Binding always runs on the unattached root. Attaching is a separate addView that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.conversation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order conversation_list, then not_found_tip. When both are missing, only
    // conversation_list is named.
    missingId: {
      id = R.id.conversation_list;
      ConversationListLayout conversationList = ViewBindings.findChildViewById(rootView, id);
      if (conversationList == null) {
        break missingId;
      }

      id = R.id.not_found_tip;
      TextView notFoundTip = ViewBindings.findChildViewById(rootView, id);
      if (notFoundTip == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails this cast with ClassCastException.
      return new ConversationLayoutBinding((FrameLayout) rootView, conversationList, notFoundTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
