/*
 * A RecyclerView that sets its own vertical LinearLayoutManager when it is built, leaving the
 * caller only the adapter to attach.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The vertical list of folded conversations.
 */
public class FoldedConversationListLayout extends RecyclerView {

    public FoldedConversationListLayout(Context context) {
        this(context, null);
    }

    public FoldedConversationListLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // reverseLayout is false, so items run from the top down.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }
}
