package com.tencent.qcloud.tuikit.tuicontact.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuikit.tuicontact.databinding.ContactListBinding;

/**
 * A contact list with its A-Z index bar, loading bar and empty tip (contact_list).
 */
public class ContactListView extends FrameLayout {

    public final ContactListBinding mViewBinding;

    public ContactListView(Context context) {
        this(context, null);
    }

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewBinding = ContactListBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
