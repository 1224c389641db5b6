package com.brimetor.widget.selector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain view with a state-following rounded background (see {@link SelectShapeHelper}).
 */
public class SelectShapeView extends View {

    public SelectShapeView(Context context) {
        this(context, null);
    }

    public SelectShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SelectShapeHelper.apply(this, attrs);
    }
}
