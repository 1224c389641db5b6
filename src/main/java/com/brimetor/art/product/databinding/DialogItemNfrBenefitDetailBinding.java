/*
 * Gives typed, non-null access to the views of the dialog_item_nfr_benefit_detail layout: a
 * RelativeLayout root with title, value and note TextViews and a ConstraintLayout container.
 * inflate creates the layout and passes the root to bind. bind finds the four children by ID and
 * either returns a complete binding or throws a NullPointerException naming the first absent ID.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DialogItemNfrBenefitDetailBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView detailTitle;

    @NonNull
    public final TextView detailValue;

    /**
     * Read from benefit_container, an ID constant shared with DialogItemNfrBenefitBinding, where
     * it is also bound as a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout detailContainer;

    @NonNull
    public final TextView detailNote;

    public DialogItemNfrBenefitDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView detailTitle, @NonNull TextView detailValue, @NonNull ConstraintLayout detailContainer, @NonNull TextView detailNote) {
        this.rootView = rootView;
        this.detailTitle = detailTitle;
        this.detailValue = detailValue;
        this.detailContainer = detailContainer;
        this.detailNote = detailNote;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogItemNfrBenefitDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogItemNfrBenefitDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so a given parent contributes only layout params; when
        // attachToParent is true the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_item_nfr_benefit_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogItemNfrBenefitDetailBinding bind(@NonNull View rootView) {
        // Each lookup first stores its ID in id, so a break reports the right view. If
        // benefit_detail_value and benefit_detail_note were both missing, the message names
        // benefit_detail_value, which is checked first.
        int id;
        missingId:
        {
            id = R.id.benefit_detail_title;
            TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
            if (detailTitle == null) {
                break missingId;
            }

            id = R.id.benefit_detail_value;
            TextView detailValue = ViewBindings.findChildViewById(rootView, id);
            if (detailValue == null) {
                break missingId;
            }

            id = R.id.benefit_container;
            ConstraintLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailContainer == null) {
                break missingId;
            }

            id = R.id.benefit_detail_note;
            TextView detailNote = ViewBindings.findChildViewById(rootView, id);
            if (detailNote == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; a root that is not a RelativeLayout
            // throws ClassCastException here.
            return new DialogItemNfrBenefitDetailBinding((RelativeLayout) rootView, detailTitle, detailValue, detailContainer, detailNote);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
