/*
 * Shows a full-screen popup anchored at the bottom of the screen for choosing a purchase quantity
 * between 1 and maxQuantity. The EditText is the single source of truth. The plus and minus
 * buttons write new text, and the TextWatcher parses it into quantity and rewrites out-of-range
 * values, which triggers the watcher again. Call bind before show to set the limit, starting
 * quantity, image and title. show dims the activity window to 0.7, and the dismiss listener
 * restores it to 1 whichever way the popup closes. Confirm reports the current quantity to
 * QuantityConfirmListener and then dismisses.
 */
package com.brimetor.art.product.widgets.product;

import art.i8.slhn.R;
import app.common.ActivityUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.util3.ScreenUtils;

import app.util2.ToastUtils;

import app.util.ClassifyUtil;

import app.image2.ImageLoader;

import app.util3.ScreenUtils;

import app.util3.ClickBinder;


import kotlin.Unit;

public class QuantityPopup implements View.OnClickListener {
    public View dismissArea;
    public ImageView closeButton;
    public TextView titleText;
    public TextView confirmButton;
    public AppCompatEditText quantityInput;
    public ImageView productImage;
    public TextView decreaseButton;
    public TextView increaseButton;
    public TextView quantityLabel;
    public Activity activity = null;
    public QuantityConfirmListener listener;

    public PopupWindow popup = null;
    /**
     * This mirrors the parsed input text, so it can briefly be 0 while the field is empty.
     */
    public int quantity = 1;
    /**
     * bind and onIncreaseClick both raise this to at least 1 before it is used as an upper bound.
     */
    public int maxQuantity = 1;
    public String imageUrl;
    public String title;

    /**
     * title and imageUrl are not yet assigned at this point, so the real title and image come from
     * bind.
     */
    public QuantityPopup(Activity act) {
        activity = act;
        View view = LayoutInflater.from(act).inflate(R.layout.p, null, false);

        dismissArea = view.findViewById(R.id.H);
        closeButton = view.findViewById(R.id.v2);
        quantityLabel = view.findViewById(R.id.t9);
        productImage = view.findViewById(R.id.H2);
        titleText = view.findViewById(R.id.p8);
        decreaseButton = view.findViewById(R.id.M8);
        quantityInput = view.findViewById(R.id.f0);
        increaseButton = view.findViewById(R.id.o6);
        confirmButton = view.findViewById(R.id.O6);
        // The text is set before the watcher is added, so this initial "1" does not run the
        // validation.
        quantityInput.setText(String.valueOf(quantity));
        quantityInput.addTextChangedListener(quantityWatcher);
        titleText.setText(title);
        if (activity != null && productImage != null) {
            ImageLoader.getInstance().loadRounded(productImage, imageUrl, ScreenUtils.dp(8));
        }

        dismissArea.setOnClickListener(v -> onDismissClick(v));
        closeButton.setOnClickListener(v -> onCloseClick(v));
        increaseButton.setOnClickListener(v -> onIncreaseClick(v));
        decreaseButton.setOnClickListener(v -> onDecreaseClick(v));
        // ClickBinder expects a Kotlin function returning Unit, which is why onConfirmClick has
        // that return type.
        ClickBinder.bindClick(confirmButton, v -> onConfirmClick(v));

        // The popup matches the parent in both dimensions, and it is focusable so the EditText can
        // receive keyboard input.
        popup = new PopupWindow(view, -1, -1, true);
        popup.setOutsideTouchable(true);
        popup.setTouchable(true);
        popup.setAnimationStyle(android.R.style.Animation_InputMethod);
        // This listener runs on every dismissal, including outside touches and back presses, not
        // only on dismissPopup.
        popup.setOnDismissListener(() -> onPopupDismiss(act));
    }

    public TextWatcher quantityWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        @SuppressLint("DefaultLocale")
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Text that cannot be parsed, including "", becomes 0.
            quantity = ClassifyUtil.parseInt(s.toString().trim(), 0);

            // An empty field disables confirm while quantity stays at 0 from the parse above.
            if (TextUtils.isEmpty(s)) {
                confirmButton.setEnabled(false);
            } else {
                confirmButton.setEnabled(true);

                if (quantity < 1) {
                    // setText runs this watcher again with "1", which then reaches the final
                    // branch and moves the cursor to the end.
                    quantityInput.setText("1");
                } else if (quantity > 1 && maxQuantity == 1) {
                    ToastUtils.showToast("最多可购买1份");
                    quantityInput.setText("1");
                } else if (quantity > 1 && quantity > maxQuantity) {
                    ToastUtils.showToast(String.format("最多可购买%1$d份", maxQuantity));
                    quantityInput.setText(String.valueOf(maxQuantity));
                }

                else {
                    quantityInput.setSelection(s.length());
                }

            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Returning null satisfies the Kotlin Unit return type.
     */
    private Unit onConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirm(quantity);
        }
        dismissPopup();
        return null;
    }

    private void onPopupDismiss(Activity act) {
        ActivityUtils.hideKeyboard(act);
        // The keyboard uses the captured act, while the alpha reset uses the activity field.
        setWindowAlpha(activity, 1f);
    }

    private void onIncreaseClick(View view) {
        if (maxQuantity < 1) {
            maxQuantity = 1;
        }

        if (quantity < maxQuantity) {
            quantity += 1;
        } else {
            // At the limit the value stays at max, and the setText below still runs the watcher
            // check.
            quantity = maxQuantity;

        }
        quantityInput.setText(String.valueOf(quantity));

    }

    private void onDecreaseClick(View view) {
        if (quantity > 1) {
            quantity -= 1;
        } else {
            // The floor is 1, so pressing minus at 1 only rewrites "1".
            quantity = 1;
        }
        quantityInput.setText(String.valueOf(quantity));
    }

    private void onDismissClick(View view) {
        dismissPopup();
    }

    private void onCloseClick(View view) {
        dismissPopup();
    }

    public static void setWindowAlpha(Activity activity, float alpha) {
        try {
            // 更改弹出框时背景透明度

            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // The alpha applies to the whole activity window, and the dim flag is cleared only for
            // exactly 1. Any exception, such as one from a null activity, is caught and printed.
            lp.alpha = alpha;
            if (alpha == 1f) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SpannableStringBuilder buildQuantityText(int maxQuantity) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // The parameter shadows the field, and clamping it changes only the label, not
        // maxQuantity.
        if (maxQuantity < 1) {
            maxQuantity = 1;
        }
        String s = " (单次最多购买" + maxQuantity + "个) ";
        SpannableStringBuilder valuesString = new SpannableStringBuilder(s);
        // The 12 dp size applies only to the bracketed limit text, while the leading label keeps
        // the TextView's size.
        valuesString.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(12.0F)), 0, valuesString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString.append("数量").append(valuesString);
    }

    public void dismissPopup() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            // This reset runs alongside the one in the dismiss listener and only happens when the
            // popup was showing.
            setWindowAlpha(activity, 1f);
        }
    }

    /**
     * currentQuantity is not capped at the maximum here. For example, bind(3, 5, ...) sets
     * quantity to 5, then the final setText passes through the watcher, which toasts and writes
     * "3".
     */
    public void bind(int maxQui, int currentQuantity, String imageUrl, String title) {

        if (maxQui < 1) {
            maxQui = 1;
        }
        if (currentQuantity < 1) {
            currentQuantity = 1;
        }
        this.maxQuantity = maxQui;
        this.quantity = currentQuantity;
        quantityLabel.setText(buildQuantityText(maxQui));

        this.imageUrl = imageUrl;
        // An empty URL skips loading, so the previously loaded image stays in place.
        if (!TextUtils.isEmpty(imageUrl) && activity != null) {
            if (this.productImage != null) {
                ImageLoader.getInstance().loadRounded(this.productImage, imageUrl, ScreenUtils.dp(8));
            }
        }

        this.title = title;
        if (this.titleText != null) {
            titleText.setText(this.title);
        }
        if (quantityInput != null) {
            quantityInput.setText(String.valueOf(currentQuantity));
        }
    }

    public void setOnConfirmListener(QuantityConfirmListener listener) {
        this.listener = listener;
    }

    public boolean isPopupShowing() {
        return popup != null && popup.isShowing();
    }

    public QuantityPopup show() {
        // Without an activity nothing is shown, but this is still returned so calls can be
        // chained.
        if (activity == null) {
            return this;
        }
        if (popup != null) {
            // The popup is anchored to the activity's content view and placed at the bottom with
            // zero offsets.
            View pView = activity.getWindow().getDecorView()
                    .findViewById(Window.ID_ANDROID_CONTENT);
            popup.showAtLocation(pView, Gravity.BOTTOM, 0, 0);
            setWindowAlpha(activity, 0.7f);
        }
        return this;
    }

    public interface QuantityConfirmListener {
        void onConfirm(int quantity);
    }

    @Override
    public void onClick(View view) {

    }
}
