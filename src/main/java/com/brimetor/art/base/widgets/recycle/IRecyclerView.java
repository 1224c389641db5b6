package com.brimetor.art.base.widgets.recycle;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.MultiTypeAdapter;
import app.recycler.ViewHandlerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical list of {@link ViewHandlerItem}s, each drawn by the view handler it names, through
 * its own {@link MultiTypeAdapter}. The list it shows is its own copy of what it is given.
 */
public class IRecyclerView<T extends ViewHandlerItem> extends RecyclerView {

    public MultiTypeAdapter<T> adapter;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new StableLinearLayoutManager(context, VERTICAL, false));
        adapter = new MultiTypeAdapter<>("", new ArrayList<>());
        setAdapter(adapter);
    }

    /**
     * The name the adapter goes by (it tags the list's view cache).
     */
    public void setViewCacheName(String name) {
        adapter.name = name;
    }

    public void setData(List<T> data) {
        adapter.setItems(data == null ? new ArrayList<>() : new ArrayList<>(data));
        attachAdapter();
        adapter.notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int start = adapter.getItemCount();
        adapter.addItems(data);
        attachAdapter();
        adapter.notifyItemRangeInserted(start, data.size());
    }

    public void appendData(List<T> data) {
        addData(data);
    }

    public List<T> getData() {
        return adapter.getItems();
    }

    public int getItemCount() {
        return adapter.getItemCount();
    }

    public T getLastItem() {
        return adapter.getLastItem();
    }

    public MultiTypeAdapter<T> getIRecycleAdapter() {
        return adapter;
    }

    public void removeItemAt(int index) {
        adapter.removeItem(index);
    }

    public void refreshItemAt(int index) {
        if (index < 0 || index >= adapter.getItemCount()) {
            return;
        }
        adapter.notifyItemChanged(index);
    }

    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Draws the rows again, each from its item as it stands now (e.g. after the pick changed).
     */
    public void release() {
        attachAdapter();
        adapter.notifyDataSetChanged();
    }

    public final void attachAdapter() {
        if (getAdapter() != adapter) {
            setAdapter(adapter);
        }
    }
}
