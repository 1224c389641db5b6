/*
 * Pairs a row's display data with the binder that handles its click, and names ContentViewHandler
 * as the handler that renders it. ItemInfo supplies text, icon, colours, size and background.
 * ItemBinder receives the clicked row's title and icon views.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.ViewHandlerItem;

/**
 * 绑定 item，用来获取 item实体类 和 点击分发 binder
 *
 * @param <T> ItemInfo 类型
 */
public class BindingItem<T extends BindingItem.ItemInfo, K> implements ViewHandlerItem {
    public T item;
    public ItemBinder<T> binder;

    public BindingItem() {
    }

    public T getItem() {
        return item;
    }

    public ItemBinder<T> getBinder() {
        return binder;
    }

    /**
     * Every BindingItem, whatever its T, is rendered by ContentViewHandler.
     */
    @Override
    public String getViewHandlerName() {
        return ContentViewHandler.class.getName();
    }

    /**
     * Either argument may be null: ContentViewHandler skips binding a null item and ignores clicks
     * when the binder is null.
     */
    public BindingItem(T item, ItemBinder<T> binder) {
        this.item = item;
        this.binder = binder;
    }

    public interface ItemInfo<K> {
        String getText();

        int getIconResId();

        boolean isSelected();

        int getBackgroundNormalResId();

        int getBackgroundSelectedResId();

        /**
         * 是否在选中状态下才显示icon
         *
         * @return true-选中状态下才会显示 icon；false-普通状态下就显示icon
         */
        boolean isIconVisibleWhenSelected();

        int getTextColorNormal();

        int getTextColorSelected();

        /**
         * @return 背景类型，为 258 时按选中状态切换背景
         */
        int getBackgroundType();

        int getTextSize();
    }

    public interface ItemBinder<T extends ItemInfo> {
        void bind(int position, T item, TextView title, ImageView icon);
    }
}
