/*
 * ImageSpan that draws its drawable centred between the font's ascent and descent around the
 * baseline.
 */
package app.widget.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

    public Drawable drawable;

    public CenteredImageSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
        this.drawable = b;
    }

    public CenteredImageSpan(Drawable b) {
        this(b, ALIGN_BOTTOM);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();

        // centre the drawable vertically on the text line
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;

        // transY is the line's middle minus half the drawable height. Baseline y=40, ascent -30
        // and descent 8 give a middle of 29, so a 20-pixel-tall drawable is drawn from 19. save
        // and restore keep the translate from affecting later drawing.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }
}
