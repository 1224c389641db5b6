/*
 * Vertical container that inflates its layout binding into itself in the constructor, so its child
 * views exist as soon as the view is built.
 */
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuicore.databinding.LineControllerViewBinding;

/**
 * One settings row: name, content, switch, arrow and divider lines (line_controller_view).
 */
public class LineControllerView extends LinearLayout {

    public final LineControllerViewBinding mViewBinding;

    public LineControllerView(Context context) {
        this(context, null);
    }

    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToParent true adds the inflated root as a child of this view; callers reach the
        // children through mViewBinding.
        mViewBinding = LineControllerViewBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
