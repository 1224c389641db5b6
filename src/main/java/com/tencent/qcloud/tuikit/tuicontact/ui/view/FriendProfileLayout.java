/*
 * Inflates the friend profile binding into this vertical LinearLayout when it is built. The
 * binding is stored in mViewBinding for callers that wire up the rows.
 */
package com.tencent.qcloud.tuikit.tuicontact.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuicontact.databinding.ContactFriendProfileLayoutBinding;

/**
 * A friend's profile page (contact_friend_profile_layout): avatar, settings rows and actions.
 */
public class FriendProfileLayout extends LinearLayout {

    public final ContactFriendProfileLayoutBinding mViewBinding;

    public FriendProfileLayout(Context context) {
        this(context, null);
    }

    public FriendProfileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Passing this as parent with attachToParent true adds the inflated views here. The final
        // field is set once per instance.
        mViewBinding = ContactFriendProfileLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
