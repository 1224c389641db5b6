/*
 * Gives typed view references for the app home layout: a block of free-trade views, an included
 * bottom tab bar and a frame for tab content. bind checks each child id in order and returns a
 * binding only when all of them are found. Otherwise it throws with the name of the first missing
 * id. The tab bar is wrapped in its own LayoutNavigationTabsViewBinding rather than kept as a
 * plain view, and both inflate methods route through bind.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import art.i8.slhn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAppHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView mainFreeTradeBg;

    @NonNull
    public final ConstraintLayout mainFreeTradeCl;

    @NonNull
    public final TextView mainFreeTradeContent;

    @NonNull
    public final View mainFreeTradeLine;

    @NonNull
    public final TextView mainFreeTradeTitle;

    /**
     * Binding of an included layout, so the views inside the tab bar are reached through this
     * object.
     */
    @NonNull
    public final LayoutNavigationTabsViewBinding tabBtmLayout;

    @NonNull
    public final FrameLayout tabContent;

    public ActivityAppHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView mainFreeTradeBg, @NonNull ConstraintLayout mainFreeTradeCl,
            @NonNull TextView mainFreeTradeContent, @NonNull View mainFreeTradeLine,
            @NonNull TextView mainFreeTradeTitle,
            @NonNull LayoutNavigationTabsViewBinding tabBtmLayout,
            @NonNull FrameLayout tabContent) {
        this.rootView = rootView;
        this.mainFreeTradeBg = mainFreeTradeBg;
        this.mainFreeTradeCl = mainFreeTradeCl;
        this.mainFreeTradeContent = mainFreeTradeContent;
        this.mainFreeTradeLine = mainFreeTradeLine;
        this.mainFreeTradeTitle = mainFreeTradeTitle;
        this.tabBtmLayout = tabBtmLayout;
        this.tabContent = tabContent;
    }

    /**
     * Narrowed to ConstraintLayout so callers get the root's real type without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller is responsible for placing getRoot in a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only gives layout parameters. Attaching is done
        // below when asked for, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_app_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppHomeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.main_free_trade_bg;
            // Each lookup yields null when no child carries the id, and that null becomes a break
            // with id still set.
            AppCompatImageView mainFreeTradeBg = ViewBindings.findChildViewById(rootView, id);
            if (mainFreeTradeBg == null) {
                break missingId;
            }

            id = R.id.main_free_trade_cl;
            ConstraintLayout mainFreeTradeCl = ViewBindings.findChildViewById(rootView, id);
            if (mainFreeTradeCl == null) {
                break missingId;
            }

            id = R.id.main_free_trade_content;
            TextView mainFreeTradeContent = ViewBindings.findChildViewById(rootView, id);
            if (mainFreeTradeContent == null) {
                break missingId;
            }

            id = R.id.main_free_trade_line;
            View mainFreeTradeLine = ViewBindings.findChildViewById(rootView, id);
            if (mainFreeTradeLine == null) {
                break missingId;
            }

            id = R.id.main_free_trade_title;
            TextView mainFreeTradeTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainFreeTradeTitle == null) {
                break missingId;
            }

            id = R.id.tab_btm_layout;
            // The include is found as a plain View here; its inner views are checked by the nested
            // bind below.
            View tabBtmLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabBtmLayout == null) {
                break missingId;
            }
            // Runs before tab_content is looked up, so if this nested bind throws, its error
            // surfaces even when tab_content is also missing.
            LayoutNavigationTabsViewBinding binding__tabBtmLayout = LayoutNavigationTabsViewBinding.bind(tabBtmLayout);

            id = R.id.tab_content;
            FrameLayout tabContent = ViewBindings.findChildViewById(rootView, id);
            if (tabContent == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new ActivityAppHomeBinding((ConstraintLayout) rootView, mainFreeTradeBg,
                    mainFreeTradeCl, mainFreeTradeContent, mainFreeTradeLine, mainFreeTradeTitle,
                    binding__tabBtmLayout, tabContent);
        }
        // Example: with tab_btm_layout absent, id still holds that id, so the message names it
        // rather than tab_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
