package com.brimetor.art.base.widgets;

import art.i8.slhn.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brimetor.art.base.databinding.ViewTopTitleBarBinding;

/**
 * Page title bar: a back button on the left, the title in the middle and an optional action text
 * on the right. The title, right text and left icon can come from the layout.
 */
public class TopTitleBarView extends FrameLayout {

    public ViewTopTitleBarBinding binding;

    public TopTitleBarView(Context context) {
        this(context, null);
    }

    public TopTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewTopTitleBarBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopTitleBarView);
        String title = a.getString(R.styleable.TopTitleBarView_ttb_title);
        String rightText = a.getString(R.styleable.TopTitleBarView_ttb_rightText);
        Drawable leftIcon = a.getDrawable(R.styleable.TopTitleBarView_ttb_leftIcon);
        a.recycle();

        if (leftIcon == null) {
            // Placeholder back mark until the layout gives an icon.
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.GRAY);
            int size = (int) (20 * getResources().getDisplayMetrics().density);
            shape.setSize(size, size);
            leftIcon = shape;
        }
        binding.leftIcon.setImageDrawable(leftIcon);
        binding.leftIcon.setContentDescription("返回");
        binding.rightIcon.setVisibility(GONE);
        binding.subtitle.setVisibility(GONE);
        setTitle(title);
        binding.actionText.setText(rightText);
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    /**
     * The whole left area, icon included, takes the click.
     */
    public void setLeftClick(View.OnClickListener listener) {
        binding.leftContainer.setOnClickListener(listener);
        binding.leftIcon.setOnClickListener(listener);
    }

    public void setRightClick(View.OnClickListener listener) {
        binding.rightContainer.setOnClickListener(listener);
        binding.actionText.setOnClickListener(listener);
    }

    /**
     * A disabled right action ignores clicks; its colour is left to the caller.
     */
    public void setRightEnable(boolean enable) {
        binding.rightContainer.setEnabled(enable);
        binding.actionText.setEnabled(enable);
    }

    public TextView getTvRightText() {
        return binding.actionText;
    }
}
