/*
 * Pairs one order bean with a listener for the trade-record list, and routes the row to
 * OrderDetailViewHandler. The handler uses the listener to learn the current selection state and
 * to report clicks.
 */
package com.brimetor.art.product.viewhandler;

import com.brimetor.api.product.beans.OrderDetailInfoBean;

import java.util.List;

import app.recycler.ViewHandlerItem;

/**
 * description: 订单详情
 *
 *
 */
public class OrderDetailItem implements ViewHandlerItem {

    public OrderDetailInfoBean order;
    public OrderActionListener listener;

    public OrderActionListener getListener() {
        return listener;
    }

    public OrderDetailInfoBean getOrder() {
        return order;
    }

    public String getOrderId() {
        // Returns an empty string instead of failing when no order is attached.
        return order == null ? "" : order.getOrderId();
    }

    public OrderDetailItem() {
    }

    @Override
    public String getViewHandlerName() {
        return OrderDetailViewHandler.class.getName();
    }

    public OrderDetailItem(OrderDetailInfoBean order, OrderActionListener listener) {
        this.order = order;
        this.listener = listener;
    }

    /**
     * getOrders supplies the orders that count as selected; the handler shows a row as checked
     * when this list contains the row's order. isSelectable chooses between the normal and
     * disabled icons, and onOrderSelected receives each row click.
     */
    public interface OrderActionListener {
        List<OrderDetailInfoBean> getOrders();

        boolean isSelectable();

        void onOrderSelected(int position, OrderDetailInfoBean orderInfo);
    }
}
