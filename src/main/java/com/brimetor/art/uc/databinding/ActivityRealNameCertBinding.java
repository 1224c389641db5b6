/*
 * Binds the real-name certification screen: a toolbar row plus four included sub-layouts, each
 * wrapped in its own binding class. inflate builds R.layout.activity_real_name_cert and calls
 * bind. bind finds four direct views, then for each sub-layout finds its container view and passes
 * it to that sub-layout's bind. The parent binding is built only when every lookup succeeds, and a
 * missing id throws with its resource name.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityRealNameCertBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * The four sub-layout bindings are held instead of their container views; callers reach the
     * parts through them.
     */
    public final LayoutRealNameCertCompleteBinding completeBinding;
    public final LayoutRealNameCertDefaultBinding defaultBinding;
    public final LayoutRealNameCertInputBinding inputBinding;
    public final LayoutRealNameCertResultBinding resultBinding;
    public final ImageView imageView;
    public final TextView textView;
    public final Toolbar toolbar;
    public final View view1;
    /**
     * The toolbar views come before the four nested bindings, matching the argument order bind
     * uses.
     */
    public ActivityRealNameCertBinding(ConstraintLayout rootView, Toolbar toolbar, ImageView imageView, TextView textView, View view1, LayoutRealNameCertCompleteBinding completeBinding, LayoutRealNameCertDefaultBinding defaultBinding, LayoutRealNameCertInputBinding inputBinding, LayoutRealNameCertResultBinding resultBinding) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.completeBinding = completeBinding;
        this.defaultBinding = defaultBinding;
        this.imageView = imageView;
        this.inputBinding = inputBinding;
        this.textView = textView;
        this.resultBinding = resultBinding;
        this.view1 = view1;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityRealNameCertBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent; the caller attaches the returned root.
        return inflate(inflater, null, false);
    }

    public static ActivityRealNameCertBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflated root is returned and addView does any attaching.
        // A non-null parent is needed when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_real_name_cert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout, and each view found must match the type requested for
     * its id.
     */
    public static ActivityRealNameCertBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.mix_toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.mix_user_black;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.tv_user_black;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.view_black;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // The container is checked for null here so that its absence is reported under
            // view_complete_parent. Only then is it passed to the nested bind, and view2 itself is
            // not kept.
            id = R.id.view_complete_parent;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            LayoutRealNameCertCompleteBinding completeBinding = LayoutRealNameCertCompleteBinding.bind(view2);

            id = R.id.view_default_parent;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }
            // Same pattern as the complete container: the presence check comes first, then the
            // nested bind, which then reads views under that container.
            LayoutRealNameCertDefaultBinding defaultBinding = LayoutRealNameCertDefaultBinding.bind(view3);

            id = R.id.view_input_parent;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }
            LayoutRealNameCertInputBinding inputBinding = LayoutRealNameCertInputBinding.bind(view4);

            id = R.id.view_result_parent;
            View view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }
            // The last of the four containers; after this every nested binding exists.
            LayoutRealNameCertResultBinding resultBinding = LayoutRealNameCertResultBinding.bind(view5);

            // Reached only when the four direct views and four containers were all found.
            return new ActivityRealNameCertBinding((ConstraintLayout) rootView, toolbar, imageView,
                    textView, view1, completeBinding, defaultBinding, inputBinding, resultBinding);
        }
        // The message names the first missing id reached by this method's own checks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
