/*
 * Holds typed references to the views of the login layout, so callers can reach them without their
 * own lookups. Either inflate overload builds R.layout.activity_login and hands the root to bind.
 * bind looks up nineteen child views by id in a fixed order and, once all are found, passes them
 * with the root to the constructor; getRoot then returns that root. A binding exists only when
 * every listed view was found, so each public field is non-null after construction, and the first
 * missing id stops bind with an exception naming it.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Final, with only final fields, so the references are fixed at construction; a newly inflated
 * tree needs its own bind call to get references to its views.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout; every other field was found under it.
     */
    public final ConstraintLayout rootView;

    public final CheckBox checkBox;
    public final FrameLayout frameLayout;
    /**
     * Four image fields share one type, so the compiler cannot catch a swap between them in the
     * constructor call; imageView4 is filled from R.id.tv_title.
     */
    public final AppCompatImageView imageView1;
    public final AppCompatImageView imageView2;
    public final AppCompatImageView imageView3;
    public final AppCompatImageView imageView4;
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout2;
    public final RelativeLayout relativeLayout;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final View view1;
    public final View view2;
    public final View view3;
    public final AppCompatEditText editText1;
    public final AppCompatEditText editText2;
    public final AppCompatEditText editText3;
    /**
     * Arguments are positional and do not follow the field order: the edit texts and
     * relativeLayout come before the text views, and imageView4 comes after textView4. bind passes
     * them in exactly this order, and because many parameters share a type, a reordering that bind
     * does not match would still compile and silently mix up fields.
     */
    public ActivityLoginBinding(ConstraintLayout rootView, CheckBox checkBox, FrameLayout frameLayout, AppCompatImageView imageView1, AppCompatImageView imageView2, AppCompatImageView imageView3, LinearLayout linearLayout1, LinearLayout linearLayout2, AppCompatEditText editText1, AppCompatEditText editText2, AppCompatEditText editText3, RelativeLayout relativeLayout, TextView textView1, TextView textView2, TextView textView3, TextView textView4, AppCompatImageView imageView4, View view1, View view2, View view3) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.frameLayout = frameLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.relativeLayout = relativeLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.imageView4 = imageView4;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached; the caller attaches it, for example with setContentView(binding.getRoot()).
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false still lets a non-null parent supply layout params for the root, while
        // attaching is left to the explicit addView below, so root is always the inflated layout
        // and never the parent. When attachToParent is true, parent must be non-null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout or the cast at the constructor call throws
     * ClassCastException, and each view found under an id must match its declared type or the
     * assignment throws ClassCastException.
     */
    public static ActivityLoginBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Lookups run in this fixed order. For example, if cb_selection is present but
            // frameLayout is absent, id still holds R.id.frameLayout when the break fires, so the
            // message names frameLayout and every later lookup is skipped.
            id = R.id.cb_selection;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.imageView1;
            AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.imageView2;
            AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.linearLayout1;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            // The three edit texts come from et_account, et_pwd and et_smscode, in that order, and
            // become editText1, editText2 and editText3.
            id = R.id.et_account;
            AppCompatEditText editText1 = ViewBindings.findChildViewById(rootView, id);
            if (editText1 == null) {
                break missingId;
            }

            id = R.id.et_pwd;
            AppCompatEditText editText2 = ViewBindings.findChildViewById(rootView, id);
            if (editText2 == null) {
                break missingId;
            }

            id = R.id.et_smscode;
            AppCompatEditText editText3 = ViewBindings.findChildViewById(rootView, id);
            if (editText3 == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            // The view under tv_title is typed as AppCompatImageView, so the layout must declare
            // an image view of that class or a subclass at this id.
            id = R.id.tv_title;
            AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded; a break skips this return and
            // falls through to the throw below.
            return new ActivityLoginBinding((ConstraintLayout) rootView, checkBox, frameLayout,
                    imageView1, imageView2, imageView3, linearLayout1, linearLayout2, editText1,
                    editText2, editText3, relativeLayout, textView1, textView2, textView3, textView4,
                    imageView4, view1, view2, view3);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message reads like "Missing required view with ID: <package>:id/frameLayout" rather than
        // a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
