/*
 * Draws an ActionRowItem into the action_row_item layout. bindView looks up the five views into
 * fields, and bindItem then fills them from the item and wires click listeners. The listeners
 * forward through the static dispatch methods to the item's listener. Because bindItem writes to
 * the cached fields, it must run after the lookups in bindView.
 */
package com.brimetor.art.product.viewhandler;

import art.i8.slhn.R;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.ItemViewHolder;
import app.recycler.ViewHandler;

public class ActionRowViewHandler implements ViewHandler {

    /**
     * These views are shared per handler instance and are overwritten on every bindView. They
     * always refer to the row bound last.
     */
    public TextView titleText;
    public TextView subtitleText;
    public TextView descriptionText;
    public ImageView iconImage;
    public View badgeView;

    @Override
    public int getLayoutRes() {
        return R.layout.action_row_item;
    }

    @Override
    public void bind(Object item, int position, Object data, ViewGroup parent) {
        bindView((ItemViewHolder) item, position, (ActionRowItem) data, parent);
    }

    public void bindView(ItemViewHolder holder, int position, ActionRowItem item, ViewGroup parent) {
        if (holder == null){
            return;
        }
        titleText = holder.getBinder().findView(R.id.titleText);
        subtitleText = holder.getBinder().findView(R.id.subtitleText);
        descriptionText = holder.getBinder().findView(R.id.descriptionText);
        iconImage = holder.getBinder().findView(R.id.iconImage);
        badgeView = holder.getBinder().findView(R.id.badgeView);

        bindItem(holder, item);
    }

    /**
     * A null item returns before any view is touched, so the row keeps the text and listeners from
     * its previous bind.
     */
    public final void bindItem(ItemViewHolder holder, ActionRowItem item) {
        if (item == null){
            return;
        }

        CharSequence title = item.getTitle();
        CharSequence subtitle = item.getSubtitle();
        CharSequence description = item.getDescription();

        titleText.setText(title);
        subtitleText.setText(subtitle);
        descriptionText.setText(description);

        int iconResId = item.getIconResId();
        // An icon resource of 0 hides the image. setImageResource(0) is still called, which clears
        // whatever image the recycled view held before.
        iconImage.setVisibility(iconResId == 0 ? View.GONE : View.VISIBLE);
        iconImage.setImageResource(iconResId);

        boolean badgeVisible = item.isBadgeVisible();
        badgeView.setVisibility(badgeVisible ? View.VISIBLE : View.GONE);

        // The position comes from the item, and the lambdas capture it with the listener. A click
        // therefore reports the position the item was built with, even if the row later moves.
        final int position = item.getPosition();
        ActionRowItem.ActionRowListener listener = item.getListener();
        holder.itemView.setOnClickListener((view) -> dispatchRowClick(listener, position, view));
        // Empty or null text clears the listener instead of skipping the call. A recycled view
        // would otherwise keep forwarding clicks from the row it showed before. For example, an
        // empty subtitle gets no listener, while a subtitle of "Edit" gets onFirstTextClick.
        if (TextUtils.isEmpty(subtitle)) {
            subtitleText.setOnClickListener(null);
        } else {
            subtitleText.setOnClickListener((view) -> dispatchFirstTextClick(listener, position, view));
        }
        if (TextUtils.isEmpty(description)) {
            descriptionText.setOnClickListener(null);
        } else {
            descriptionText.setOnClickListener((view) -> dispatchSecondTextClick(listener, position, view));
        }
        iconImage.setOnClickListener((view) -> dispatchImageClick(listener, position, view));
    }

    /**
     * Each dispatch method ignores the click when the item has no listener. That way an item built
     * with a null listener still binds and can be tapped without failing.
     */
    public static void dispatchRowClick(ActionRowItem.ActionRowListener listener, int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    public static void dispatchFirstTextClick(ActionRowItem.ActionRowListener listener, int position, View view) {
        if (listener != null) {
            listener.onFirstTextClick(position);
        }
    }

    public static void dispatchSecondTextClick(ActionRowItem.ActionRowListener listener, int position, View view) {
        if (listener != null) {
            listener.onSecondTextClick(position);
        }
    }

    public static void dispatchImageClick(ActionRowItem.ActionRowListener listener, int position, View view) {
        if (listener != null) {
            listener.onImageClick(position);
        }
    }
}
