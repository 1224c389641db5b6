// Stand-in for the Tencent IM SDK's com.tencent.imsdk.v2.V2TIMCallback (the real SDK needs its native
// libImSDK.so, which cannot load on the JVM). Result of a call that returns no value.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {

    void onSuccess();

    void onError(int code, String desc);
}
