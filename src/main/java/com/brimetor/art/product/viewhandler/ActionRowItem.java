/*
 * Holds the data for one action row (title, subtitle, description, icon resource, badge flag, list
 * position and a click listener) and names ActionRowViewHandler by class name as the handler that
 * draws it. The handler reads these values through the getters and passes the stored position back
 * into every listener callback.
 */
package com.brimetor.art.product.viewhandler;

import app.recycler.ViewHandlerItem;

public class ActionRowItem implements ViewHandlerItem {
    public int position;
    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence description;
    public int iconResId;
    public boolean badgeVisible;
    public ActionRowListener listener;

    public ActionRowItem(int position, CharSequence title, CharSequence subtitle, CharSequence description, int iconResId, boolean badgeVisible, ActionRowListener listener) {
        this.position = position;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.iconResId = iconResId;
        this.badgeVisible = badgeVisible;
        this.listener = listener;
    }

    public CharSequence getSubtitle() {
        return subtitle;
    }

    public CharSequence getTitle() {
        return title;
    }


    public ActionRowListener getListener() {
        return listener;
    }

    public int getIconResId() {
        return iconResId;
    }

    public CharSequence getDescription() {
        return this.description;
    }

    public int getPosition() {
        return position;
    }

    public boolean isBadgeVisible() {
        return badgeVisible;
    }

    @Override
    public String getViewHandlerName() {
        return ActionRowViewHandler.class.getName();
    }

    /**
     * The handler calls onFirstTextClick for the subtitle and onSecondTextClick for the
     * description. It wires those two only while that text is non-empty. Each callback receives
     * the position stored in the item, not the adapter position at click time.
     */
    public interface ActionRowListener {
        void onItemClick(int position);

        void onFirstTextClick(int position);

        void onSecondTextClick(int position);

        void onImageClick(int position);
    }
}
