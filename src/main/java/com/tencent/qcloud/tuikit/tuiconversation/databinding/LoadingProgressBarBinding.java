package com.tencent.qcloud.tuikit.tuiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.tuiconversation.R;

/**
 * View binding class for the loading progress bar layout.
 * This class provides generated binding for a loading indicator view.
 */
public final class LoadingProgressBarBinding implements ViewBinding {
    
    /** The root view of this binding (RelativeLayout container). */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Constructor that takes the root view.
     * 
     * @param rootView The root RelativeLayout container
     */
    private LoadingProgressBarBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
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
    public static LoadingProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root takes no container layout params and stays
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
    public static LoadingProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflates detached so the returned view is the layout root and not the parent. A given
        // parent still sets the layout params.
        View root = inflater.inflate(R.layout.loading_progress_bar, parent, false);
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
    public static LoadingProgressBarBinding bind(@NonNull View rootView) {
        // This layout exposes no child views, so no IDs are looked up. The only checks are this
        // null test and the cast below. The annotation is not enforced at runtime, so null is
        // rejected explicitly.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a RelativeLayout.
        return new LoadingProgressBarBinding((RelativeLayout) rootView);
    }
}
