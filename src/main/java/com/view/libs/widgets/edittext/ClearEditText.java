/*
 * Text field that shows a clear icon in the right compound-drawable slot only while it is focused
 * and holds text, and empties itself when a touch lifts over that icon. The view is its own focus
 * listener and text watcher, and both funnel into setDrawableVisible, which swaps only the right
 * slot. Icon size and vertical offset come from styled attributes and are set again on every size
 * change.
 */
package com.view.libs.widgets.edittext;

import art.i8.slhn.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;


public class ClearEditText extends AppCompatEditText
        implements View.OnFocusChangeListener, TextWatcher {

    public enum ScrollStyle {
        /**
         * 系统滚动
         */
        AUTO_SCROLL,
        /**
         * 自身滚动，触摸时父控件不拦截事件
         */
        SELF_SCROLL
    }

    public float density;

    public Drawable clearDrawable;

    /**
     * 默认控件自动跟随系统滚动
     */
    public ScrollStyle scrollStyle = ScrollStyle.AUTO_SCROLL;

    public float drawableWidth, drawableHeight;
    public boolean alignTop = true;
    public boolean focused; // 是否获得焦点

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        density = this.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText);
        drawableWidth = a.getDimension(R.styleable.ClearEditText_drawableWidth, 15 * density);
        drawableHeight = a.getDimension(R.styleable.ClearEditText_drawableHeight, 15 * density);
        alignTop = a.getBoolean(R.styleable.ClearEditText_alignTop, true);
        a.recycle();

        // A right drawable given in the layout becomes the clear icon. It must be read here,
        // before setDrawableVisible(false) removes it from the slot.
        clearDrawable = this.getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(R.drawable.clear);
        }

        // 调整Drawable图片大小
        int y = alignTop ? 0 : -((getLineCount() - 1) * getLineHeight()) / 2;
        // When alignTop is false the icon is lifted by half the height of the extra lines: with 3
        // lines of 40 px, y is -(2 * 40) / 2 = -40, so the bounds run from -40 to -40 plus the
        // icon height.
        clearDrawable.setBounds(0, y, (int) drawableWidth,
                (int) (y + drawableHeight));

        this.setCompoundDrawablePadding((int) (5 * density));
        this.setOnFocusChangeListener(this);
        this.addTextChangedListener(this);

        // 默认不显示
        setDrawableVisible(false);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        focused = hasFocus;
        // Text already present when focus arrives shows the icon at once; losing focus always
        // hides it.
        if (hasFocus && getText().length() > 0) {
            setDrawableVisible(true);
        } else {
            setDrawableVisible(false);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The line count, and with it the offset, can differ after layout, so the bounds are
        // computed again here.
        int y = alignTop ? 0 : -((getLineCount() - 1) * getLineHeight()) / 2;
        clearDrawable.setBounds(0, y, (int) drawableWidth,
                (int) (y + drawableHeight));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only changes made while focused toggle the icon, so text set on an unfocused field
        // leaves it hidden.
        if (focused) {
            setDrawableVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void setDrawableVisible(boolean visible) {
        final Drawable right = visible ? clearDrawable : null;

        // setCompoundDrawables uses each drawable's existing bounds, which is why the clear icon's
        // bounds are set before it is first shown.
        this.setCompoundDrawables(this.getCompoundDrawables()[0],
                this.getCompoundDrawables()[1], right,
                this.getCompoundDrawables()[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() != null && scrollStyle == ScrollStyle.SELF_SCROLL) {
            // 让父控件不处理TouchEvent事件
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // 判断触摸区域在控件右边的图片内
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                // The hit band runs from the start of the right drawable and its padding to the
                // inner edge of the right padding. Clearing the text then hides the icon through
                // onTextChanged when the field is focused.
                if (touchable) {
                    this.setText("");
                }
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * 设置滚动样式
     */
    public void setScrollStyle(ScrollStyle scrollStyle) {
        this.scrollStyle = scrollStyle;
    }

}
