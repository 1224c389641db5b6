/*
 * Shows a bottom-anchored popup with up to four picture actions and reports the chosen one through
 * ActionListener. The constructor inflates the layout, builds a full-width popup and wires the
 * four rows to their handlers. show() anchors it to the activity's content view and dims the
 * activity window to 0.7 alpha. Each close path brings the alpha back to 1: dismissPopup does it
 * directly, and the dismiss listener covers outside touches and the back key. Handlers notify the
 * listener first and then dismiss.
 */
package com.brimetor.art.base.widgets.dialog;

import art.i8.slhn.R;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.brimetor.art.base.databinding.LayoutPicActionPopwindowBinding;


public class PictureActionPopWindow {
    public Activity activity = null;
    public LayoutPicActionPopwindowBinding binding;

    public PopupWindow popupWindow = null;

    public ActionListener listener = null;

    public PictureActionPopWindow(Activity activity, ActionListener listener) {
        this.activity = activity;
        this.listener = listener;
        binding = LayoutPicActionPopwindowBinding.inflate(LayoutInflater.from(activity));
        // The final true makes the popup focusable, so it receives key input such as back while
        // shown.
        popupWindow = new PopupWindow(binding.getRoot(), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is needed for outside touches to dismiss the popup; a transparent
        // one keeps the layout's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);

        // Dismissals that bypass dismissPopup, such as an outside touch or the back key, still
        // restore the window alpha here.
        popupWindow.setOnDismissListener(this::onDismissed);

        bindClicks();
    }

    /**
     * The listener runs before dismissal, so it is called while the popup is still showing; with
     * no listener the row only closes the popup.
     */
    private void onDecodeClicked(View view) {
        if (listener != null) {
            listener.onAction(ActionType.DECODE_CODE);
        }
        dismissPopup();
    }

    private void onCloseClicked(View view) {
        dismissPopup();
    }

    private void onSaveClicked(View view) {
        if (listener != null) {
            listener.onAction(ActionType.SAVE);
        }
        dismissPopup();
    }

    private void onSendFriendClicked(View view) {
        if (listener != null) {
            listener.onAction(ActionType.SEND_FRIEND);
        }
        dismissPopup();
    }


    private void onDismissed() {
        setWindowAlpha(activity, 1.0f);
    }

    /**
     * Returns without effect on a null activity. An alpha of exactly 1 clears FLAG_DIM_BEHIND, and
     * any other value adds it, so 0.7 dims but so would 0.99.
     */
    public static void setWindowAlpha(Activity activity, float alpha) {
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha; //0.0-1.0
        if (alpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Rows map by position: first to DECODE_CODE, second to close only, third to SAVE and fourth
     * to SEND_FRIEND.
     */
    public void bindClicks() {
        binding.thirdActionText.setOnClickListener(this::onSaveClicked);
        binding.fourthActionText.setOnClickListener(this::onSendFriendClicked);
        binding.firstActionText.setOnClickListener(this::onDecodeClicked);
        binding.secondActionText.setOnClickListener(this::onCloseClicked);
    }

    /**
     * The isShowing check makes repeated calls, or calls before show, do nothing. The alpha may be
     * reset twice, here and in onDismissed, with the same result.
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            setWindowAlpha(activity, 1.0f);
        }
    }

    /**
     * Hides or shows the DECODE_CODE row together with its divider.
     */
    public void setContentVisible(boolean visible) {
        binding.firstActionText.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.firstDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSendFriendVisible(boolean visible) {
        binding.fourthActionText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Does nothing while the activity is finishing or destroyed.
     */
    public void show() {
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            if (popupWindow != null) {
                View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
                popupWindow.showAtLocation(content, Gravity.BOTTOM, 0, 0);
                setWindowAlpha(activity, 0.7f);
            }
        }
    }

    /**
     * Shows the popup, hides the DECODE_CODE row and relabels the save row. A labelType of 1
     * selects typeOneSaveText, and every other value selects defaultSaveText.
     */
    public void showWithLabel(int labelType) {
        show();
        setContentVisible(false);
        switch (labelType) {
            case 1:
                binding.thirdActionText.setText(R.string.typeOneSaveText);
                break;
            default:
                binding.thirdActionText.setText(R.string.defaultSaveText);
                break;
        }
    }

    public interface ActionListener {
        void onAction(ActionType type);
    }

    public enum ActionType {
        SEND_FRIEND,
        SAVE,
        DECODE_CODE
    }

}
