/*
 * Binds the four TextViews of the replace_protocol_dialog_cancel layout, covering title, content
 * and the cancel and confirm buttons, under a ConstraintLayout root. inflate builds the tree and
 * bind resolves each replace_protocol_cancel id in turn. A missing view throws a
 * NullPointerException that names it.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.i8.slhn.R;

public final class ReplaceProtocolDialogCancelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView title;

    /**
     * All four child parameters are TextViews, so swapping btnCancel and btnConfirm in a direct
     * call compiles silently; bind passes them in declaration order.
     */
    public ReplaceProtocolDialogCancelBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull TextView content,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.content = content;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReplaceProtocolDialogCancelBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation, so placing the root in a container is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReplaceProtocolDialogCancelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only informs the layout params here; adding it is a separate, optional step.
        View root = inflater.inflate(R.layout.replace_protocol_dialog_cancel, parent, false);
        // A true attachToParent with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReplaceProtocolDialogCancelBinding bind(@NonNull View rootView) {
        int id;
        // Any break jumps past the return to the error path, with id still holding the id that was
        // not found.
        missingId: {
            id = R.id.replace_protocol_cancel_btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.replace_protocol_cancel_btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.replace_protocol_cancel_content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.replace_protocol_cancel_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Only after all four lookups succeed is the root cast, and a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ReplaceProtocolDialogCancelBinding((ConstraintLayout) rootView, btnCancel,
                btnConfirm, content, title);
        }
        // The numeric id is turned into its resource name so the exception message identifies
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
