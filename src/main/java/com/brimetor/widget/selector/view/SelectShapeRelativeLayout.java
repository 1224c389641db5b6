/*
 * RelativeLayout that takes its background from SelectShapeHelper.
 */
package com.brimetor.widget.selector.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

/**
 * A RelativeLayout with a state-following rounded background (see {@link SelectShapeHelper}).
 */
public class SelectShapeRelativeLayout extends RelativeLayout {

    public SelectShapeRelativeLayout(Context context) {
        this(context, null);
    }

    public SelectShapeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Called after super, so the helper sees any background set by XML or a style before it
        // decides to keep or replace it.
        SelectShapeHelper.apply(this, attrs);
    }
}
