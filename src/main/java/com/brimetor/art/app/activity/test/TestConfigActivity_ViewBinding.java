/*
 * Binds the config screen's title bar and switch image into the activity's fields for ButterKnife.
 * Binding fails at once if either id is missing or holds another view type, and unbind clears both
 * fields.
 */
package com.brimetor.art.app.activity.test;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import art.i8.slhn.R;

import butterknife.Unbinder;

import com.brimetor.art.base.widgets.TopTitleBarView;

import butterknife.internal.Utils;

public class TestConfigActivity_ViewBinding implements Unbinder {
    public TestConfigActivity target;

    @UiThread
    public TestConfigActivity_ViewBinding(TestConfigActivity target, View source) {
        this.target = target;

        target.mTbvTopToolBar = Utils.findRequiredViewAsType(source, R.id.tbv_top_tool_bar, "field 'mTbvTopToolBar'", TopTitleBarView.class);
        target.mIvApiEnvDialogSwitch = Utils.findRequiredViewAsType(source, R.id.iv_api_env_dialog_switch, "field 'mIvApiEnvDialogSwitch'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TestConfigActivity target = this.target;
        // A null target marks a binding that has already been cleared, so a repeat call throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTbvTopToolBar = null;
        target.mIvApiEnvDialogSwitch = null;
    }
}
