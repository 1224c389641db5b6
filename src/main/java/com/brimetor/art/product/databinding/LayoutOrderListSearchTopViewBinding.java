/*
 * Binds layout_order_list_search_top_view: a search box made of a shaped container, an edit field
 * and three icons, plus a filter area with its label. inflate creates the root without attaching
 * it, optionally adds it to the parent, and passes it to bind. bind resolves seven children one
 * after another and stops at the first one it cannot find, throwing with that id's resource name.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.brimetor.widget.selector.view.SelectShapeConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutOrderListSearchTopViewBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final SelectShapeConstraintLayout searchLayout;

    public final AppCompatEditText searchEdit;

    public final ImageView searchIcon;

    public final AppCompatImageView backIcon;

    public final AppCompatImageView clearIcon;

    public final LinearLayout filterLayout;

    public final TextView filterText;

    public LayoutOrderListSearchTopViewBinding(LinearLayout rootLayout, SelectShapeConstraintLayout searchLayout, AppCompatEditText searchEdit, ImageView searchIcon, AppCompatImageView backIcon, AppCompatImageView clearIcon, LinearLayout filterLayout, TextView filterText) {
        this.rootLayout = rootLayout;
        this.searchLayout = searchLayout;
        this.searchEdit = searchEdit;
        this.searchIcon = searchIcon;
        this.backIcon = backIcon;
        this.clearIcon = clearIcon;
        this.filterLayout = filterLayout;
        this.filterText = filterText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static LayoutOrderListSearchTopViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutOrderListSearchTopViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view, so the returned view is this layout's root. When
        // attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.layout_order_list_search_top_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutOrderListSearchTopViewBinding bind(View rootView) {
        // Updated before each lookup, so after a break it holds the id that failed.
        int id;
        // Leaves the block with the id of the first child view that is missing.
        missingId: {
            // The order of checks is search_layout, search_edit, search_icon, back_icon,
            // clear_icon, filter_layout, filter_text. Only the first missing one is reported.
            id = R.id.search_layout;
            SelectShapeConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.search_edit;
            AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.search_icon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.back_icon;
            // The field type here is AppCompatImageView, while searchIcon is a plain ImageView. A
            // back_icon view that is a plain ImageView would throw ClassCastException here rather
            // than the missing-view error.
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.clear_icon;
            AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }

            id = R.id.filter_layout;
            LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }

            id = R.id.filter_text;
            // The last lookup; once it succeeds, all seven children are known to be non-null.
            TextView filterText = ViewBindings.findChildViewById(rootView, id);
            if (filterText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException. The
            // arguments follow the constructor order, not the order of the lookups in the layout.
            return new LayoutOrderListSearchTopViewBinding((LinearLayout) rootView, searchLayout,
                    searchEdit, searchIcon, backIcon, clearIcon, filterLayout, filterText);
        }
        // For example, if search_edit and filter_text are both missing, the break happens at
        // search_edit. The message therefore names only search_edit, and the remaining ids are
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
