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
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.FoldedConversationLayout;

/**
 * View binding class for the folded fragment layout.
 * This class provides generated binding for the folded conversation fragment.
 */
public final class FoldedFragmentBinding implements ViewBinding {
    
    /** The root view of this binding (LinearLayout container). */
    @NonNull
    private final LinearLayout rootView;
    
    /** FoldedConversationLayout for displaying folded conversations. */
    @NonNull
    public final FoldedConversationLayout foldedConversationLayout;

    /**
     * Constructor that takes the root view and folded conversation layout.
     * 
     * @param rootView The root LinearLayout container
     * @param foldedConversationLayout The folded conversation layout component
     */
    private FoldedFragmentBinding(@NonNull LinearLayout rootView,
        @NonNull FoldedConversationLayout foldedConversationLayout) {
        this.rootView = rootView;
        this.foldedConversationLayout = foldedConversationLayout;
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
    public static FoldedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params are applied and the root stays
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
    public static FoldedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflates detached so the returned view is the layout root and not the parent. A parent,
        // if given, still provides layout params. It is attached by hand below.
        View root = inflater.inflate(R.layout.folded_fragment, parent, false);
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
    public static FoldedFragmentBinding bind(@NonNull View rootView) {
        // id retains the last ID searched, so the thrown message reports the view that was absent.
        int id;
        missingId: {
            id = R.id.folded_conversation_layout;
            // Throws ClassCastException if the view found under this ID is not a
            // FoldedConversationLayout.
            FoldedConversationLayout foldedConversationLayout = ViewBindings.findChildViewById(rootView, id);
            if (foldedConversationLayout == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new FoldedFragmentBinding((LinearLayout) rootView, foldedConversationLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
