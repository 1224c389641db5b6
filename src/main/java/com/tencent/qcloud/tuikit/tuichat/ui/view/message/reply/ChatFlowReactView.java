/*
 * Horizontal LinearLayout with no behaviour beyond its orientation; children sit in one row in the
 * order they are added.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of emoji reactions under a message.
 */
public class ChatFlowReactView extends LinearLayout {

    public ChatFlowReactView(Context context) {
        this(context, null);
    }

    public ChatFlowReactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
