/*
 * Shows two styled dialogs: an input sheet anchored to the bottom of the screen and a centered
 * confirm dialog. Each is an inflated layout inside a title-less Dialog. Both return early when
 * ActivityUtils.isAlive rejects the context. Both change window padding, background and size only
 * after show(), and any exception from showing is logged rather than thrown. The input dialog's
 * confirm button goes through onConfirmClick, which trims the text, compares it with the starting
 * value, reports both to InputCallback and then dismisses. Every dismissal also hides the soft
 * keyboard for the field.
 */
package app.dialog3;

import art.i8.slhn.R;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.basemodule.utils.BaseTextViewUtilsKt;

import app.util2.LogUtils;


import app.common.ActivityUtils;

public class Dialogs {



    /**
     * 输入弹框
     */
    public static void showInputDialog(
            Context context,
            String charge,
            InputCallback callback) {
        if (!ActivityUtils.isAlive(context)) {
            return;
        }
        Dialog dialog = new Dialog(context, R.style.dialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable, so the back key closes it too; every way of closing still runs the
        // keyboard-hiding dismiss listener set below.
        dialog.setCancelable(true);
        View view = View.inflate(context, R.layout.dialog_input, null);
        EditText editText = view.findViewById(R.id.editInput);
        ImageView icClose = view.findViewById(R.id.ivClose);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        icClose.setOnClickListener(v -> cancelDialog(dialog, v));
        // A null or empty starting value shows an empty field, but onConfirmClick still compares
        // against the original charge. With null as the old value, equals is always false, so any
        // input is reported as a change.
        editText.setText(TextUtils.isEmpty(charge) ? "" : charge);
        tvConfirm.setOnClickListener(v -> onConfirmClick(editText, callback, charge,dialog, v));
        dialog.setOnDismissListener(d -> hideKeyboardOnDismiss(editText, d));
        dialog.setContentView(view);
        try {
            dialog.show();
            // Window attributes can only be applied after show(); if the window is null, the
            // dialog stays visible with its default layout.
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.getDecorView().setBackgroundColor(Color.WHITE);
            // A transparent window background, a white decor view, zero padding and MATCH_PARENT
            // width together make the content span the full screen width.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        } catch (Exception e) {
            LogUtils.debug(e.getMessage());
        }
    }


    public static void showConfirmDialog(Context context, View.OnClickListener listener) {
        if (!ActivityUtils.isAlive(context)) {
            return;
        }
        Dialog dialog = new Dialog(context, R.style.dialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        View view = View.inflate(context, R.layout.dialog_confirm, null);
        TextView tvSelect = view.findViewById(R.id.tvSelect);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(v -> cancelConfirmDialog(dialog, v));
        // The caller's listener only receives the click; nothing here dismisses the dialog when
        // select is tapped.
        tvSelect.setOnClickListener(listener);
        dialog.setContentView(view);
        try {
            dialog.show();
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.getDecorView().setBackgroundColor(Color.WHITE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        } catch (Exception e) {
            LogUtils.debug(e.getMessage());
        }
    }



    /**
     * Example: old "12" and typed " 12 " trims to "12", so isCommit is false; typing "15" gives
     * true. The dialog is dismissed even when callback is null.
     */
    public static void onConfirmClick(
            EditText editText,
            InputCallback callback,
            String old,
            Dialog dialog,
            View v) {
        String charge = editText.getText().toString().trim();
        if (null != callback) {
            boolean isCommit = !charge.equals(old);
            callback.onInputConfirmed(charge, isCommit);
        }
        dialog.dismiss();
    }


    /**
     * Runs as the dismiss listener, so the keyboard is hidden whether the dialog closes by
     * confirm, the close icon or the back key.
     */
    public static void hideKeyboardOnDismiss(EditText editText, DialogInterface dialogInterface) {
        BaseTextViewUtilsKt.hideSoftInputAdjustPan(editText);
    }

    public static void cancelDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    public static void cancelConfirmDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    public interface InputCallback {
        void onInputConfirmed(String input,boolean isCommit);
    }
}
