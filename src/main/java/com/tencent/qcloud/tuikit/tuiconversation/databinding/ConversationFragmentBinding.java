/*
 * Holds the typed reference to the ConversationLayout inside the conversation_fragment layout,
 * whose root is a LinearLayout. inflate creates the layout and passes its root to bind. bind
 * either returns the binding or throws a NullPointerException naming conversation_layout when that
 * child is absent.
 */
package com.tencent.qcloud.tuikit.tuiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConversationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A custom view from the conversation UI package, so the view under this ID must be a
   * ConversationLayout for the cast to succeed.
   */
  @NonNull
  public final ConversationLayout conversationLayout;

  private ConversationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConversationLayout conversationLayout) {
    this.rootView = rootView;
    this.conversationLayout = conversationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always bound unattached; attachToParent then adds it and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.conversation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // conversation_layout is the only required child, so it is the only ID this path can report.
    missingId: {
      id = R.id.conversation_layout;
      ConversationLayout conversationLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type fails with
      // ClassCastException.
      return new ConversationFragmentBinding((LinearLayout) rootView, conversationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
