package com.brimetor.art.base.widgets.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new line when the next one would not fit.
 */
public class WordWrapView extends ViewGroup {

    public int horizontalPadding;
    public int horizontalSpacing;
    public int verticalPadding;
    public int verticalSpacing;
    private int wordLines;

    public WordWrapView(Context context) {
        this(context, null);
    }

    public WordWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int gap = (int) (5 * getResources().getDisplayMetrics().density);
        horizontalSpacing = gap;
        verticalSpacing = gap;
    }

    /**
     * Padding inside the view's left/right and top/bottom edges, and the gaps between neighbours
     * on a line and between lines.
     */
    public void setPaddingAndSpacing(int horizontalPadding, int horizontalSpacing, int verticalPadding,
                                     int verticalSpacing) {
        this.horizontalPadding = horizontalPadding;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalPadding = verticalPadding;
        this.verticalSpacing = verticalSpacing;
        requestLayout();
    }

    /**
     * Margins around each child: neighbours on a line are left + right apart, lines top + bottom
     * apart, and the first child keeps left and top from the edges.
     */
    public void setItemMargins(int left, int top, int right, int bottom) {
        setPaddingAndSpacing(left, left + right, top, top + bottom);
    }

    /**
     * The number of lines the children took at the last measure (0 with no visible child).
     */
    public int getWordLines() {
        return wordLines;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int maxRight = unbounded ? Integer.MAX_VALUE : widthSize - horizontalPadding;
        int x = horizontalPadding;
        int y = verticalPadding;
        int lineHeight = 0;
        int widest = 0;
        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            if (lines == 0) {
                lines = 1;
            }
            if (x > horizontalPadding && x + w > maxRight) {
                x = horizontalPadding;
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
                lines++;
            }
            x += w + horizontalSpacing;
            widest = Math.max(widest, x - horizontalSpacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        wordLines = lines;
        int height = y + lineHeight + verticalPadding;
        int width = unbounded ? widest + horizontalPadding : resolveSize(widest + horizontalPadding, widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - horizontalPadding;
        int x = horizontalPadding;
        int y = verticalPadding;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > horizontalPadding && x + w > maxRight) {
                x = horizontalPadding;
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + horizontalSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
