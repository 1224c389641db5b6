/*
 * Inflates the folded-page binding into this vertical LinearLayout when it is built and keeps it
 * in mViewBinding. Callers reach the title bar and the list through that binding.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuiconversation.databinding.FoldedLayoutBinding;

/**
 * The folded conversations page body (folded_layout): title bar and the folded list.
 */
public class FoldedConversationLayout extends LinearLayout {

    public final FoldedLayoutBinding mViewBinding;

    public FoldedConversationLayout(Context context) {
        this(context, null);
    }

    public FoldedConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToParent is true, so the inflated views are added straight into this layout.
        mViewBinding = FoldedLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
