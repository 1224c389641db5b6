/*
 * Gives typed, non-null access to the views of the dialog_item_nfr_benefit layout: a
 * RelativeLayout root holding an androidx RecyclerView, a ConstraintLayout container and a title
 * TextView. inflate builds the layout and passes the root to bind, which resolves the three
 * children by ID and constructs the binding only when all of them are present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DialogItemNfrBenefitBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView benefitList;

    /**
     * Found under benefit_container, the same ID constant that DialogItemNfrBenefitDetailBinding
     * binds as detailContainer; lookups are confined to each binding's own root.
     */
    @NonNull
    public final ConstraintLayout benefitContainer;

    @NonNull
    public final TextView benefitTitle;

    public DialogItemNfrBenefitBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView benefitList, @NonNull ConstraintLayout benefitContainer, @NonNull TextView benefitTitle) {
        this.rootView = rootView;
        this.benefitList = benefitList;
        this.benefitContainer = benefitContainer;
        this.benefitTitle = benefitTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogItemNfrBenefitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogItemNfrBenefitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout params here; attachToParent true with a null
        // parent makes the addView call below throw.
        View root = inflater.inflate(R.layout.dialog_item_nfr_benefit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogItemNfrBenefitBinding bind(@NonNull View rootView) {
        // id tracks the ID being looked up. On the first miss, in the order benefit_list,
        // benefit_container, benefit_title, its resource name becomes the NullPointerException
        // message.
        int id;
        missingId:
        {
            id = R.id.benefit_list;
            RecyclerView benefitList = ViewBindings.findChildViewById(rootView, id);
            if (benefitList == null) {
                break missingId;
            }

            id = R.id.benefit_container;
            ConstraintLayout benefitContainer = ViewBindings.findChildViewById(rootView, id);
            if (benefitContainer == null) {
                break missingId;
            }

            id = R.id.benefit_title;
            TextView benefitTitle = ViewBindings.findChildViewById(rootView, id);
            if (benefitTitle == null) {
                break missingId;
            }

            // The root is cast rather than looked up and must be a RelativeLayout.
            return new DialogItemNfrBenefitBinding((RelativeLayout) rootView, benefitList, benefitContainer, benefitTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
