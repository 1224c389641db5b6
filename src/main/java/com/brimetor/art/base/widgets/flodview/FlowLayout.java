/*
 * Places visible children left to right and starts a new line when the next child would cross the
 * right padding edge. onMeasure and onLayout repeat the same wrapping walk, so the lines that are
 * measured are the lines that are placed. mFoldState sets the line cap through maxLines, and
 * setMFoldState requests a layout so both passes run again. Children past the cap add no size and
 * are laid out empty.
 */
package com.brimetor.art.base.widgets.flodview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays children out in lines, left to right, wrapping when a line is full. When folded it shows
 * only the first {@link #FOLD_LINES} lines; unfolded (or with no fold state) it shows them all.
 */
public class FlowLayout extends ViewGroup {

    public static final int FOLD_LINES = 2;

    public int horizontalSpacing;
    public int verticalSpacing;
    /**
     * The field is boxed so null is a third state; only TRUE sets a cap.
     */
    public Boolean mFoldState;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int gap = (int) (8 * getResources().getDisplayMetrics().density);
        horizontalSpacing = gap;
        verticalSpacing = gap;
    }

    /**
     * True folds to the first lines, false or null shows every line.
     */
    public void setMFoldState(Boolean foldState) {
        mFoldState = foldState;
        requestLayout();
    }

    public final int maxLines() {
        // Integer.MAX_VALUE works as having no cap.
        return Boolean.TRUE.equals(mFoldState) ? FOLD_LINES : Integer.MAX_VALUE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED width has no right edge, so every child stays on one line.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int right = unbounded ? Integer.MAX_VALUE : widthSize - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int lines = 1;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children are measured against the parent's width spec with no height limit.
            measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            // The x > paddingLeft test stops a child wider than the whole line from wrapping off
            // an empty line; it stays there alone.
            if (x > getPaddingLeft() && x + w > right) {
                // At the cap the walk stops, so the children that would start the next line add
                // neither width nor height.
                if (lines >= maxLines()) {
                    break;
                }
                lines++;
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            x += w + horizontalSpacing;
            // x includes the spacing after each child, so it is taken back off here. With no
            // padding, spacing 8 and children 40 and 30 wide, x becomes 86 and widest 78.
            widest = Math.max(widest, x - horizontalSpacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // resolveSize keeps the exact size or caps the content width at the at-most limit.
        int width = unbounded ? widest + getPaddingRight() : resolveSize(widest + getPaddingRight(), widthMeasureSpec);
        // The height is the top of the last line plus its tallest child plus the bottom padding.
        setMeasuredDimension(width, resolveSize(y + lineHeight + getPaddingBottom(), heightMeasureSpec));
    }

    /**
     * Children past the last shown line are laid out empty, so they take no room and don't draw.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Child positions are relative to this view, so the right edge is measured from its own
        // left.
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int lines = 1;
        boolean hidden = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Once hidden is set it is never cleared, so every later child is hidden too, even a
            // small one that would fit.
            if (!hidden && x > getPaddingLeft() && x + w > right) {
                if (lines >= maxLines()) {
                    hidden = true;
                } else {
                    lines++;
                    x = getPaddingLeft();
                    y += lineHeight + verticalSpacing;
                    lineHeight = 0;
                }
            }
            if (hidden) {
                // An empty rectangle makes the child take no room and draw nothing.
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x, y, x + w, y + h);
            x += w + horizontalSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
