package com.brimetor.art.base.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.brimetor.art.base.databinding.ViewNumberInputEditviewBinding;

/**
 * A whole-number input kept inside a range. A typed value past either end is replaced by that end,
 * and each accepted value is handed to the callback.
 */
public class NumberInputEditText extends FrameLayout implements TextWatcher {

    public interface OnNumberInputCallback {
        void onNumberInput(int number);
    }

    public ViewNumberInputEditviewBinding binding;
    public OnNumberInputCallback callback;
    public int minNum = 0;
    public int maxNum = Integer.MAX_VALUE;

    public NumberInputEditText(Context context) {
        this(context, null);
    }

    public NumberInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewNumberInputEditviewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.input.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.input.addTextChangedListener(this);
    }

    public void setOnNumberInputCallback(OnNumberInputCallback callback) {
        this.callback = callback;
    }

    public Editable getText() {
        return binding.input.getText();
    }

    /**
     * Sets the bounds and shows the starting number, clamped into them.
     */
    public void setNumberRange(int min, int number, int max) {
        minNum = min;
        maxNum = Math.max(min, max);
        binding.input.setText(String.valueOf(clamp(number)));
    }

    public final int clamp(long number) {
        return (int) Math.max(minNum, Math.min(maxNum, number));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * An empty field is left for the user to fill; it reports nothing until a digit is typed.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        long value;
        try {
            value = Long.parseLong(text);
        } catch (NumberFormatException e) {
            value = maxNum;
        }
        int number = clamp(value);
        if (!String.valueOf(number).equals(text)) {
            // Rewriting the text comes back here with the clamped value, which then reports it.
            binding.input.setText(String.valueOf(number));
            binding.input.setSelection(binding.input.getText().length());
            return;
        }
        if (callback != null) {
            callback.onNumberInput(number);
        }
    }
}
