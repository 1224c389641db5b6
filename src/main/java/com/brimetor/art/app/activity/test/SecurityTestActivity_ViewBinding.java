/*
 * Connects the security test activity to its inflated layout for ButterKnife. The constructor
 * looks up the title bar and four text views into the activity's fields. It then finds eight
 * buttons, keeps each in its own field and gives each a debouncing listener that forwards to
 * onViewClick. unbind reverses all of this: it clears the activity's fields, detaches every
 * listener and drops the button references, and it may run only once per binding.
 */
package com.brimetor.art.app.activity.test;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import art.i8.slhn.R;

import butterknife.Unbinder;

import com.brimetor.art.base.widgets.TopTitleBarView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class SecurityTestActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value means this binding has already
     * been undone.
     */
    public SecurityTestActivity target;

    /**
     * Each button is kept so unbind can remove the listener it was given, since the activity holds
     * no field for these views.
     */
    public View generateSecretKeyView;
    public View publicEncryptView;
    public View privateDecryptView;
    public View privateEncryptView;
    public View publicDecryptView;
    public View testEncryptView;
    public View testDecryptView;
    public View getDecryptView;

    @UiThread
    public SecurityTestActivity_ViewBinding(SecurityTestActivity target, View source) {
        this.target = target;

        // Reused for each button lookup before the button is copied into its own field.
        View view;
        // The quoted string names the member in the failure message ButterKnife raises when the id
        // is absent from source or the view has another type.
        target.tbv_top_tool_bar = Utils.findRequiredViewAsType(source, R.id.tbv_top_tool_bar, "field 'tbv_top_tool_bar'", TopTitleBarView.class);
        target.tv_source_data = Utils.findRequiredViewAsType(source, R.id.tv_source_data, "field 'tv_source_data'", TextView.class);
        target.tv_encrypt = Utils.findRequiredViewAsType(source, R.id.tv_encrypt, "field 'tv_encrypt'", TextView.class);
        target.tv_encrypt_data = Utils.findRequiredViewAsType(source, R.id.tv_encrypt_data, "field 'tv_encrypt_data'", TextView.class);
        target.tv_decrypt_data = Utils.findRequiredViewAsType(source, R.id.tv_decrypt_data, "field 'tv_decrypt_data'", TextView.class);
        // A plain View is enough here, because the button only receives a click listener.
        view = Utils.findRequiredView(source, R.id.btn_generate_secret_key, "method 'onViewClick'");
        generateSecretKeyView = view;
        // ButterKnife's debouncing listener drops a repeat click until its posted reset runs on
        // the main thread, so a fast double tap does not run the same branch twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                // The clicked view is passed through unchanged, because onViewClick tells the
                // buttons apart by id.
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_public_encrypt, "method 'onViewClick'");
        publicEncryptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_private_decrypt, "method 'onViewClick'");
        privateDecryptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_private_encrypt, "method 'onViewClick'");
        privateEncryptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_public_decrypt, "method 'onViewClick'");
        publicDecryptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_test_encrypt, "method 'onViewClick'");
        testEncryptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_test_decrypt, "method 'onViewClick'");
        testDecryptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClick(p0);
            }
        });
        // Last of the eight buttons. A new button handled in onViewClick is only reached if it is
        // wired up here in the same way.
        view = Utils.findRequiredView(source, R.id.btn_get_decrypt, "method 'onViewClick'");
        getDecryptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local first so the field can be cleared before the views are released.
        SecurityTestActivity target = this.target;
        // A second unbind stops here instead of working on a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields lets the views go with the layout instead of being held
        // by the activity.
        target.tbv_top_tool_bar = null;
        target.tv_source_data = null;
        target.tv_encrypt = null;
        target.tv_encrypt_data = null;
        target.tv_decrypt_data = null;
        // The anonymous listeners capture target, so removing them stops the buttons from holding
        // on to the activity after unbind.
        generateSecretKeyView.setOnClickListener(null);
        generateSecretKeyView = null;
        publicEncryptView.setOnClickListener(null);
        publicEncryptView = null;
        privateDecryptView.setOnClickListener(null);
        privateDecryptView = null;
        privateEncryptView.setOnClickListener(null);
        privateEncryptView = null;
        publicDecryptView.setOnClickListener(null);
        publicDecryptView = null;
        testEncryptView.setOnClickListener(null);
        testEncryptView = null;
        testDecryptView.setOnClickListener(null);
        testDecryptView = null;
        getDecryptView.setOnClickListener(null);
        getDecryptView = null;
    }
}
