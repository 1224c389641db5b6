/*
 * Adds only constructors to ShadeImageView. The one-argument constructor passes null attributes to
 * the two-argument one.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;

/**
 * A conversation's avatar.
 */
public class ConversationIconView extends ShadeImageView {

    public ConversationIconView(Context context) {
        this(context, null);
    }

    public ConversationIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
