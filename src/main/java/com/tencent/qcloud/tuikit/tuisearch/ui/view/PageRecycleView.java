/*
 * A RecyclerView that sets a vertical LinearLayoutManager on itself when it is built, so callers
 * only attach an adapter.
 */
package com.tencent.qcloud.tuikit.tuisearch.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The vertical list of search results.
 */
public class PageRecycleView extends RecyclerView {

    public PageRecycleView(Context context) {
        this(context, null);
    }

    public PageRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // reverseLayout is false, so the first result shows at the top.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }
}
