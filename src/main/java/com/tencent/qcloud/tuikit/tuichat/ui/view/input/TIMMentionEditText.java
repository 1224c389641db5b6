/*
 * Plain AppCompatEditText with both standard view constructors and nothing overridden.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The chat message text field.
 */
public class TIMMentionEditText extends AppCompatEditText {

    public TIMMentionEditText(Context context) {
        super(context);
    }

    /**
     * The AttributeSet constructor is what lets the view be inflated from XML.
     */
    public TIMMentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
