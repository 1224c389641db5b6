/*
 * FrameLayout that inflates its camera layout into itself at construction; callers reach its
 * children through mViewBinding.
 */
package com.tencent.qcloud.tuikit.tuichat.component.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuikit.tuichat.databinding.ChatInputCameraViewBinding;

/**
 * The camera screen's view (chat_input_camera_view): preview, focus frame and capture buttons.
 */
public class JCameraView extends FrameLayout {

    public final ChatInputCameraViewBinding mViewBinding;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToParent true makes the layout root a child of this view, so no separate addView
        // is needed.
        mViewBinding = ChatInputCameraViewBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
