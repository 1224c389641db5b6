/*
 * View binding for layout_popup_card, a LinearLayout card with a title, a description, an
 * EditText, a positive Button and a close ImageView. inflate creates the tree and calls bind,
 * which looks up the five children one after another and builds the binding only when all are
 * found. Otherwise it throws a NullPointerException naming the first missing ID, so a binding is
 * never returned with a null field.
 */
package com.tencent.qcloud.tuicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tuicore.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPopupCardBinding implements ViewBinding {
    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final TextView popupCardDescription;

    @NonNull
    public final EditText popupCardEdit;

    @NonNull
    public final Button popupCardPositiveBtn;

    @NonNull
    public final TextView popupCardTitle;

    @NonNull
    private final LinearLayout rootView;

    private LayoutPopupCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
            @NonNull TextView popupCardDescription, @NonNull EditText popupCardEdit,
            @NonNull Button popupCardPositiveBtn, @NonNull TextView popupCardTitle) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.popupCardDescription = popupCardDescription;
        this.popupCardEdit = popupCardEdit;
        this.popupCardPositiveBtn = popupCardPositiveBtn;
        this.popupCardTitle = popupCardTitle;
    }

    @NonNull
    public static LayoutPopupCardBinding bind(@NonNull View rootView) {
        // Lookups run in the order close_btn, popup_card_description, popup_card_edit,
        // popup_card_positive_btn, popup_card_title. Each later lookup runs only if every earlier
        // one succeeded, so id ends on the first failure.
        int id = R.id.close_btn;
        ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (closeBtn != null) {
            id = R.id.popup_card_description;
            TextView popupCardDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (popupCardDescription != null) {
                id = R.id.popup_card_edit;
                // The casts rely on the layout: if a view with this ID has another type, the cast
                // throws ClassCastException rather than the missing-view error.
                EditText popupCardEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (popupCardEdit != null) {
                    id = R.id.popup_card_positive_btn;
                    Button popupCardPositiveBtn = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (popupCardPositiveBtn != null) {
                        id = R.id.popup_card_title;
                        TextView popupCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (popupCardTitle != null) {
                            return new LayoutPopupCardBinding((LinearLayout) rootView, closeBtn, popupCardDescription,
                                    popupCardEdit, popupCardPositiveBtn, popupCardTitle);
                        }
                    }
                }
            }
        }
        // Because all five lookups are nested, control reaches here only on a null result, never
        // after a successful return.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static LayoutPopupCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand form with a null parent and no attaching; the caller adds getRoot to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPopupCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is always false here so that inflate returns the card root, not the parent.
        // Attaching, if requested, happens through addView below.
        View root = inflater.inflate(R.layout.layout_popup_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
