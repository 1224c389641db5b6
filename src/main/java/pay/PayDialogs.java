/*
 * Builds and shows the payment dialogs: order confirmation, amount confirmation, a general
 * two-button prompt, password entry and sale confirmation. Each method returns null when
 * ActivityUtils.isAlive rejects the context, and otherwise creates a title-less Dialog with the
 * shared background, inflates its layout, fills text views and wires buttons. A confirm button
 * always dismisses the dialog before calling the caller's listener. For the password dialog the
 * caller receives a PayDialogInfo through PayDialogCallback.setDialogInfo, and uses it to report
 * whether the entered password was accepted.
 */
package pay;

import art.i8.slhn.R;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.syrovio.basemodule.utils.BaseTextViewUtilsKt;
import com.brimetor.art.base.utils.pay.PayPsdInputView;

import app.util2.ToastUtils;
import app.view.ViewUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import app.util.ClassifyUtil;


import app.util3.ContextKt;
import app.util3.RxKt;

import kotlin.Unit;

import app.util2.LogUtils;
import app.common.ActivityUtils;

/**
 * 支付弹框
 */
public class PayDialogs {


    /**
     * Returns null without a live context, otherwise the shown dialog; failures from
     * setContentView or show are rethrown as a plain Exception whose only detail went to the log.
     * The price gets a yuan sign, so "12.5" is shown as "¥12.5".
     */
    @SuppressLint("ResourceType")
    public static Dialog showPaymentConfirmDialog(Context context,
                                                  String price, String realPrice,
                                                  String couponOrNull,
                                                  String bankName,
                                                  final View.OnClickListener listener) throws Exception {
        // The check comes before any window is created; callers have to handle the null return.
        if (!ActivityUtils.isAlive(context)) {
            return null;
        }
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
        View root = View.inflate(context, R.layout.payment_confirm_dialog, null);
        TextView tvPrice = (TextView) root.findViewById(R.id.tvPrice);
        tvPrice.setText(String.format("¥%1$s", price));
        TextView edBand = (TextView) root.findViewById(R.id.tvMessage);
        edBand.setText(String.format(context.getResources().getString(R.string.paymentConfirmMessage), couponOrNull));
        // coupon holds realPrice after ClassifyUtil.formatPrice and ends up in tvCoupon, while
        // tvDetail below shows realPrice unformatted after the prefix string.
        String coupon = ClassifyUtil.formatPrice(realPrice);
        TextView edUser = (TextView) root.findViewById(R.id.tvDetail);
        edUser.setText(String.format("%1$s%2$s", context.getResources().getString(R.string.paymentDetailPrefix), realPrice));

        TextView edCoupon = (TextView) root.findViewById(R.id.tvCoupon);
        edCoupon.setText(coupon);

        TextView btnCancel = (TextView) root.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) root.findViewById(R.id.btnConfirm);
        // Cancel only closes the dialog; the caller is not told.
        View.OnClickListener cancelListener = v -> {
            if (dialog != null
                    && dialog.isShowing()) {
                dialog.dismiss();
            }
        };
        // The dialog is dismissed before the listener runs, and the listener receives the confirm
        // button as its view.
        View.OnClickListener confirmListener = v -> {
            if (dialog != null
                    && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (listener != null) {
                listener.onClick(v);
            }
        };
        btnCancel.setOnClickListener(cancelListener);
        btnConfirm.setOnClickListener(confirmListener);

        // The original exception is logged by message only and is not attached as the cause of the
        // new one.
        try {
            dialog.setContentView(root);
            dialog.show();
            return dialog;
        } catch (Exception e) {
            LogUtils.debug(e.getMessage());
            throw new Exception("Payment confirmation pop-up window is abnormal");
        }
    }

    /**
     * Same flow as showPaymentConfirmDialog, but the only text is amount inserted into the
     * confirmMessage resource string.
     */
    @SuppressLint("ResourceType")
    public static Dialog showConfirmDialog(Context context,
                                           String amount,
                                           final View.OnClickListener listener) throws Exception {
        if (!ActivityUtils.isAlive(context)) {
            return null;
        }
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
        View root = View.inflate(context, R.layout.confirm_dialog, null);

        String message = context.getResources().getString(R.string.confirmMessage);
        TextView edMessage = (TextView) root.findViewById(R.id.tvMessage);
        edMessage.setText(String.format(message, amount));

        TextView btnCancel = (TextView) root.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) root.findViewById(R.id.btnConfirm);
        View.OnClickListener cancelListener = v -> {
            if (dialog != null
                    && dialog.isShowing()) {
                dialog.dismiss();
            }
        };
        View.OnClickListener confirmListener = v -> {
            if (dialog != null
                    && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (listener != null) {
                listener.onClick(v);
            }
        };
        btnCancel.setOnClickListener(cancelListener);
        btnConfirm.setOnClickListener(confirmListener);

        try {
            dialog.setContentView(root);
            dialog.show();
            return dialog;
        } catch (Exception e) {
            LogUtils.debug(e.getMessage());
            throw new Exception("Payment confirmation pop-up window is abnormal");
        }
    }


    /**
     * Not cancelable, so back and outside taps do nothing; only the two buttons close it. Unlike
     * the other builders it never throws: a failing show is only logged and the dialog is still
     * returned.
     */
    @SuppressLint("ResourceType")
    public static Dialog showTwoButtonDialog(Context context,
                                             String title,
                                             CharSequence message,
                                             final View.OnClickListener listenerCancel,
                                             final View.OnClickListener listenerConfirm) {
        if (!ActivityUtils.isAlive(context)) {
            return null;
        }
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
        View root = View.inflate(context, R.layout.two_button_dialog, null);
        TextView tvTitle = (TextView) root.findViewById(R.id.tvTitle);
        // An empty or null title hides the title view instead of leaving a blank line.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        TextView tvMessage = (TextView) root.findViewById(R.id.tvMessage);
        if (TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setText(message);
        }
        // LinkMovementMethod lets clickable spans in a CharSequence message react to taps, and the
        // transparent highlight removes the coloured background on press; both are set even when
        // the message is hidden.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        tvMessage.setHighlightColor(Color.TRANSPARENT);

        TextView btnCancel = (TextView) root.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) root.findViewById(R.id.btnConfirm);

        // Each button dismisses first and then calls its own listener, and a null listener just
        // closes the dialog.
        btnCancel.setOnClickListener(v -> {
            if (dialog != null
                    && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (listenerCancel != null) {
                listenerCancel.onClick(v);
            }
        });
        btnConfirm.setOnClickListener(v -> {
            if (dialog != null
                    && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (listenerConfirm != null) {
                listenerConfirm.onClick(v);
            }
        });

        dialog.setContentView(root);
        try {
            dialog.show();
        } catch (Exception e) {
            LogUtils.debug(e.getMessage());
        }
        return dialog;
    }


    /**
     * Input of six or more characters goes to psdListener, which reports back through the
     * PayDialogInfo set on it.
     */
    @SuppressLint("ResourceType")
    public static Dialog showPasswordInputDialog(Context context,
                                                 CharSequence amount,
                                                 final PayDialogCallback psdListener) throws Exception {

        // Same null return as the other builders, checked before any view is inflated.
        if (!ActivityUtils.isAlive(context)) {
            return null;
        }

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
        View contentView = View.inflate(context, R.layout.password_input_dialog, null);
        PayPsdInputView payPsdInputView = (PayPsdInputView) contentView.findViewById(R.id.payPsdInputView);
        // Keyboard handling needs a FragmentActivity: showKeyboard is handed to
        // RxKt.subscribeWithLifecycle for that activity and the dismiss listener hides the
        // keyboard again. If the context does not resolve to one, neither step is set up.
        FragmentActivity activity = ContextKt.findFragmentActivity(context);
        if (activity != null) {
            RxKt.subscribeWithLifecycle(activity, 300L, d -> {
                return showKeyboard(payPsdInputView, d);
            });
            dialog.setOnDismissListener(d -> {
                hideKeyboard(payPsdInputView, d);
            });
        }

        final TextView messsage = contentView.findViewById(R.id.tvMessage);

        if (psdListener != null) {
            // onSuccess clears the message and closes the dialog. onError shows the message, hides
            // it when empty (onError("") sets GONE) and clears the entered password so the user
            // types again.
            PayDialogInfo callback = new PayDialogInfo() {
                @Override
                public void onSuccess() {
                    ViewUtils.setText(messsage, "");
                    if (dialog != null
                            && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onError(String msg) {
                    ViewUtils.setText(messsage, msg);
                    int visibility = TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE;
                    ViewUtils.setVisibility(messsage, visibility);

                    if (payPsdInputView != null) {
                        payPsdInputView.clearPassword();
                    }
                }
            };
            psdListener.setDialogInfo(callback);
        }

        TextView tvTitle = (TextView) contentView.findViewById(R.id.tvAmount);
        // With an empty amount the dialog comes back without content, without being shown and
        // without the text watcher or button handlers.
        if (TextUtils.isEmpty(amount)) {
            return dialog;
        }
        tvTitle.setText(amount);
        payPsdInputView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the password from onError triggers this with empty text, which is
                // ignored.
                if (!TextUtils.isEmpty(s)) {
                    // This fires on every change while the trimmed text has at least six
                    // characters, so typing a seventh character passes the password again.
                    if (s.toString().trim().length() >= 6) {
                        if (psdListener != null) {
                            psdListener.onPasswordInput(s.toString().trim());
                        }
                    }

                }
            }
        });
        TextView findPsd = contentView.findViewById(R.id.tvFindPassword);
        // A tap here closes the dialog and also calls psdListener.onSetPassword.
        findPsd.setOnClickListener(v -> {
            dismissAndCancel(dialog, psdListener, v);

        });
        // The close icon only dismisses; psdListener is not called.
        ImageView cancelPsdDialog = contentView.findViewById(R.id.ivClose);
        cancelPsdDialog.setOnClickListener(v -> dismissDialog(dialog, v));
        try {
            dialog.setContentView(contentView);
            dialog.show();
            return dialog;
        } catch (Exception e) {
            LogUtils.debug(e.getMessage());
            throw new Exception("Payment confirmation pop-up window is abnormal");
        }
    }

    /**
     * The dialog is dismissed before onSetPassword runs, so that callback can open other screens.
     */
    private static void dismissAndCancel(Dialog dialog, PayDialogCallback psdListener, View v) {
        if (dialog != null
                && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (psdListener != null) {                //回调
            psdListener.onSetPassword();
        }
    }

    private static void dismissDialog(Dialog dialog, View v) {
        if (dialog != null
                && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * Implemented by the caller of showPasswordInputDialog; setDialogInfo is called once while the
     * dialog is built, and only when the listener is non-null.
     */
    public interface PayDialogCallback {
        /**
         * Receives the trimmed text each time the input reaches six or more characters.
         */
        void onPasswordInput(String password);

        void setDialogInfo(PayDialogInfo mPasswordCallback);

        PayDialogInfo getDialogInfo();

        /**
         * Called after the dialog closes when the tvFindPassword link is tapped.
         */
        void onSetPassword();
    }

    /**
     * Gives the Kotlin lambda a body that requests the soft keyboard for the password view; the
     * Disposable is not used.
     */
    private static Unit showKeyboard(PayPsdInputView paySet, Disposable d) {
        BaseTextViewUtilsKt.showSoftInputImplicit(paySet);
        return null;
    }

    /**
     * Runs from the dismiss listener, so the keyboard closes however the dialog is dismissed.
     */
    private static void hideKeyboard(PayPsdInputView payPsdInputView, DialogInterface d) {
        BaseTextViewUtilsKt.hideSoftInputAdjustPan(payPsdInputView);
    }

    /**
     * Handed to the caller so it can report the outcome of a password check back to the open
     * dialog.
     */
    public interface PayDialogInfo {
        void onSuccess();

        void onError(String error);
    }


    /**
     * Asks whether to sell name for price yuan; confirm dismisses and then calls listener. An
     * empty price shows a toast and returns the dialog unshown and without button handlers.
     */
    @SuppressLint("ResourceType")
    public static Dialog showSellConfirmDialog(Context context,
                                               String price,
                                               String name,
                                               final View.OnClickListener listener) throws Exception {
        if (!ActivityUtils.isAlive(context)) {
            return null;
        }
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
        View root = View.inflate(context, R.layout.sell_confirm_dialog, null);
        TextView textView = (TextView) root.findViewById(R.id.tvTitle);
        // tvTitle holds the tvMessage view, which carries the formatted question; the view with id
        // tvTitle is not filled.
        TextView tvTitle = (TextView) root.findViewById(R.id.tvMessage);

        tvTitle.setText(String.format("您确认以%1$s元出售此%2$s吗?", price, name));

        TextView tvPrice = (TextView) root.findViewById(R.id.tvAmount);

        // The check runs after the message has been formatted, so an empty price has already been
        // put into the question text.
        if (TextUtils.isEmpty(price)) {
            ToastUtils.showToast("金额错误!");
            return dialog;
        }
        tvPrice.setText(price);
        TextView btnCancel = (TextView) root.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) root.findViewById(R.id.btnConfirm);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialogOnClick(dialog, v);
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAndNotifyPay(dialog, listener, v);
            }
        });

        try {
            dialog.setContentView(root);
            dialog.show();
            return dialog;
        } catch (Exception e) {
            LogUtils.debug(e.getMessage());
            throw new Exception("Payment confirmation pop-up window is abnormal");
        }
    }

    /**
     * Only closes the dialog; nothing is reported for a cancelled sale.
     */
    private static void dismissDialogOnClick(Dialog dialog, View v) {
        if (dialog != null
                && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The dismiss comes first, so the listener runs with the dialog already closed.
     */
    private static void dismissAndNotifyPay(Dialog dialog, View.OnClickListener listener, View v) {
        if (dialog != null
                && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onClick(v);
        }
    }


}
