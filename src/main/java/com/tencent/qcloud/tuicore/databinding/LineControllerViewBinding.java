/*
 * View binding for line_controller_view, a LinearLayout row that holds name and content texts, a
 * Switch, a right arrow, top and bottom divider Views, a content container and a disable mask.
 * inflate builds the layout and hands it to bind, which resolves all eight children in a fixed
 * order and throws on the first one that is absent. getRoot returns the LinearLayout, and the
 * public fields give callers direct access to each child.
 */
package com.tencent.qcloud.tuicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tuicore.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LineControllerViewBinding implements ViewBinding {
    @NonNull
    public final View bottomLine;

    @NonNull
    public final Switch btnSwitch;

    @NonNull
    public final TextView content;

    @NonNull
    public final RelativeLayout contentText;

    @NonNull
    public final View disableMask;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView rightArrow;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View topLine;

    private LineControllerViewBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
            @NonNull Switch btnSwitch, @NonNull TextView content, @NonNull RelativeLayout contentText,
            @NonNull View disableMask, @NonNull TextView name, @NonNull ImageView rightArrow,
            @NonNull View topLine) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.btnSwitch = btnSwitch;
        this.content = content;
        this.contentText = contentText;
        this.disableMask = disableMask;
        this.name = name;
        this.rightArrow = rightArrow;
        this.topLine = topLine;
    }

    @NonNull
    public static LineControllerViewBinding bind(@NonNull View rootView) {
        // disableMask and topLine are plain Views with no cast, so they are assigned inside the if
        // conditions below instead of on their own lines.
        View disableMask;
        View topLine;
        // Lookups run in the order bottom_line, btnSwitch, content, contentText, disable_mask,
        // name, rightArrow, top_line; id holds the current one, so the message matches the lookup
        // that failed.
        int id = R.id.bottom_line;
        View bottomLine = ViewBindings.findChildViewById(rootView, id);
        if (bottomLine != null) {
            id = R.id.btnSwitch;
            Switch btnSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (btnSwitch != null) {
                id = R.id.content;
                TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (content != null) {
                    id = R.id.contentText;
                    RelativeLayout contentText = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    // The && short-circuits: disable_mask is looked up, and id updated, only when
                    // contentText was found, so a missing contentText is still reported under its
                    // own ID.
                    if (contentText != null && (disableMask = ViewBindings.findChildViewById(rootView, (id = R.id.disable_mask))) != null) {
                        id = R.id.name;
                        TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (name != null) {
                            id = R.id.rightArrow;
                            ImageView rightArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            // top_line follows the same pattern and is the last lookup, so
                            // reaching the constructor means all eight children were non-null.
                            if (rightArrow != null && (topLine = ViewBindings.findChildViewById(rootView, (id = R.id.top_line))) != null) {
                                return new LineControllerViewBinding((LinearLayout) rootView, bottomLine, btnSwitch, content,
                                        contentText, disableMask, name, rightArrow, topLine);
                            }
                        }
                    }
                }
            }
        }
        // For example, if content and everything before it exist but contentText is absent, id
        // still holds the contentText ID here, and the message names it.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static LineControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LineControllerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false keeps root as the row itself, which bind and its
        // LinearLayout cast require.
        View root = inflater.inflate(R.layout.line_controller_view, parent, false);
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
