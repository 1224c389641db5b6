/*
 * Describes a titled row: a title, an optional subtitle, vertical padding, an on/off flag and a
 * provider of the total row count. TitledRowViewHandler uses the count to decide which connector
 * lines to draw.
 */
package com.brimetor.art.product.viewhandler;

import app.recycler.ViewHandlerItem;
import app.util3.ScreenUtils;

/**
 * <p>带标题行</p>
 *
 *
 */
public class TitledRowItem implements ViewHandlerItem {
    public String title;
    public String subtitle;
    /**
     * Defaults to 8dp converted to pixels. The handler hides the indicator when this is 0.
     */
    public int padding = ScreenUtils.dpToPx(8.0F);
    public boolean visible;
    public ItemCountProvider countProvider;

    @Override
    public String getViewHandlerName() {
        return TitledRowViewHandler.class.getName();
    }

    /**
     * Leaves subtitle null and visible false, so the row uses the secondary colour and the off
     * icon.
     */
    public TitledRowItem(String title, ItemCountProvider itemCountProvider) {
        this.title = title;
        this.countProvider = itemCountProvider;
    }

    public ItemCountProvider getCountProvider() {
        return countProvider;
    }

    public String getTitle() {
        return title;
    }

    public int getPadding() {
        return padding;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public TitledRowItem(String title, String subTitle,
                         boolean visible, ItemCountProvider countProvider) {
        this.title = title;
        this.subtitle = subTitle;
        this.visible = visible;
        this.countProvider = countProvider;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Supplies the number of rows in the list, so the handler can tell the first row and the last
     * row apart.
     */
    public interface ItemCountProvider {
        int getCount();
    }
}
