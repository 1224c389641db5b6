package com.brimetor.widget.selector.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text with a state-following rounded background (see {@link SelectShapeHelper}).
 */
public class SelectShapeEditText extends AppCompatEditText {

    public SelectShapeEditText(Context context) {
        this(context, null);
    }

    public SelectShapeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        SelectShapeHelper.apply(this, attrs);
    }
}
