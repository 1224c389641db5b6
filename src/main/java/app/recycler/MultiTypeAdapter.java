/*
 * RecyclerView adapter whose items each name a ViewHandler class; ViewHandlerFactory turns that
 * name into a cached handler that supplies the row layout and binds the row. getItemViewType uses
 * the handler class's hash code as the view type and records that type's layout in
 * viewTypeLayouts. onCreateViewHolder then reads that map, so a type must pass through
 * getItemViewType before a holder is created for it. Partial updates with payloads go to handlers
 * that implement PayloadViewHandler; other handlers get a full bind.
 */
package app.recycler;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Multi-type Adapter
 */
public class MultiTypeAdapter<T extends ViewHandlerItem> extends RecyclerView.Adapter<ItemViewHolder> {

    public String name;
    public List<T> items;
    /**
     * Maps a view type (a handler class hash code) to its layout resource; it is filled only by
     * getItemViewType.
     */
    public Map<Integer, Integer> viewTypeLayouts;

    public MultiTypeAdapter(String name, List<T> items) {
        this.name = name;
        setItems(items);
        viewTypeLayouts = new HashMap<>();
    }

    public void addItems(List<T> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        // Appends without notifying RecyclerView, so the caller must send a notify call
        // afterwards; the list may be the same object passed to setItems.
        this.items.addAll(items);
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return this.items.get(position);
    }

    /**
     * Removes the item at the position and tells the list; out-of-range positions are ignored.
     */
    public void removeItem(int position) {
        // Example: with 3 items, positions 0 to 2 are removed; -1 or 3 return with no change and
        // no notification.
        if (this.items == null || position < 0 || position >= this.items.size()) {
            return;
        }
        this.items.remove(position);
        notifyItemRemoved(position);
    }

    public T getLastItem() {
        if (this.items == null || this.items.isEmpty()) {
            return null;
        }
        return this.items.get(this.items.size() - 1);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        T item = getItem(position);
        if (item == null) {
            return;
        }
        String handle = item.getViewHandlerName();
        // Items with no handler name are skipped, so the recycled view keeps whatever it showed
        // before.
        if (TextUtils.isEmpty(handle)) {
            return;
        }
        ViewHandler viewHandler = ViewHandlerFactory.getHandler(handle);
        if (viewHandler == null) {
            return;
        }
        viewHandler.bind(holder, position, getItem(position), (ViewGroup) holder.itemView.getParent());
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // An empty or null payload list means a full rebind through the two-argument overload.
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            T item = getItem(position);
            if (item == null) {
                return;
            }
            String handle = item.getViewHandlerName();
            if (TextUtils.isEmpty(handle)) {
                return;
            }
            ViewHandler viewHandler = ViewHandlerFactory.getHandler(handle);
            if (viewHandler == null) {
                return;
            }
            // Only a PayloadViewHandler receives the payloads; any other handler does a full bind
            // instead.
            if (viewHandler instanceof PayloadViewHandler) {
                ((PayloadViewHandler) viewHandler).bindPayloads(holder, position, getItem(position), (ViewGroup) holder.itemView.getParent(), payloads);
            } else {
                viewHandler.bind(holder, position, getItem(position), (ViewGroup) holder.itemView.getParent());
            }
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ItemViewHolder.create(parent, viewTypeLayouts.get(viewType));
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        if (item == null) {
            return 0;
        }
        ViewHandler viewHandler = ViewHandlerFactory.getHandler(item.getViewHandlerName());
        // A given handler class always yields the same hash code, so repeated calls overwrite the
        // same entry, one per handler class.
        viewTypeLayouts.put(viewHandler.getClass().hashCode(), viewHandler.getLayoutRes());
        return viewHandler.getClass().hashCode();
    }

}
