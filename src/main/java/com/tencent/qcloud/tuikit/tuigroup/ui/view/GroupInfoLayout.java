/*
 * Inflates the group profile binding into this vertical LinearLayout when it is built. The binding
 * is kept in mViewBinding for callers that fill in the avatar, the grid and the rows.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuigroup.databinding.GroupInfoLayoutBinding;

/**
 * The group profile page body (group_info_layout): avatar, members grid and settings rows.
 */
public class GroupInfoLayout extends LinearLayout {

    public final GroupInfoLayoutBinding mViewBinding;

    public GroupInfoLayout(Context context) {
        this(context, null);
    }

    public GroupInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToParent is true, so the inflated views become children of this layout.
        mViewBinding = GroupInfoLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
