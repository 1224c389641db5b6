/*
 * Stand-in for the LiteAV SDK's video surface com.tencent.rtmp.ui.TXCloudVideoView. The stand-in
 * player renders nothing, so this is a plain, empty view.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private boolean destroyed;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onDestroy() {
        destroyed = true;
    }
}
