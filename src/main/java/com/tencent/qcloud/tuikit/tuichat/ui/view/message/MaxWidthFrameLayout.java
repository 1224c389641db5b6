/*
 * FrameLayout whose measured width is capped by rewriting the width spec before the normal measure
 * pass runs.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A message bubble container that never grows wider than 70% of the screen.
 */
public class MaxWidthFrameLayout extends FrameLayout {

    private final int maxWidth;

    public MaxWidthFrameLayout(Context context) {
        this(context, null);
    }

    public MaxWidthFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read once from the screen width when the view is built; for example, 1080px gives 756px.
        // The field is final and is not recomputed later.
        maxWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.7f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED spec has no usable size, so it is capped as well. A spec of 1000px with a
        // 756px cap becomes AT_MOST 756, while 600px is passed on unchanged.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || width > maxWidth) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
