package com.tencent.qcloud.tuikit.tuiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationIconView;

/**
 * View binding class for the forward conversation selector item layout.
 * This class provides generated binding for individual conversation items in the forward selection list.
 */
public final class ForwardConversationSelectorItemBinding implements ViewBinding {
    
    /** The root view of this binding (LinearLayout container). */
    @NonNull
    private final LinearLayout rootView;
    
    /** Icon view of the conversation. */
    @NonNull
    public final ConversationIconView conversationUserIconView;

    /**
     * Constructor that takes the root view and user icon view.
     * 
     * @param rootView The root LinearLayout container
     * @param conversationUserIconView The icon view of the conversation
     */
    private ForwardConversationSelectorItemBinding(@NonNull LinearLayout rootView,
        @NonNull ConversationIconView conversationUserIconView) {
        this.rootView = rootView;
        this.conversationUserIconView = conversationUserIconView;
    }

    /**
     * Returns the root view of this binding.
     * 
     * @return The LinearLayout container
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a binding for the given layout inflater.
     * 
     * @param inflater The layout inflater to use
     * @return A new binding instance
     */
    @NonNull
    public static ForwardConversationSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the item root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a binding for the given layout inflater and parent.
     * 
     * @param inflater The layout inflater to use
     * @param parent The parent view group
     * @param attachToParent Whether to attach to parent
     * @return A new binding instance
     */
    @NonNull
    public static ForwardConversationSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the item root and not the parent. A given
        // parent, such as a list container, still supplies layout params. Attachment happens
        // separately below.
        View root = inflater.inflate(R.layout.forward_conversation_selector_item, parent, false);
        if (attachToParent) {
            // attachToParent set to true requires a non-null parent, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the given root view to create a new binding instance.
     * 
     * @param rootView The root view to bind
     * @return A new binding instance
     */
    @NonNull
    public static ForwardConversationSelectorItemBinding bind(@NonNull View rootView) {
        // id keeps the last ID searched, so the exception reports which view was absent.
        int id;
        missingId: {
            id = R.id.conversation_user_icon_view;
            // Throws ClassCastException if the view with this ID is not a ConversationIconView.
            ConversationIconView conversationUserIconView = ViewBindings.findChildViewById(rootView, id);
            if (conversationUserIconView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ForwardConversationSelectorItemBinding((LinearLayout) rootView, conversationUserIconView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
