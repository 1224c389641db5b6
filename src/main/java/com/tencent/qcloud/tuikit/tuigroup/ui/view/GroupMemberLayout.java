/*
 * Inflates the group members binding into this vertical LinearLayout when it is built and keeps it
 * in mViewBinding, where callers reach the child views.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuigroup.databinding.GroupMemberLayoutBinding;

/**
 * The group members page body (group_member_layout).
 */
public class GroupMemberLayout extends LinearLayout {

    public final GroupMemberLayoutBinding mViewBinding;

    public GroupMemberLayout(Context context) {
        this(context, null);
    }

    public GroupMemberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToParent is true, so the inflated views are added straight into this layout.
        mViewBinding = GroupMemberLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
