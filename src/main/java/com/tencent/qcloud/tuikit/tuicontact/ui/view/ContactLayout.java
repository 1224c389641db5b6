/*
 * Inflates the contact page binding into this vertical LinearLayout when it is built and keeps it
 * in mViewBinding, where callers reach the child views.
 */
package com.tencent.qcloud.tuikit.tuicontact.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuicontact.databinding.ContactLayoutBinding;

/**
 * The contacts page body (contact_layout): the contact list.
 */
public class ContactLayout extends LinearLayout {

    public final ContactLayoutBinding mViewBinding;

    public ContactLayout(Context context) {
        this(context, null);
    }

    public ContactLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToParent is true, so the inflated views become children of this layout rather than
        // coming back detached.
        mViewBinding = ContactLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
