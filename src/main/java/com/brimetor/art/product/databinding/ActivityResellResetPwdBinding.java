/*
 * Gives typed, non-null access to the views of the activity_resell_reset_pwd layout: a
 * ConstraintLayout root with a submit Button, a TopTitleBarView and a plain View. inflate builds
 * the layout and hands the root to bind. bind finds the three children by ID and either returns a
 * fully populated binding or throws, naming the first ID it could not find.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetor.art.base.widgets.TopTitleBarView;


public final class ActivityResellResetPwdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TopTitleBarView titleBar;

    /**
     * Typed as a plain View, so any view class under the divider_view ID satisfies the lookup; the
     * same ID constant is also bound by DialogAmountExchangeCountBinding.
     */
    @NonNull
    public final View separatorView;

    public ActivityResellResetPwdBinding(@NonNull ConstraintLayout rootView, @NonNull Button submitButton, @NonNull TopTitleBarView titleBar, @NonNull View separatorView) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.titleBar = titleBar;
        this.separatorView = separatorView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResellResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResellResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_resell_reset_pwd, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResellResetPwdBinding bind(@NonNull View rootView) {
        // Checks run in the order submit_button, reset_pwd_title_bar, divider_view, and id holds
        // the one being checked when a break happens.
        int id;
        missingId:
        {
            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.reset_pwd_title_bar;
            TopTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            return new ActivityResellResetPwdBinding((ConstraintLayout) rootView, submitButton, titleBar, separatorView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
