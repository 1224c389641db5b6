/*
 * A pill-shaped count badge. The constructor sets the fill, white centred text and a size floor of
 * 16 dp on both axes, so a one-character badge comes out as a circle. onSizeChanged then rounds
 * the background to half the height once the real size is known.
 */
package com.brimetor.art.base.widgets.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small red badge with white text, round at both ends.
 */
public class MsgView extends AppCompatTextView {

    /**
     * Kept as a field so onSizeChanged can change its radius after it is set as the background.
     */
    public final GradientDrawable shape = new GradientDrawable();

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        shape.setColor(0xFFF5403D);
        setBackground(shape);
        setTextColor(Color.WHITE);
        // TextView.setTextSize with no unit is in sp.
        setTextSize(10);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        int padding = (int) (4 * density);
        setPadding(padding, 0, padding, 0);
        setMinWidth((int) (16 * density));
        setMinHeight((int) (16 * density));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A radius of half the height makes both ends semicircles: a 48 px tall badge gets a 24 px
        // radius.
        shape.setCornerRadius(h / 2f);
    }
}
