/*
 * Extends the library password field without changing its behaviour: both constructors pass
 * straight through, and clearPassword empties the typed digits.
 */
package com.brimetor.art.base.utils.pay;

import android.content.Context;
import android.util.AttributeSet;

import com.view.libs.widgets.edittext.PasswordInputView;

/**
 * The six-digit pay password field of the pay dialogs.
 */
public class PayPsdInputView extends PasswordInputView {

    public PayPsdInputView(Context context) {
        super(context);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearPassword() {
        setText("");
    }
}
