/*
 * Fills ResellResetPwdActivity's title bar and confirm-button fields from an inflated layout by id
 * and type, and unbind nulls them again. No listeners are attached here. unbind throws if called a
 * second time, since the first call clears target.
 */
package com.brimetor.art.product.activity;

import art.i8.slhn.R;
import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetor.art.base.widgets.TopTitleBarView;


public class ResellResetPwdActivity_ViewBinding implements Unbinder {
    public ResellResetPwdActivity target;

    @UiThread
    public ResellResetPwdActivity_ViewBinding(ResellResetPwdActivity target, View source) {
        this.target = target;

        // Each call throws if its id is missing from source or holds a view of another class, so
        // both views are required.
        target.mTbvTopToolBar = Utils.findRequiredViewAsType(source, R.id.tbvTopToolBar, "field 'mTbvTopToolBar'", TopTitleBarView.class);
        target.mBtnConfirmReset = Utils.findRequiredViewAsType(source, R.id.btnConfirmReset, "field 'mBtnConfirmReset'", Button.class);
    }

    @Override
    public void unbind() {
        ResellResetPwdActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTbvTopToolBar = null;
        target.mBtnConfirmReset = null;
    }


}
