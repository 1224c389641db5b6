package com.tencent.qcloud.tuikit.tuiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuiconversation.R;

/**
 * View binding class for the forward activity layout.
 * This class provides generated binding for the message forwarding activity.
 */
public final class ForwardActivityBinding implements ViewBinding {
    
    /** The root view of this binding (LinearLayout container). */
    @NonNull
    private final LinearLayout rootView;
    
    /** Empty view of the layout. */
    @NonNull
    public final RelativeLayout emptyView;

    /**
     * Constructor that takes the root view and empty view.
     * 
     * @param rootView The root LinearLayout container
     * @param emptyView The empty view
     */
    private ForwardActivityBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout emptyView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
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
    public static ForwardActivityBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ForwardActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflates detached so the result is the layout root. Attaching here would return the
        // parent, which bind would then search. A parent still sets layout params.
        View root = inflater.inflate(R.layout.forward_activity, parent, false);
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
    public static ForwardActivityBinding bind(@NonNull View rootView) {
        // id holds the last lookup, so the error names the view that was missing.
        int id;
        missingId: {
            id = R.id.empty_view;
            RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ForwardActivityBinding((LinearLayout) rootView, emptyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
