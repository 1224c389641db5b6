/*
 * Inflates the conversation page binding into this FrameLayout when it is built and keeps it in
 * mViewBinding. Both constructors reach that inflation.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuikit.tuiconversation.databinding.ConversationLayoutBinding;

/**
 * The conversations page body (conversation_layout): the conversation list.
 */
public class ConversationLayout extends FrameLayout {

    public final ConversationLayoutBinding mViewBinding;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToParent is true, so the inflated views are stacked as children of this frame.
        mViewBinding = ConversationLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
