/*
 * Holds typed references to the views of the dialog_sec_market_batch_order layout, so callers can
 * reach the dialog's two edit fields, close image, two sections, five labels and three dividers
 * without repeated lookups. Either inflate overload builds the view tree and passes it to bind,
 * which resolves every child ID in a fixed order and hands the results to the constructor. bind
 * can also be called directly on a view inflated elsewhere. The root must be a ConstraintLayout
 * and every listed ID must exist beneath it; otherwise bind throws rather than returning a partial
 * binding.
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


public final class DialogSecMarketBatchOrderBinding implements ViewBinding {

    /**
     * Same object as the view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final SelectShapeEditText firstEditText;

    public final SelectShapeEditText secondEditText;

    public final View firstDivider;

    public final AppCompatImageView closeImage;

    public final View secondDivider;

    public final LinearLayout firstSection;

    public final LinearLayout secondSection;

    public final TextView firstLabel;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    public final TextView fourthLabel;

    public final TextView fifthLabel;

    public final View bottomDivider;

    /**
     * Stores the references as given without checking them; only bind guarantees that none is
     * null, so code calling this constructor directly must provide that itself.
     */
    public DialogSecMarketBatchOrderBinding(
            ConstraintLayout rootLayout,
            ConstraintLayout contentLayout,
            SelectShapeEditText firstEditText,
            SelectShapeEditText secondEditText,
            View firstDivider,
            AppCompatImageView closeImage,
            View secondDivider,
            LinearLayout firstSection,
            LinearLayout secondSection,
            TextView firstLabel,
            TextView secondLabel,
            TextView thirdLabel,
            TextView fourthLabel,
            TextView fifthLabel,
            View bottomDivider) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.firstDivider = firstDivider;
        this.closeImage = closeImage;
        this.secondDivider = secondDivider;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.bottomDivider = bottomDivider;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from its XML layout
     * attributes until a caller adds it to a container.
     */
    @NonNull
    public static DialogSecMarketBatchOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSecMarketBatchOrderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater build layout parameters
        // that suit parent, yet returns the layout's own root rather than parent, which bind
        // needs; attaching is left to addView below, and with attachToParent true a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_sec_market_batch_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSecMarketBatchOrderBinding bind(@NonNull View rootView) {
        // id always holds the last ID tried, so after a break it names the view that was not
        // found.
        int id;
        // Every break leaves this labeled block and skips the return, so all failure paths reach
        // the single throw below.
        missingId:
        {
            id = R.id.contentLayout;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // yields null when nothing matches or rootView is not a ViewGroup.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.firstEditText;
            SelectShapeEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
            if (firstEditText == null) {
                break missingId;
            }

            id = R.id.secondEditText;
            SelectShapeEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
            if (secondEditText == null) {
                break missingId;
            }

            id = R.id.firstDivider;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = R.id.closeImage;
            AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.secondDivider;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            id = R.id.firstSection;
            LinearLayout firstSection = ViewBindings.findChildViewById(rootView, id);
            if (firstSection == null) {
                break missingId;
            }

            id = R.id.secondSection;
            LinearLayout secondSection = ViewBindings.findChildViewById(rootView, id);
            if (secondSection == null) {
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

            id = R.id.fifthLabel;
            TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthLabel == null) {
                break missingId;
            }

            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout,
            // even after every lookup succeeded.
            return new DialogSecMarketBatchOrderBinding(
                    (ConstraintLayout) rootView,
                    contentLayout,
                    firstEditText,
                    secondEditText,
                    firstDivider,
                    closeImage,
                    secondDivider,
                    firstSection,
                    secondSection,
                    firstLabel,
                    secondLabel,
                    thirdLabel,
                    fourthLabel,
                    fifthLabel,
                    bottomDivider);
        }
        // Lookups stop at the first missing view, so only that one is named even if later ones are
        // also absent; for example, with secondEditText absent the message ends in a resource name
        // of the form package:id/secondEditText, and firstDivider and the later IDs are never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
