package com.tencent.qcloud.tuikit.tuiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ForwardSelectLayout;

/**
 * View binding class for the forward fragment layout.
 * This class provides generated binding for the message forwarding fragment.
 */
public final class ForwardFragmentBinding implements ViewBinding {
    
    /** The root view of this binding (RelativeLayout container). */
    @NonNull
    private final RelativeLayout rootView;
    
    /** OK button of the layout. */
    @NonNull
    public final TextView btnMsgOk;
    
    /** ForwardSelectLayout for selecting forward target conversations. */
    @NonNull
    public final ForwardSelectLayout forwardConversationLayout;
    
    /** RecyclerView of the forward select list. */
    @NonNull
    public final RecyclerView forwardSelectList;
    
    /** Layout container for the forward select list. */
    @NonNull
    public final RelativeLayout forwardSelectListLayout;

    /**
     * Constructor that takes the root view and view references.
     * 
     * @param rootView The root RelativeLayout container
     * @param btnMsgOk The OK button
     * @param forwardConversationLayout The conversation selection layout
     * @param forwardSelectList The RecyclerView of the select list
     * @param forwardSelectListLayout The layout container for the list
     */
    private ForwardFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnMsgOk,
        @NonNull ForwardSelectLayout forwardConversationLayout, @NonNull RecyclerView forwardSelectList,
        @NonNull RelativeLayout forwardSelectListLayout) {
        this.rootView = rootView;
        this.btnMsgOk = btnMsgOk;
        this.forwardConversationLayout = forwardConversationLayout;
        this.forwardSelectList = forwardSelectList;
        this.forwardSelectListLayout = forwardSelectListLayout;
    }

    /**
     * Returns the root view of this binding.
     * 
     * @return The RelativeLayout container
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a binding for the given layout inflater.
     * 
     * @param inflater The layout inflater to use
     * @return A new binding instance
     */
    @NonNull
    public static ForwardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and stays
        // unattached.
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
    public static ForwardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflates detached so the returned view is the layout root. Inflating attached would
        // return the parent, and bind would look for the four children in the wrong view. A
        // parent, if given, still supplies layout params.
        View root = inflater.inflate(R.layout.forward_fragment, parent, false);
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
    public static ForwardFragmentBinding bind(@NonNull View rootView) {
        // id always holds the ID of the most recent lookup. Because each failed lookup breaks out
        // at once, the exception names the first missing view in this order: btn_msg_ok,
        // forward_conversation_layout, forward_select_list, forward_select_list_layout. Views
        // after it are never checked.
        int id;
        missingId: {
            id = R.id.btn_msg_ok;
            TextView btnMsgOk = ViewBindings.findChildViewById(rootView, id);
            if (btnMsgOk == null) {
                break missingId;
            }

            id = R.id.forward_conversation_layout;
            // Throws ClassCastException if the view under this ID is not a ForwardSelectLayout.
            ForwardSelectLayout forwardConversationLayout = ViewBindings.findChildViewById(rootView, id);
            if (forwardConversationLayout == null) {
                break missingId;
            }

            id = R.id.forward_select_list;
            RecyclerView forwardSelectList = ViewBindings.findChildViewById(rootView, id);
            if (forwardSelectList == null) {
                break missingId;
            }

            id = R.id.forward_select_list_layout;
            RelativeLayout forwardSelectListLayout = ViewBindings.findChildViewById(rootView, id);
            if (forwardSelectListLayout == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout. Arguments must follow
            // the constructor order, not the lookup variables' names.
            return new ForwardFragmentBinding((RelativeLayout) rootView, btnMsgOk, forwardConversationLayout,
                forwardSelectList, forwardSelectListLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
