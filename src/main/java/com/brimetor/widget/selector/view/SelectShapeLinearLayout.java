/*
 * LinearLayout whose background comes from SelectShapeHelper.
 */
package com.brimetor.widget.selector.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * A LinearLayout with a state-following rounded background (see {@link SelectShapeHelper}).
 */
public class SelectShapeLinearLayout extends LinearLayout {

    public SelectShapeLinearLayout(Context context) {
        // Passes null attrs, so nothing from XML reaches the helper.
        this(context, null);
    }

    public SelectShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        SelectShapeHelper.apply(this, attrs);
    }
}
