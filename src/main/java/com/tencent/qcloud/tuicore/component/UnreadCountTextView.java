/*
 * TextView styled entirely in code at construction: a solid rounded background, white centred 10sp
 * text and a minimum size of 18dp in each direction.
 */
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * An unread count: white text on a red pill.
 */
public class UnreadCountTextView extends AppCompatTextView {

    public UnreadCountTextView(Context context) {
        this(context, null);
    }

    public UnreadCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F74C31"));
        // 9dp is half the 18dp minimum height, so a one-digit count is a circle and longer counts
        // stretch into a pill; at density 2 that is an 18px radius on a 36px box.
        background.setCornerRadius(9 * density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        setMinWidth((int) (18 * density));
        setMinHeight((int) (18 * density));
        // Only horizontal padding is set, so the height comes from the minimum height and the
        // text.
        setPadding((int) (4 * density), 0, (int) (4 * density), 0);
    }
}
