/*
 * ReplacementSpan that draws text as a tag: an optional rounded background, a resource icon, then
 * the text. getSize stores the width in textWidth and draw reads it for the background, so draw
 * relies on getSize having been called first.
 */
package app.widget.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import app.util3.ScreenUtils;

import app.common.ImageSaveUtils;

import java.lang.ref.SoftReference;

public class TagSpan extends ReplacementSpan {

    public int horizontalPadding = ScreenUtils.dpToPx(8f);
    public int verticalPadding = ScreenUtils.dpToPx(4f);

    /**
     * The context is held softly. Once it is cleared the icon is skipped, but the text keeps its
     * offset.
     */
    public SoftReference<Context> contextRef;
    public int gap = ScreenUtils.dpToPx(5f);
    public int iconWidth, iconHeight;
    public int iconRes, textColor, backgroundColor;
    public int cornerRadius;
    public TagSpan(Context context, int iconRes, int iconWidth, int iconHeight, int textColor, int backgroundColor, int cornerRadius) {
        this.contextRef = new SoftReference<>(context);
        this.iconRes = iconRes;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.cornerRadius = cornerRadius;
    }

    public int textWidth;

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Width is the text plus padding on both sides, the gap and the icon. For example, 40 px
        // of text with 16 px padding, a 10 px gap and a 24 px icon gives 106.
        textWidth = (int) (paint.measureText(text, start, end) + horizontalPadding * 2 + gap + iconWidth);
        return textWidth;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float startX, int top, int y, int bottom, Paint paint) {
        float textHeight = paint.descent() - paint.ascent();
        // With ascent -30, descent 8 and baseline 40, textHeight is 38 and textY is (38 + 40 - 8)
        // / 2 = 35.
        float textY = (float) ((textHeight + y - paint.descent()) * 0.5);
        // A background colour of 0 means no background is drawn.
        if (backgroundColor != 0) {
            paint.setColor(backgroundColor);
            paint.setAntiAlias(true);
            RectF rectF = new RectF(startX, 1, startX + textWidth, y + paint.descent());
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        }
        Context context = contextRef.get();
        Bitmap bitmap = null;
        if (context != null) {
            // The icon is decoded and resized on every draw and recycled afterwards.
            bitmap = BitmapFactory.decodeResource(context.getResources(), iconRes);
            bitmap = ImageSaveUtils.resize(bitmap, iconWidth, iconHeight);
            canvas.drawBitmap(bitmap, startX + horizontalPadding, verticalPadding + 1, null);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        paint.setColor(textColor);
        canvas.drawText(text, start, end, startX + horizontalPadding + gap + iconWidth, textY, paint);
    }
}
