/*
 * Inflates the forward picker binding into this vertical LinearLayout when it is built. The
 * binding is kept in mViewBinding for callers that wire the title bar and the list.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuiconversation.databinding.ForwardLayoutBinding;

/**
 * The forward target picker (forward_layout): title bar and the conversation list.
 */
public class ForwardSelectLayout extends LinearLayout {

    public final ForwardLayoutBinding mViewBinding;

    public ForwardSelectLayout(Context context) {
        this(context, null);
    }

    public ForwardSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToParent is true, so the inflated views become children of this layout.
        mViewBinding = ForwardLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
