/*
 * Draws one ImageView per banner page in a centred horizontal row and marks the current page.
 * initView rebuilds the row and focuses page 0, setCurrent moves the focus from one dot to
 * another, and showDot picks the image or the fallback shape for each. Size and padding setters
 * reach only dots built by a later initView, because existing dots keep their layout params; the
 * resource setters reach a dot the next time showDot draws it.
 */
package com.brimetor.art.base.widgets.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of dots, one per banner page, with the current page's dot in the focus image.
 */
public class DotIndicator extends LinearLayout implements HintView {

    public int normalResId;
    public int focusResId;
    public int dotWidth;
    public int dotHeight;
    public int dotPadding;
    /**
     * -1 means no dot is focused; setCurrent reads this to find the dot it must turn back to
     * normal.
     */
    public int current = -1;

    public DotIndicator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The default is 6 dp square dots with a gap of half that; at density 2 this gives 12 px
        // dots and a dotPadding of 6.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        dotWidth = size;
        dotHeight = size;
        dotPadding = size / 2;
    }

    public void setBgResId(int resId) {
        setBackgroundResource(resId);
    }

    public void setNormalResId(int resId) {
        normalResId = resId;
    }

    public void setFocusResId(int resId) {
        focusResId = resId;
    }

    public void setDotWidth(int width) {
        dotWidth = width;
    }

    public void setDotHeight(int height) {
        dotHeight = height;
    }

    /**
     * The gap between dots; a negative value lets neighbours overlap.
     */
    public void setDotPadding(int padding) {
        dotPadding = padding;
    }

    @Override
    public void initView(int length) {
        removeAllViews();
        // Resetting before the rebuild stops setCurrent(0) below from being skipped as a repeat of
        // the old position, and stops it from touching a dot that was just removed.
        current = -1;
        for (int i = 0; i < length; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setScaleType(ImageView.ScaleType.FIT_XY);
            LayoutParams params = new LayoutParams(dotWidth, dotHeight);
            // Half the gap goes on each side, so neighbours end up dotPadding apart: 6 gives 3 +
            // 3. With integer division an odd value loses one pixel: 7 gives 3 + 3.
            params.leftMargin = dotPadding / 2;
            params.rightMargin = dotPadding / 2;
            addView(dot, params);
            showDot(dot, false);
        }
        // With length 0 this returns at the range check and current stays -1.
        setCurrent(0);
    }

    @Override
    public void setCurrent(int position) {
        // Any position is out of range when there are no dots, and re-selecting the focused dot
        // does nothing.
        if (position < 0 || position >= getChildCount() || position == current) {
            return;
        }
        // The range check covers a current of -1, which has no dot to turn back.
        if (current >= 0 && current < getChildCount()) {
            showDot((ImageView) getChildAt(current), false);
        }
        showDot((ImageView) getChildAt(position), true);
        current = position;
    }

    /**
     * Without images the dots are plain shapes: white for the current page, grey for the others.
     */
    public final void showDot(ImageView dot, boolean focused) {
        int resId = focused ? focusResId : normalResId;
        if (resId != 0) {
            dot.setImageResource(resId);
            return;
        }
        GradientDrawable shape = new GradientDrawable();
        // The radius is half the shorter side, so square dots become circles and a 12 x 6 dot
        // becomes a pill with radius 3.
        shape.setCornerRadius(Math.min(dotWidth, dotHeight) / 2f);
        shape.setColor(focused ? Color.WHITE : 0x80888888);
        dot.setImageDrawable(shape);
    }
}
