package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The strip above the input that previews the message being replied to or quoted.
 */
public class ReplyPreviewBar extends LinearLayout {

    public ReplyPreviewBar(Context context) {
        this(context, null);
    }

    public ReplyPreviewBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
