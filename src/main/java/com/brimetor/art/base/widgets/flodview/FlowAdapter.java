package com.brimetor.art.base.widgets.flodview;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of a flow layout: one view made and bound per item. Setting new items tells the layout to
 * rebuild. A subclass makes and binds views through createView/bindView or through
 * onCreateView/onBindView.
 */
public abstract class FlowAdapter<T> {

    public interface OnChangeListener {
        void onChanged();
    }

    public List<T> data = new ArrayList<>();
    public OnChangeListener onChangeListener;

    public void setOnChangeListener(OnChangeListener listener) {
        onChangeListener = listener;
    }

    public void setItems(List<T> items) {
        data = items == null ? new ArrayList<>() : new ArrayList<>(items);
        if (onChangeListener != null) {
            onChangeListener.onChanged();
        }
    }

    public void setData(List<T> items) {
        setItems(items);
    }

    public List<T> getData() {
        return data;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public View createView(ViewGroup parent, T item, int position) {
        return onCreateView(parent, item, position);
    }

    public View onCreateView(ViewGroup parent, T item, int position) {
        return null;
    }

    public void bindView(View view, T item, int position) {
        onBindView(view, item, position);
    }

    public void onBindView(View view, T item, int position) {
    }
}
