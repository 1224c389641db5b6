package app.recycler;

import android.view.ViewGroup;

import java.util.List;

/**
 * PayloadViewHandler
 */
public interface PayloadViewHandler<T> extends ViewHandler<ItemViewHolder, T> {

    /**
     * bindPayloads
     */
    void bindPayloads(ItemViewHolder holder, int position, T item, ViewGroup parent, List<Object> payloads);
}
