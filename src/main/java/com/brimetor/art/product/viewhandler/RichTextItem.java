/*
 * Carries two text lines for a rich-text row, with their colours, whether the second line is bold
 * and whether the extra view shows. The values are read by RichTextViewHandler. Two gap sizes in
 * pixels are also stored.
 */
package com.brimetor.art.product.viewhandler;

import android.graphics.Color;
import android.text.SpannableStringBuilder;

import app.recycler.ViewHandlerItem;
import app.util3.ScreenUtils;

/**
 * <p>富文本条目</p>
 *
 *
 */
public class RichTextItem implements ViewHandlerItem {
    public CharSequence firstText;
    public CharSequence secondText;
    public boolean secondBold = false;
    public boolean extraVisible = false;
    /**
     * Both defaults are black with alpha: CC (about 80% opacity) for the first line and 99 (about
     * 60%) for the second.
     */
    public int firstColor = Color.parseColor("#CC000000");
    public int secondColor = Color.parseColor("#99000000");
    /**
     * The dp values are converted to pixels when the object is created, using the display density
     * at that moment.
     */
    public int gapSmall = ScreenUtils.dpToPx(12.0F);
    public int gapLarge = ScreenUtils.dpToPx(16.0F);

    public RichTextItem() {
    }

    public CharSequence getSecondText() {
        return secondText;
    }

    public CharSequence getFirstText() {
        return firstText;
    }

    public int getFirstColor() {
        return firstColor;
    }

    public int getSecondColor() {
        return secondColor;
    }

    public boolean isSecondBold() {
        return secondBold;
    }

    public boolean isExtraVisible() {
        return extraVisible;
    }

    @Override
    public String getViewHandlerName() {
        return RichTextViewHandler.class.getName();
    }

    /**
     * Copies firstText into a new SpannableStringBuilder, which keeps its spans. This constructor
     * leaves both gaps at their 12dp and 16dp defaults.
     */
    public RichTextItem(CharSequence firstText, CharSequence secondText,
                        boolean secondBold, boolean extraVisible,
                        int firstColor, int secondColor) {
        this.firstText = new SpannableStringBuilder(firstText);
        this.secondText = secondText;
        this.secondBold = secondBold;
        this.extraVisible = extraVisible;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
    }

    /**
     * Unlike the six-argument constructor, this one stores firstText as given and also sets both
     * gaps. Note the argument order: gapSmall comes before firstColor, and gapLarge before
     * secondColor.
     */
    public RichTextItem(CharSequence firstText, CharSequence secondText, boolean secondBold,
                        boolean extraVisible, int gapSmall, int firstColor, int gapLarge, int secondColor) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.secondBold = secondBold;
        this.extraVisible = extraVisible;
        this.gapSmall = gapSmall;
        this.firstColor = firstColor;
        this.gapLarge = gapLarge;
        this.secondColor = secondColor;
    }
}
