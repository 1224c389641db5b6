/*
 * Adapts the network layer's OpenIdResultCallback to the SDK's NetListener.ResponseCallback. Each
 * finished request is logged at WARN under the NetServiceImpl tag, and then every argument,
 * including the response struct, is forwarded unchanged to the wrapped callback.
 */
package com.tencent.mtd_sdk.netservice;

import android.util.Log;

import com.tencent.mtd_sdk.callback.NetListener;
import com.tencent.mtd_sdk.jce.JceStruct;
import com.tencent.mtd_sdk.network.OpenIdResultCallback;

public class NetCallbackWrapper implements OpenIdResultCallback {

    public final NetListener.ResponseCallback callback;

    public NetCallbackWrapper(NetListener.ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFinish2(int seq, int cmdId, int retCode, int dataRetCode, JceStruct resp) {

        new StringBuilder().append("onFinish() called with: seqNo = [").append(seq).
                append("], cmdId = [").append(cmdId).append("], retCode = [").
                append(retCode).append("], dataRetCode = [").append(dataRetCode).
                append("], resp = [").append(resp).append("]");
        // The logcat line leaves out the response body and carries only the sequence number and
        // the three codes.
        Log.println(Log.WARN, "NetServiceImpl", "onFinish : seqNo = [" + seq + "], cmdId = [" + cmdId + "], retCode = [" + retCode + "], dataRetCode = [" + dataRetCode + "]");


        // A null callback is allowed; the result is then only logged.
        if(callback != null)
            callback.onResult(seq, cmdId, retCode, dataRetCode, resp);
    }

}
