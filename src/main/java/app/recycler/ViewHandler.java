package app.recycler;

import android.view.ViewGroup;

/**
 * ViewHandler
 */
public interface ViewHandler<H, T> {

    /**
     * 返回布局ID
     */
    int getLayoutRes();

    /**
     * bind
     */
    void bind(H holder, int position, T item, ViewGroup parent);

}
