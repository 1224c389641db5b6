/*
 * Wraps one order for the order list, together with its list position and a provider of a softly
 * referenced Fragment. getViewHandlerName routes the item to OrderListItemHandler.
 */
package com.brimetor.art.product.viewhandler;

import androidx.fragment.app.Fragment;

import com.brimetor.api.product.beans.OrderDetailInfoBean;

import java.lang.ref.SoftReference;

import app.recycler.ViewHandlerItem;

/**
 *
 * <p>订单列表</p>
 *
 *
 */
public class OrderListItem implements ViewHandlerItem {
    public int position;
    public OrderDetailInfoBean order;
    /**
     * Lets the handler reach the hosting Fragment through a soft reference instead of holding the
     * Fragment directly.
     */
    public FragmentRefProvider fragmentProvider;

    public OrderListItem() {
    }

    public FragmentRefProvider getFragmentProvider() {
        return fragmentProvider;
    }

    public int getPosition() {
        return position;
    }

    public OrderDetailInfoBean getOrder() {
        return order;
    }

    public interface FragmentRefProvider {
        /**
         * The referent of a SoftReference can be cleared by the garbage collector, so callers must
         * check get() for null.
         */
        SoftReference<Fragment> getFragmentRef();
    }

    public String getOrderId() {
        // Returns an empty string when no order is set.
        return order == null ? "" : order.getOrderId();
    }


    public OrderListItem(int position, OrderDetailInfoBean order, FragmentRefProvider provider) {
        this.position = position;
        this.order = order;
        this.fragmentProvider = provider;
    }

    @Override
    public String getViewHandlerName() {
        return OrderListItemHandler.class.getName();
    }

}
