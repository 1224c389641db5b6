package com.view.libs.widgets.numberpicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A scrolling number wheel (the framework's picker) that the user can only spin, not type into.
 */
public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }
}
