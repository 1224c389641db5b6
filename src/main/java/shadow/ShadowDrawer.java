/*
 * Paints translucent shadows derived from one base color, which applyColor turns into a start,
 * middle and fully transparent end shade. drawArcShadow fills a sector or ellipse with a radial
 * gradient. drawLinearShadow fills a rectangle with a vertical gradient. Both apply the given
 * matrix inside a canvas save and restore. The gradient color and stop arrays are static and
 * rewritten on every draw call, so they hold nothing meaningful between calls.
 */
package shadow;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowDrawer {
    public static final int[] linearColors = new int[3];
    public static final float[] linearPositions = {0.0f, 0.5f, 1.0f};
    public static final int[] radialColors = new int[4];
    /**
     * Stops 1 and 2 are overwritten by drawArcShadow for each call.
     */
    public static final float[] radialPositions = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Path arcPath = new Path();
    public final Paint transparentPaint = new Paint();
    public final Paint startShadowPaint;
    public final Paint endShadowPaint;
    public final Paint fillPaint;
    public int startColor;
    public int midColor;
    public int endColor;

    public ShadowDrawer() {
        this(-16777216);
    }

    public ShadowDrawer(int color) {
        this.fillPaint = new Paint();
        // Must run after fillPaint is created, because applyColor sets its color. The shadow
        // paints are set up afterwards.
        applyColor(color);
        this.transparentPaint.setColor(0);
        this.startShadowPaint = new Paint(4);
        this.startShadowPaint.setStyle(Paint.Style.FILL);
        // Copies the flags and fill style of startShadowPaint. The two paints carry separate
        // shaders.
        this.endShadowPaint = new Paint(this.startShadowPaint);
    }

    public void drawArcShadow(Canvas canvas, Matrix matrix, RectF rectF, int shadowSize, float startAngle, float sweepAngle) {
        // A negative sweep uses reversed colors, no inset and no clip. Any other sweep draws a
        // ring outside a wedge.
        boolean isCircle = sweepAngle < 0.0f;
        Path path = this.arcPath;
        if (isCircle) {
            int[] colors = radialColors;
            colors[0] = 0;
            colors[1] = this.endColor;
            colors[2] = this.midColor;
            colors[3] = this.startColor;
        } else {
            path.rewind();
            path.moveTo(rectF.centerX(), rectF.centerY());
            path.arcTo(rectF, startAngle, sweepAngle);
            path.close();
            float insetAmount = shadowSize;
            // Grows the caller's rectangle in place by shadowSize on every side.
            rectF.inset(-insetAmount, -insetAmount);
            int[] colors = radialColors;
            colors[0] = 0;
            colors[1] = this.startColor;
            colors[2] = this.midColor;
            colors[3] = this.endColor;
        }
        float width = rectF.width() / 2.0f;
        // Returns before canvas.save, so an empty rectangle leaves the canvas untouched.
        if (width <= 0.0f) {
            return;
        }
        // The gradient reaches full shadow at the original edge. For example, a radius of 20 with
        // shadowSize 4 gives stops 0, 0.8, 0.9 and 1.
        float innerRatio = 1.0f - (shadowSize / width);
        float[] positions = radialPositions;
        positions[1] = innerRatio;
        positions[2] = ((1.0f - innerRatio) / 2.0f) + innerRatio;
        RadialGradient radialGradient = new RadialGradient(rectF.centerX(), rectF.centerY(), width, radialColors, positions, Shader.TileMode.CLAMP);
        this.endShadowPaint.setShader(radialGradient);
        canvas.save();
        canvas.concat(matrix);
        canvas.scale(1.0f, rectF.height() / rectF.width());
        if (!isCircle) {
            // Cuts the wedge out of the clip, so only the shadow ring outside it gets painted.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, this.transparentPaint);
        }
        canvas.drawArc(rectF, startAngle, sweepAngle, true, this.endShadowPaint);
        canvas.restore();
    }

    public void drawLinearShadow(Canvas canvas, Matrix matrix, RectF rectF, int shadowSize) {
        // Moves only the top edge up by shadowSize. For example, top 10 and bottom 20 with size 4
        // become top 6 and bottom 20. The caller's rectangle is changed in place.
        rectF.bottom += shadowSize;
        rectF.offset(0.0f, -shadowSize);
        linearColors[0] = this.endColor;
        linearColors[1] = this.midColor;
        linearColors[2] = this.startColor;
        // Runs from transparent at the top to the strongest shade at the bottom.
        this.startShadowPaint.setShader(new LinearGradient(rectF.left, rectF.top, rectF.left, rectF.bottom, linearColors, linearPositions, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(rectF, this.startShadowPaint);
        canvas.restore();
    }

    public Paint getFillPaint() {
        return this.fillPaint;
    }

    public void applyColor(int color) {
        // Alpha components 68, 20 and 0 give the start, middle and end shades. The fill paint uses
        // the start shade.
        this.startColor = ColorUtils.setAlphaComponent(color, 68);
        this.midColor = ColorUtils.setAlphaComponent(color, 20);
        this.endColor = ColorUtils.setAlphaComponent(color, 0);
        this.fillPaint.setColor(this.startColor);
    }
}
