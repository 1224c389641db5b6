/*
 * ConstraintLayout that takes its background from SelectShapeHelper.
 */
package com.brimetor.widget.selector.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout with a state-following rounded background (see {@link SelectShapeHelper}).
 */
public class SelectShapeConstraintLayout extends ConstraintLayout {

    public SelectShapeConstraintLayout(Context context) {
        this(context, null);
    }

    public SelectShapeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super, so a background from XML or a style already exists when the helper
        // decides whether to keep it.
        SelectShapeHelper.apply(this, attrs);
    }
}
