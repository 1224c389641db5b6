/*
 * Stand-in for the LiteAV SDK's listener of com.tencent.rtmp.TXVodPlayer (the SDK loads Arm-only
 * native code and cannot run on the JVM): play events by code, and network status.
 */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {

    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
