/*
 * Inflates the join-request page binding into this vertical LinearLayout when it is built. The
 * binding is kept in mViewBinding, where callers find the title bar and the list.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuigroup.databinding.GroupApplyManagerLayoutBinding;

/**
 * The group join-request page body (group_apply_manager_layout): title bar and the request list.
 */
public class GroupApplyManagerLayout extends LinearLayout {

    public final GroupApplyManagerLayoutBinding mViewBinding;

    public GroupApplyManagerLayout(Context context) {
        this(context, null);
    }

    public GroupApplyManagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToParent is true, so the inflated views are added as children here and the final
        // field is set once.
        mViewBinding = GroupApplyManagerLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
