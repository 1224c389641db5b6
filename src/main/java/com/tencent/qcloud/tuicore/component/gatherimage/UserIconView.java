/*
 * Adds no behaviour of its own; it inherits the rounded clip and centre-crop scaling from
 * ShadeImageView.
 */
package com.tencent.qcloud.tuicore.component.gatherimage;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A message sender's avatar.
 */
public class UserIconView extends ShadeImageView {

    public UserIconView(Context context) {
        this(context, null);
    }

    public UserIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
