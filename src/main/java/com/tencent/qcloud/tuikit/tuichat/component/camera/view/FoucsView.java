/*
 * View that draws only an outlined rectangle around its own bounds, with an anti-aliased stroke
 * 2dp wide; its size and position come from its layout.
 */
package com.tencent.qcloud.tuikit.tuichat.component.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The square frame drawn where the camera focuses.
 */
public class FoucsView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FoucsView(Context context) {
        this(context, null);
    }

    public FoucsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#EE16AE16"));
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so the rectangle is inset by half the stroke width to
        // keep the whole line inside the view; 2dp at density 3 is 6px, inset 3px.
        float half = paint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, paint);
    }
}
