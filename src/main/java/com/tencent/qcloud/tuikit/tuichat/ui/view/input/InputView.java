/*
 * Vertical LinearLayout that inflates its input layout into itself when constructed and exposes
 * the result as mViewBinding.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuichat.databinding.ChatInputLayoutBinding;

/**
 * The chat input bar (chat_input_layout): text field, voice, emoji, more and send buttons.
 */
public class InputView extends LinearLayout {

    public final ChatInputLayoutBinding mViewBinding;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Orientation is set before inflating; attachToParent true makes the layout root a child
        // of this view.
        mViewBinding = ChatInputLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
