/*
 * Binds the four views of the user-info editing layout. inflate builds
 * R.layout.activity_update_user_info and passes the root to bind. bind checks each view by id in
 * order, then constructs the binding, or throws with the first missing id.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetor.art.base.widgets.TopTitleBarView;
import com.view.libs.widgets.edittext.ClearEditText;


public final class ActivityUpdateUserInfoBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Typed as the library's ClearEditText, so the view at et_input must be that class or a
     * subclass.
     */
    public final ClearEditText editText;
    public final TopTitleBarView titleBar;
    public final TextView textView;
    public final View view;
    /**
     * Parameter order matches the lookup order in bind.
     */
    public ActivityUpdateUserInfoBinding(ConstraintLayout rootView, ClearEditText editText, TopTitleBarView titleBar, TextView textView, View view) {
        this.rootView = rootView;
        this.editText = editText;
        this.titleBar = titleBar;
        this.textView = textView;
        this.view = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityUpdateUserInfoBinding inflate(LayoutInflater inflater) {
        // With no parent, the root stays detached for the caller to attach.
        return inflate(inflater, null, false);
    }

    public static ActivityUpdateUserInfoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflated root is returned itself, and attaching is done by addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_update_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityUpdateUserInfoBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.et_input;
            ClearEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.mix_toolbar;
            // The view at mix_toolbar is requested as TopTitleBarView, so another view class there
            // fails the assignment with ClassCastException.
            TopTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_btn_save;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.view_black;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Runs only after all four lookups succeeded; the root must be a ConstraintLayout for
            // the cast.
            return new ActivityUpdateUserInfoBinding((ConstraintLayout) rootView, editText, titleBar,
                    textView, view);
        }
        // Turns the id held at the break into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
