/*
 * Rounded-corner image view defaulting to CENTER_CROP, so the picture fills the clipped rectangle
 * and any excess is cropped rather than leaving gaps.
 */
package com.tencent.qcloud.tuicore.component.gatherimage;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qcloud.tuicore.component.RoundCornerImageView;

/**
 * An avatar image under a rounded mask.
 */
public class ShadeImageView extends RoundCornerImageView {

    public ShadeImageView(Context context) {
        this(context, null);
    }

    public ShadeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
