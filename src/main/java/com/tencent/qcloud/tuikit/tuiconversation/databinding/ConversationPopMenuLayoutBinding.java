package com.tencent.qcloud.tuikit.tuiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuiconversation.R;

/**
 * View binding class for the conversation pop-up menu layout.
 * This class provides generated binding for the pop-up menu view.
 */
public final class ConversationPopMenuLayoutBinding implements ViewBinding {
    
    /** The root view of this binding (CardView container). */
    @NonNull
    private final CardView rootView;
    
    /** ListView containing menu items for the conversation context menu. */
    @NonNull
    public final ListView popMenuList;

    /**
     * Constructor that takes the root view and pop menu list view.
     * 
     * @param rootView The root CardView container
     * @param popMenuList The ListView displaying menu items
     */
    private ConversationPopMenuLayoutBinding(@NonNull CardView rootView, @NonNull ListView popMenuList) {
        this.rootView = rootView;
        this.popMenuList = popMenuList;
    }

    /**
     * Returns the root view of this binding.
     * 
     * @return The CardView container
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflate a binding for the given layout inflater.
     * 
     * @param inflater The layout inflater to use
     * @return A new binding instance
     */
    @NonNull
    public static ConversationPopMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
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
    public static ConversationPopMenuLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Always inflates detached so the returned view is the layout root. Attaching here would
        // return the parent instead, and bind would search the wrong view. A non-null parent still
        // supplies the layout params.
        View root = inflater.inflate(R.layout.conversation_pop_menu_layout, parent, false);
        if (attachToParent) {
            // attachToParent set to true needs a non-null parent, or this throws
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
    public static ConversationPopMenuLayoutBinding bind(@NonNull View rootView) {
        // id holds the last ID looked up, so the exception below names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.pop_menu_list;
            ListView popMenuList = ViewBindings.findChildViewById(rootView, id);
            if (popMenuList == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a CardView.
            return new ConversationPopMenuLayoutBinding((CardView) rootView, popMenuList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
