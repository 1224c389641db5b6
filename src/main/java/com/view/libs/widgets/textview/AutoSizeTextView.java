/*
 * Keeps one line of text inside the width by shrinking the font. The size in effect at
 * construction is the ceiling and 8 sp is the floor. fitText reruns from the ceiling on every text
 * change and every width change. Trial sizes are measured on a separate TextPaint copied from the
 * view's paint, so the live size changes only once per fit.
 */
package com.view.libs.widgets.textview;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A single-line text that shrinks its font, down to a floor, until the whole text fits the width.
 */
public class AutoSizeTextView extends AppCompatTextView {

    public float maxTextSize;
    public float minTextSize;
    public final TextPaint measurePaint = new TextPaint();

    public AutoSizeTextView(Context context) {
        this(context, null);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(1);
        // The ceiling is captured after the XML attributes apply. Later setTextSize calls from
        // fitText leave it unchanged, so a longer text can shrink and a shorter one can grow back.
        maxTextSize = getTextSize();
        minTextSize = 8 * getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the width affects the fit, so a change of height alone skips it.
        if (w != oldw) {
            fitText(getText(), w);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Before layout getWidth is 0, so fitText returns early and onSizeChanged does the first
        // fit.
        fitText(text, getWidth());
    }

    public final void fitText(CharSequence text, int width) {
        int available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // A zero maxTextSize also makes fitText return, which covers calls made before the field
        // is set.
        if (available <= 0 || text == null || maxTextSize <= 0) {
            return;
        }
        float size = maxTextSize;
        measurePaint.set(getPaint());
        measurePaint.setTextSize(size);
        // Steps down 1 px at a time until the text fits or the size is no longer above the floor,
        // so text too long even at the floor overflows. For example, with a 40 px ceiling, 300 px
        // available and text 360 px wide at 40 px, the width scales about linearly and the loop
        // stops near 33 px.
        while (size > minTextSize && measurePaint.measureText(text, 0, text.length()) > available) {
            size -= 1;
            measurePaint.setTextSize(size);
        }
        // The unit is pixels to match getTextSize and measureText. The one-argument setTextSize
        // would read the number as sp.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
