package com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The replied-to message shown at the top of the reply detail screen.
 */
public class ReplyDetailsView extends LinearLayout {

    public ReplyDetailsView(Context context) {
        this(context, null);
    }

    public ReplyDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
