package com.brimetor.art.base.widgets;

import art.i8.slhn.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Draws a rounded card with a soft shadow behind its children. Padding the size of the shadow is
 * kept on every side, so the children sit on the card and the shadow has room to show.
 */
public class ShadowLayout extends FrameLayout {

    public float shadowRadius;
    public float cornerRadius;
    public float dx;
    public float dy;
    public int shadowColor;
    public int cardColor;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        shadowRadius = a.getDimension(R.styleable.ShadowLayout_sl_shadowRadius, 5 * density);
        cornerRadius = a.getDimension(R.styleable.ShadowLayout_sl_cornerRadius, 7 * density);
        dx = a.getDimension(R.styleable.ShadowLayout_sl_dx, 0);
        dy = a.getDimension(R.styleable.ShadowLayout_sl_dy, 0);
        shadowColor = a.getColor(R.styleable.ShadowLayout_sl_shadowColor, 0x26000000);
        cardColor = a.getColor(R.styleable.ShadowLayout_sl_cardColor, Color.WHITE);
        a.recycle();

        // Shadow layers on shapes need a software layer on older renderers.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        int padX = (int) (shadowRadius + Math.abs(dx));
        int padY = (int) (shadowRadius + Math.abs(dy));
        setPadding(padX, padY, padX, padY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        paint.setColor(cardColor);
        paint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        super.onDraw(canvas);
    }
}
