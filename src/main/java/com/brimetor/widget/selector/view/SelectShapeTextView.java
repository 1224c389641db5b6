package com.brimetor.widget.selector.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view with a state-following rounded background (see {@link SelectShapeHelper}).
 */
public class SelectShapeTextView extends AppCompatTextView {

    public SelectShapeTextView(Context context) {
        this(context, null);
    }

    public SelectShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SelectShapeHelper.apply(this, attrs);
    }
}
