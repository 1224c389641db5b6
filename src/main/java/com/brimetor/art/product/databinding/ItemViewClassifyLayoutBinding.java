/*
 * Wraps the item_view_classify_layout layout, whose root is itself a TextView, so there are no
 * child views to look up. The inflate overloads create the view and pass it to bind, which casts
 * the root and stores that same object in both fields.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;


public final class ItemViewClassifyLayoutBinding implements ViewBinding {

    public final TextView rootText;

    public final TextView textView;

    public ItemViewClassifyLayoutBinding(TextView rootText, TextView textView) {
        this.rootText = rootText;
        this.textView = textView;
    }

    @Override
    public TextView getRoot() {
        return rootText;
    }

    public static ItemViewClassifyLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemViewClassifyLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so it returns the layout root rather than the parent.
        // Attaching is done separately, and only when asked.
        View root = inflater.inflate(R.layout.item_view_classify_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemViewClassifyLayoutBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // A root of any other view type throws ClassCastException here. On success textView and
        // rootText point to the same view.
        TextView textView = (TextView) rootView;


        return new ItemViewClassifyLayoutBinding((TextView) rootView, textView);
    }
}
