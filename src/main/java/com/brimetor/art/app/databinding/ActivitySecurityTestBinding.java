/*
 * Gives typed view references for the security test layout: eight buttons, a scroll view, a title
 * bar, four text views and a divider line. It also holds the root twice, as rootView and as
 * rootContainer. bind checks the child ids in a fixed order and returns the binding only when all
 * of them are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import art.i8.slhn.R;

import com.brimetor.art.base.widgets.TopTitleBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySecurityTestBinding implements ViewBinding {
    /**
     * The inflated root; the same object is also stored in rootContainer.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnGenerateSecretKey;

    @NonNull
    public final Button btnGetDecrypt;

    @NonNull
    public final Button btnPrivateDecrypt;

    @NonNull
    public final Button btnPrivateEncrypt;

    @NonNull
    public final Button btnPublicDecrypt;

    @NonNull
    public final Button btnPublicEncrypt;

    @NonNull
    public final Button btnTestDecrypt;

    @NonNull
    public final Button btnTestEncrypt;

    @NonNull
    public final NestedScrollView nsvScrollView;

    /**
     * The same view as rootView, kept under a second name.
     */
    @NonNull
    public final RelativeLayout rootContainer;

    @NonNull
    public final TopTitleBarView tbvTopToolBar;

    @NonNull
    public final TextView tvDecryptData;

    @NonNull
    public final TextView tvEncrypt;

    @NonNull
    public final TextView tvEncryptData;

    @NonNull
    public final TextView tvSourceData;

    /**
     * Filled from the id v_top_line, so the field name and the id differ.
     */
    @NonNull
    public final View topLine;

    public ActivitySecurityTestBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnGenerateSecretKey, @NonNull Button btnGetDecrypt,
            @NonNull Button btnPrivateDecrypt, @NonNull Button btnPrivateEncrypt,
            @NonNull Button btnPublicDecrypt, @NonNull Button btnPublicEncrypt,
            @NonNull Button btnTestDecrypt, @NonNull Button btnTestEncrypt,
            @NonNull NestedScrollView nsvScrollView, @NonNull RelativeLayout rootContainer,
            @NonNull TopTitleBarView tbvTopToolBar, @NonNull TextView tvDecryptData,
            @NonNull TextView tvEncrypt, @NonNull TextView tvEncryptData,
            @NonNull TextView tvSourceData, @NonNull View topLine) {
        this.rootView = rootView;
        this.btnGenerateSecretKey = btnGenerateSecretKey;
        this.btnGetDecrypt = btnGetDecrypt;
        this.btnPrivateDecrypt = btnPrivateDecrypt;
        this.btnPrivateEncrypt = btnPrivateEncrypt;
        this.btnPublicDecrypt = btnPublicDecrypt;
        this.btnPublicEncrypt = btnPublicEncrypt;
        this.btnTestDecrypt = btnTestDecrypt;
        this.btnTestEncrypt = btnTestEncrypt;
        this.nsvScrollView = nsvScrollView;
        this.rootContainer = rootContainer;
        this.tbvTopToolBar = tbvTopToolBar;
        this.tvDecryptData = tvDecryptData;
        this.tvEncrypt = tvEncrypt;
        this.tvEncryptData = tvEncryptData;
        this.tvSourceData = tvSourceData;
        this.topLine = topLine;
    }

    /**
     * Narrowed to RelativeLayout so callers get the root's real type without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySecurityTestBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySecurityTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so parent only shapes layout parameters; it must be non-null
        // if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_security_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths finish in bind, so an inflated layout passes the same checks as one
        // bound directly.
        return bind(root);
    }

    @NonNull
    public static ActivitySecurityTestBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The order of these lookups decides which id is reported when several views are
            // missing.
            id = R.id.btn_generate_secret_key;
            Button btnGenerateSecretKey = ViewBindings.findChildViewById(rootView, id);
            if (btnGenerateSecretKey == null) {
                break missingId;
            }

            id = R.id.btn_get_decrypt;
            Button btnGetDecrypt = ViewBindings.findChildViewById(rootView, id);
            if (btnGetDecrypt == null) {
                break missingId;
            }

            id = R.id.btn_private_decrypt;
            Button btnPrivateDecrypt = ViewBindings.findChildViewById(rootView, id);
            if (btnPrivateDecrypt == null) {
                break missingId;
            }

            id = R.id.btn_private_encrypt;
            Button btnPrivateEncrypt = ViewBindings.findChildViewById(rootView, id);
            if (btnPrivateEncrypt == null) {
                break missingId;
            }

            id = R.id.btn_public_decrypt;
            Button btnPublicDecrypt = ViewBindings.findChildViewById(rootView, id);
            if (btnPublicDecrypt == null) {
                break missingId;
            }

            id = R.id.btn_public_encrypt;
            Button btnPublicEncrypt = ViewBindings.findChildViewById(rootView, id);
            if (btnPublicEncrypt == null) {
                break missingId;
            }

            id = R.id.btn_test_decrypt;
            Button btnTestDecrypt = ViewBindings.findChildViewById(rootView, id);
            if (btnTestDecrypt == null) {
                break missingId;
            }

            id = R.id.btn_test_encrypt;
            Button btnTestEncrypt = ViewBindings.findChildViewById(rootView, id);
            if (btnTestEncrypt == null) {
                break missingId;
            }

            id = R.id.nsv_scroll_view;
            NestedScrollView nsvScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nsvScrollView == null) {
                break missingId;
            }

            // The root gets no lookup because it is the container itself, taken by cast, so it can
            // never be reported as missing.
            RelativeLayout rootContainer = (RelativeLayout) rootView;

            id = R.id.tbv_top_tool_bar;
            // The generic lookup returns the result as the requested type, so a view of another
            // class under this id fails this assignment with ClassCastException.
            TopTitleBarView tbvTopToolBar = ViewBindings.findChildViewById(rootView, id);
            if (tbvTopToolBar == null) {
                break missingId;
            }

            id = R.id.tv_decrypt_data;
            TextView tvDecryptData = ViewBindings.findChildViewById(rootView, id);
            if (tvDecryptData == null) {
                break missingId;
            }

            id = R.id.tv_encrypt;
            TextView tvEncrypt = ViewBindings.findChildViewById(rootView, id);
            if (tvEncrypt == null) {
                break missingId;
            }

            id = R.id.tv_encrypt_data;
            TextView tvEncryptData = ViewBindings.findChildViewById(rootView, id);
            if (tvEncryptData == null) {
                break missingId;
            }

            id = R.id.tv_source_data;
            TextView tvSourceData = ViewBindings.findChildViewById(rootView, id);
            if (tvSourceData == null) {
                break missingId;
            }

            id = R.id.v_top_line;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            // The first argument and rootContainer are the same root, so the root must be a
            // RelativeLayout or the earlier cast has already thrown.
            return new ActivitySecurityTestBinding((RelativeLayout) rootView,
                    btnGenerateSecretKey, btnGetDecrypt, btnPrivateDecrypt, btnPrivateEncrypt,
                    btnPublicDecrypt, btnPublicEncrypt, btnTestDecrypt, btnTestEncrypt,
                    nsvScrollView, rootContainer, tbvTopToolBar, tvDecryptData, tvEncrypt,
                    tvEncryptData, tvSourceData, topLine);
        }
        // Example: with btn_get_decrypt and tv_encrypt both missing, the second lookup breaks
        // first, so only btn_get_decrypt is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
