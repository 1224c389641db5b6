/*
 * Turns an EditText into a box-per-digit entry. The constructor limits input to LENGTH numeric
 * password characters and hides the cursor and the background. onMeasure makes the boxes square,
 * and onDraw strokes LENGTH boxes and puts a dot in every box up to the count of typed characters.
 * The digits stay in the EditText buffer, so callers read them with getText.
 */
package com.view.libs.widgets.edittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A six-digit password field drawn as a row of boxes, each typed digit shown as a dot in its box.
 * The text itself and the cursor are not drawn.
 */
public class PasswordInputView extends AppCompatEditText {

    /**
     * The box count in onDraw, the length filter and the height division in onMeasure all use this
     * value.
     */
    public static final int LENGTH = 6;

    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public float radius;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Text can never exceed LENGTH characters, so there are never more dots than boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setTextIsSelectable(false);
        setLongClickable(false);
        setBackground(null);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(0xFFCCCCCC);
        dotPaint.setColor(Color.BLACK);
        // A dot radius of 5 dp, converted to pixels.
        radius = 5 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Square boxes: the height follows the width unless the layout fixes it.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // For example, a 360 px wide view with a height that is not fixed gets 360 / 6 = 60
            // px.
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() / LENGTH);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the rectangle edge, so insetting by half a stroke keeps the
        // whole border inside the view. At density 2 the stroke is 2 px and the inset is 1 px.
        float half = borderPaint.getStrokeWidth() / 2;
        float boxWidth = (float) getWidth() / LENGTH;
        // A null text counts as nothing typed, which draws no dots.
        int typed = getText() == null ? 0 : getText().length();
        for (int i = 0; i < LENGTH; i++) {
            // Neighbouring boxes pull back half a stroke on each side of their shared boundary at
            // (i + 1) * boxWidth, so their borders touch without overlapping.
            rect.set(i * boxWidth + half, half, (i + 1) * boxWidth - half, getHeight() - half);
            canvas.drawRect(rect, borderPaint);
            if (i < typed) {
                // Boxes are filled from the left, one dot per typed character.
                canvas.drawCircle(rect.centerX(), rect.centerY(), radius, dotPaint);
            }
        }
    }
}
