/*
 * Draws the image inside a clip shaped as an oval or a rounded rectangle, then strokes a matching
 * border on top. The shape, radius and border are read once from XML attributes in the
 * constructor. Each onDraw rebuilds the clip from the view's current size, so resizing needs no
 * extra call. With no oval and no positive radius the image is drawn unclipped, and the border, if
 * any, is still drawn as a square-cornered rectangle.
 */
package com.brimetor.art.base.widgets.roundedimageview;

import art.i8.slhn.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image clipped to rounded corners, or to an oval, with an optional border along the edge.
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * Corner radius in pixels; 0 or less turns clipping off unless oval is set.
     */
    public float cornerRadius;
    public boolean oval;
    public float borderWidth;
    /**
     * Reused on every draw, so no path or rect is allocated per frame.
     */
    public final Path clipPath = new Path();
    public final RectF rect = new RectF();
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes that are left out keep the defaults here, so a plain XML use draws like an
        // ordinary image view; a border colour of 0 is fully transparent.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        cornerRadius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0);
        oval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false);
        borderWidth = a.getDimension(R.styleable.RoundedImageView_riv_border_width, 0);
        borderPaint.setColor(a.getColor(R.styleable.RoundedImageView_riv_border_color, 0));
        a.recycle();
        // The stroke width is taken from borderWidth as it was read here.
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!oval && cornerRadius <= 0) {
            super.onDraw(canvas);
        } else {
            // The clip covers the whole view, from (0,0) to the current width and height.
            rect.set(0, 0, getWidth(), getHeight());
            clipPath.reset();
            if (oval) {
                clipPath.addOval(rect, Path.Direction.CW);
            } else {
                clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
            }
            // Saving and restoring around the image keeps the clip off the border drawn below.
            int save = canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        }
        if (borderWidth > 0) {
            // The stroke is centred on its path, so the rect is inset by half the width to keep
            // the whole stroke inside the view: a 4 px border on a 100 x 100 view uses a rect of
            // 2..98, which paints 0..100.
            float half = borderWidth / 2;
            rect.set(half, half, getWidth() - half, getHeight() - half);
            if (oval) {
                canvas.drawOval(rect, borderPaint);
            } else {
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
            }
        }
    }
}
