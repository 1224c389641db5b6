/*
 * Binds the views of the dialog_sec_market_quick_order layout: one edit field, a close image, one
 * section, four labels and a bottom divider, all found beneath a ConstraintLayout root. inflate
 * produces the view tree and passes it to bind, which resolves the IDs in the listed order and
 * builds the instance through the constructor. Several of the IDs are the same R.id entries used
 * by the batch order dialog binding, so both layouts give matching views the same IDs. A view
 * missing from this layout stops bind with an exception naming its ID.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimetor.widget.selector.view.SelectShapeEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DialogSecMarketQuickOrderBinding implements ViewBinding {

    /** Root layout. */
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final SelectShapeEditText editText;

    public final AppCompatImageView closeImage;

    public final LinearLayout section;

    public final TextView firstLabel;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    public final TextView fourthLabel;

    public final View bottomDivider;

    /**
     * Nothing is checked here; only bind ensures every reference is non-null before calling this.
     */
    public DialogSecMarketQuickOrderBinding(
            ConstraintLayout rootLayout,
            ConstraintLayout contentLayout,
            SelectShapeEditText editText,
            AppCompatImageView closeImage,
            LinearLayout section,
            TextView firstLabel,
            TextView secondLabel,
            TextView thirdLabel,
            TextView fourthLabel,
            View bottomDivider) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.editText = editText;
        this.closeImage = closeImage;
        this.section = section;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.bottomDivider = bottomDivider;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogSecMarketQuickOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment; the caller adds getRoot() to a
        // container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSecMarketQuickOrderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied by the addView below, not by the inflater, so bind always
        // receives the layout's own root instead of parent; parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_sec_market_quick_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSecMarketQuickOrderBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the throw below can report which ID failed.
        int id;
        missingId:
        {
            id = R.id.contentLayout;
            // Returns null rather than throwing when the ID is absent, which is why each result is
            // tested before moving on.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The field editText is bound from R.id.firstEditText. Renaming that ID in the
            // layout breaks this lookup even though the field name does not mention it.
            id = R.id.firstEditText;
            SelectShapeEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.closeImage;
            AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            // Likewise, section is read from R.id.firstSection.
            id = R.id.firstSection;
            LinearLayout section = ViewBindings.findChildViewById(rootView, id);
            if (section == null) {
                break missingId;
            }

            id = R.id.firstLabel;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.secondLabel;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.thirdLabel;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.fourthLabel;
            TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // rootView is cast, not searched, because findChildViewById looks only beneath it; a
            // root of another type throws ClassCastException here.
            return new DialogSecMarketQuickOrderBinding(
                    (ConstraintLayout) rootView,
                    contentLayout,
                    editText,
                    closeImage,
                    section,
                    firstLabel,
                    secondLabel,
                    thirdLabel,
                    fourthLabel,
                    bottomDivider);
        }

        // For example, if contentLayout and the view under R.id.firstEditText exist but closeImage
        // does not, id is R.id.closeImage at the break and the message names that resource as
        // package:id/closeImage; section and the labels are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
