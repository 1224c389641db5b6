/*
 * View binding for the dialog_game_auth_confirm layout. inflate builds the view tree and passes
 * its root to bind, which looks up six required children and hands them, with the root, to the
 * constructor. Callers reach the title, content, close icon, divider and the cancel and confirm
 * buttons through the public fields, and get the ConstraintLayout to show from getRoot. If any
 * child is missing, bind throws rather than returning a partial binding.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import art.i8.slhn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogGameAuthConfirmBinding implements ViewBinding {
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final TextView content;

    @NonNull
    public final View line;

    @NonNull
    public final TextView title;

    public DialogGameAuthConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnConfirm, @NonNull AppCompatImageView close, @NonNull TextView content,
            @NonNull View line, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.close = close;
        this.content = content;
        this.line = line;
        this.title = title;
    }

    @NonNull
    public static DialogGameAuthConfirmBinding bind(@NonNull View rootView) {
        // Receives the divider from the lookup inside the condition below; it is a plain View, so
        // it needs no cast.
        View view;
        // id is reassigned before each lookup so that, when a lookup returns null, the error after
        // the nested checks names exactly that view.
        int id = R.id.dialog_game_auth_btn_cancel;
        TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.dialog_game_auth_btn_confirm;
            TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm != null) {
                id = R.id.dialog_game_auth_close;
                AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (close != null) {
                    id = R.id.dialog_game_auth_content;
                    TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
                    // The divider lookup sits inside this condition, with id set there too. It
                    // runs only after content was found, and it still leaves id correct for the
                    // error message.
                    if (content != null && (view = ViewBindings.findChildViewById(rootView, (id = R.id.dialog_game_auth_line))) != null) {
                        id = R.id.dialog_game_auth_title;
                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            // The cast assumes the layout root is a ConstraintLayout; any other
                            // root type fails here with ClassCastException.
                            return new DialogGameAuthConfirmBinding((ConstraintLayout) rootView, btnCancel, btnConfirm, close, content, view, title);
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogGameAuthConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGameAuthConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false even when attaching, because inflate with attach true
        // returns the parent rather than the new root that bind needs. Passing parent still gives
        // the root suitable layout params.
        View root = inflater.inflate(R.layout.dialog_game_auth_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
