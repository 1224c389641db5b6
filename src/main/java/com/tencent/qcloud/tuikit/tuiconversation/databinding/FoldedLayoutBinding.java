package com.tencent.qcloud.tuikit.tuiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.FoldedConversationListLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding class for the folded layout.
 * This class provides generated binding for the folded conversation list layout.
 */
public final class FoldedLayoutBinding implements ViewBinding {
    
    /** The root view of this binding (LinearLayout container). */
    @NonNull
    private final LinearLayout rootView;
    
    /** FoldedConversationListLayout for displaying folded conversations. */
    @NonNull
    public final FoldedConversationListLayout foldedConversationList;
    
    /** TitleBarLayout for displaying the conversation title. */
    @NonNull
    public final TitleBarLayout conversationTitle;

    /**
     * Constructor that takes the root view and child views.
     * 
     * @param rootView The root LinearLayout container
     * @param conversationTitle The title bar layout
     * @param foldedConversationList The folded conversation list layout
     */
    private FoldedLayoutBinding(@NonNull LinearLayout rootView, @NonNull TitleBarLayout conversationTitle,
        @NonNull FoldedConversationListLayout foldedConversationList) {
        this.rootView = rootView;
        this.foldedConversationList = foldedConversationList;
        this.conversationTitle = conversationTitle;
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
    public static FoldedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params are applied and nothing is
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
    public static FoldedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflates detached so the returned view is the layout root and not the parent. A given
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.folded_layout, parent, false);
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
    public static FoldedLayoutBinding bind(@NonNull View rootView) {
        // id keeps the last ID looked up, so the exception names the first view found missing.
        int id;
        missingId: {
            // The title is checked before the list. If both are absent, the message names
            // conversation_title only.
            id = R.id.conversation_title;
            TitleBarLayout conversationTitle = ViewBindings.findChildViewById(rootView, id);
            if (conversationTitle == null) {
                break missingId;
            }

            id = R.id.folded_conversation_list;
            FoldedConversationListLayout foldedConversationList = ViewBindings.findChildViewById(rootView, id);
            if (foldedConversationList == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new FoldedLayoutBinding((LinearLayout) rootView, conversationTitle, foldedConversationList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
