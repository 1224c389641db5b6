/*
 * Builds a view's background from its SelectShape attributes. apply reads the colours, stroke and
 * radius, and makes one rounded GradientDrawable per state through shape. It collects these in a
 * StateListDrawable. It may also give a TextView a pair of text colours, one for selected and one
 * for normal.
 */
package com.brimetor.widget.selector.view;

import art.i8.slhn.R;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Gives a SelectShape view its background: a rounded shape whose fill follows the view's state
 * (disabled, pressed, selected, normal), with an optional stroke, all from the view's attributes.
 * A view that sets none of them but has a background of its own keeps that background.
 */
public final class SelectShapeHelper {

    private SelectShapeHelper() {
    }

    public static void apply(View view, AttributeSet attrs) {
        Context context = view.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SelectShape);
        // getIndexCount is the number of SelectShape attributes that resolved to a value. A view
        // with none of them therefore still gets the default shape when it has no background. The
        // array is recycled before either exit.
        if (a.getIndexCount() == 0 && view.getBackground() != null) {
            a.recycle();
            return;
        }
        int solid = a.getColor(R.styleable.SelectShape_ss_solidColor, 0xFFF2F2F2);
        int pressed = a.getColor(R.styleable.SelectShape_ss_pressedColor, 0xFFDDDDDD);
        int selected = a.getColor(R.styleable.SelectShape_ss_selectedColor, 0xFFFFE8C2);
        int disabled = a.getColor(R.styleable.SelectShape_ss_disabledColor, 0xFFF9F9F9);
        int strokeColor = a.getColor(R.styleable.SelectShape_ss_strokeColor, 0);
        int strokeWidth = a.getDimensionPixelSize(R.styleable.SelectShape_ss_strokeWidth, 0);
        // The default radius is 4dp in pixels. For example, at density 3 it is 12px.
        float radius = a.getDimension(R.styleable.SelectShape_ss_cornerRadius, 4 * density);
        ColorStateList selectedText = a.getColorStateList(R.styleable.SelectShape_ss_selectedTextColor);
        a.recycle();

        StateListDrawable states = new StateListDrawable();
        // Order matters: a StateListDrawable uses the first entry that matches. Disabled therefore
        // wins over pressed, and pressed over selected, so a selected view being pressed shows the
        // pressed fill. The empty set comes last and matches any state.
        states.addState(new int[]{-android.R.attr.state_enabled}, shape(disabled, strokeColor, strokeWidth, radius));
        states.addState(new int[]{android.R.attr.state_pressed}, shape(pressed, strokeColor, strokeWidth, radius));
        states.addState(new int[]{android.R.attr.state_selected}, shape(selected, strokeColor, strokeWidth, radius));
        states.addState(new int[]{}, shape(solid, strokeColor, strokeWidth, radius));
        view.setBackground(states);

        if (selectedText != null && view instanceof TextView) {
            TextView textView = (TextView) view;
            // The normal colour is captured once, here. Only the default colour of the given list
            // is used for the selected state. A later setTextColor replaces this whole list.
            int normal = textView.getCurrentTextColor();
            textView.setTextColor(new ColorStateList(
                    new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                    new int[]{selectedText.getDefaultColor(), normal}));
        }
    }

    public static GradientDrawable shape(int color, int strokeColor, int strokeWidth, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        // A width of 0, which is the default, draws no stroke whatever the stroke colour.
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }
}
