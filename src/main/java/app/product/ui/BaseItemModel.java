/*
 * Generic list-row model that pairs one data object with a click listener and a page type.
 * Subclasses supply getViewHandlerName so the recycler can pick the matching view handler, which
 * reads these fields back when a row is tapped.
 */
package app.product.ui;

import app.recycler.ViewHandlerItem;

import com.brimetor.art.product.enums.PersonMainPageTypeEnum;

/**
 * 列表项数据模型基类
 */
public abstract class BaseItemModel<T> implements ViewHandlerItem {
    /**
     * Starts as UNKNOWN, and the view holders pass it unchanged as the third argument of
     * onItemClick.
     */
    public PersonMainPageTypeEnum type = PersonMainPageTypeEnum.UNKNOWN;
    public T data;
    public OnItemClickListener<T> listener;

    public OnItemClickListener<T> getListener() {
        return listener;
    }

    public PersonMainPageTypeEnum getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    public BaseItemModel() {
    }

    public BaseItemModel(T data, OnItemClickListener<T> listener) {
        this.data = data;
        this.listener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data, PersonMainPageTypeEnum type);
    }
}
