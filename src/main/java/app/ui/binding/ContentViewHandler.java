/*
 * Renders a BindingItem row from item_binding_content. Each bind looks up the row's views, stores
 * them in fields and then applies the item's state. Selection decides the background for type 258,
 * the icon's visibility and the text colour. The click listener passes the row's title and icon
 * views to the item's binder.
 */
package app.ui.binding;

import art.i8.slhn.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;


import app.recycler.ViewHandler;
import app.recycler.ItemViewHolder;


public class ContentViewHandler implements ViewHandler {

    /**
     * Reassigned on every bindViews call, so these fields refer to the views of the most recently
     * bound row.
     */
    public FrameLayout topContainer;
    public FrameLayout backgroundContainer;
    public ImageView iconView;
    public TextView titleView;
    public ImageView badgeView;

    public ContentViewHandler() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_binding_content;
    }

    @Override
    public void bind(Object holder, int position, Object item, ViewGroup parent) {
        // item must be a BindingItem and holder an ItemViewHolder, or the casts throw
        // ClassCastException.
        bindViews((ItemViewHolder) holder, position, (BindingItem) item, parent);
    }

    public final void bindItem(final ItemViewHolder holder, int position, BindingItem item) {
        // A null item or null info returns before any view is touched, and no click listener is
        // set.
        if (item == null || item.getItem() == null) {
            return;
        }
        final BindingItem.ItemInfo info = (BindingItem.ItemInfo) item.getItem();
        if (info == null) {
            return;
        }

        boolean selected = info.isSelected();
        int backgroundType = info.getBackgroundType();
        // 258: background follows the selected state
        if (backgroundType == 258) {
            int backgroundResIdNormal = info.getBackgroundNormalResId();
            int backgroundResIdSelected = info.getBackgroundSelectedResId();
            backgroundContainer.setBackgroundResource(selected ? backgroundResIdSelected : backgroundResIdNormal);
        } else {
            // Any background type other than 258 clears the background with resource 0.
            backgroundContainer.setBackgroundResource(0);
        }

        int icon = info.getIconResId();
        // Icon id 0 hides the icon. Otherwise, with isIconVisibleWhenSelected true, a selected row
        // shows it and an unselected row hides it; with false it always shows.
        if (icon != 0) {
            boolean iconVisibleWhenSelected = info.isIconVisibleWhenSelected();
            if (iconVisibleWhenSelected) {
                iconView.setVisibility(selected ? View.VISIBLE : View.GONE);
            } else {
                iconView.setVisibility(View.VISIBLE);
            }
            iconView.setImageResource(icon);
        } else {
            iconView.setVisibility(View.GONE);
        }

        String title = info.getText();
        titleView.setText(title);

        int colorNormal = info.getTextColorNormal();
        int colorSelected = info.getTextColorSelected();
        int textColor = selected ? colorSelected : colorNormal;
        titleView.setTextColor(textColor);

        //字号大小
        int textSize = info.getTextSize();
        // The single-argument setTextSize treats the value as scaled pixels.
        titleView.setTextSize(textSize);

        final BindingItem.ItemBinder binder = item.getBinder();
        // The listener captures binder, position and info at bind time, so a click reports them as
        // of the last bind of this row.
        holder.itemView.setOnClickListener(view -> {
            dispatchBind(binder, position, info, view);
        });
    }

    /**
     * dispatchBind looks up the title and icon views inside the clicked row view, so the binder
     * gets that row's views. A null binder makes the click do nothing.
     */
    private void dispatchBind(BindingItem.ItemBinder viewHandler, int position, BindingItem.ItemInfo item, View view) {
        if (viewHandler != null) {
            viewHandler.bind(position, item, (TextView) view.findViewById(R.id.title), (ImageView) view.findViewById(R.id.icon));
        }
    }

    /**
     * A null holder is ignored. The views must be looked up before bindItem, which reads them from
     * the fields.
     */
    public void bindViews(ItemViewHolder holder, final int position, BindingItem item, ViewGroup parent) {
        if (holder == null) {
            return;
        }
        this.topContainer = (FrameLayout) holder.getBinder().findView(R.id.top_container);
        this.backgroundContainer = (FrameLayout) holder.getBinder().findView(R.id.background_container);
        this.iconView = holder.getBinder().findImageView(R.id.icon);
        this.titleView = holder.getBinder().findTextView(R.id.title);
        this.badgeView = holder.getBinder().findImageView(R.id.badge);
        bindItem(holder, position, item);
    }
}
