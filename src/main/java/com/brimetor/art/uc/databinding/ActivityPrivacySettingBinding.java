/*
 * Binds the views of the privacy-settings layout. inflate builds R.layout.activity_privacy_setting
 * and passes its root to bind. bind resolves nine children by id in order and builds the binding
 * only if all are found. Otherwise it throws with the resource name of the first missing id.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * All fields are final and assigned once in the constructor.
 */
public final class ActivityPrivacySettingBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final LinearLayout linearLayout;
    public final Toolbar toolbar;
    public final TextView textView;
    public final View view1;
    public final View view2;
    /**
     * Parameters follow the lookup order in bind, not the field order. The four ImageView
     * parameters are spread among others, so a reorder that bind does not match would still
     * compile while binding the wrong images.
     */
    public ActivityPrivacySettingBinding(ConstraintLayout rootView, ImageView imageView1, ImageView imageView2, View view1, LinearLayout linearLayout, ImageView imageView3, Toolbar toolbar, ImageView imageView4, TextView textView, View view2) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.linearLayout = linearLayout;
        this.toolbar = toolbar;
        this.imageView4 = imageView4;
        this.textView = textView;
        this.view1 = view1;
        this.view2 = view2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityPrivacySettingBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root.
        return inflate(inflater, null, false);
    }

    public static ActivityPrivacySettingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout's root is returned itself because attachToRoot is false. A non-null parent is
        // needed when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPrivacySettingBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // ll_erssm, ll_user_status_image, ll_zs and mix_user_black are all requested as
            // ImageView, so each id must hold an ImageView or a subclass.
            id = R.id.ll_erssm;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.ll_user_status_image;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            // Typed as plain View, so any view class at ll_user_status_100 passes this step; only
            // its absence fails.
            id = R.id.ll_user_status_100;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.ll_usestr;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.ll_zs;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.mix_toolbar;
            // The appcompat Toolbar type; a different toolbar class at mix_toolbar fails the
            // assignment.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.mix_user_black;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.tv_user_black;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.view_black;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // Reached only after all nine lookups returned non-null.
            return new ActivityPrivacySettingBinding((ConstraintLayout) rootView, imageView1,
                    imageView2, view1, linearLayout, imageView3, toolbar, imageView4, textView,
                    view2);
        }
        // If, say, mix_toolbar is absent, id holds R.id.mix_toolbar here and the message carries
        // its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
