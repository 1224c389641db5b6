/*
 * Implements NetListener on top of a NetServiceApi that must be a NetService at runtime, because
 * sendNetRequest2 casts to it. The isLargeData flag is turned into a mode bit, and the caller's
 * callback is wrapped in a NetCallbackWrapper so that results come back through
 * ResponseCallback.onResult.
 */
package com.tencent.mtd_sdk.netservice;

import android.util.Log;

import com.tencent.mtd_sdk.callback.NetListener;
import com.tencent.mtd_sdk.jce.JceStruct;
import com.tencent.mtd_sdk.network.NetService;
import com.tencent.mtd_sdk.network.NetServiceApi;
import com.tencent.mtd_sdk.network.NetTask;

import java.lang.ref.WeakReference;

public class NetServiceImpl implements NetListener {

    /**
     * Also read directly by ReportManager to fetch the GUID for its log lines.
     */
    public NetServiceApi service;

    public NetServiceImpl(NetServiceApi service) {
        super();
        this.service = service;
    }

    @Override
    public WeakReference<NetTask> sendNetRequest2(int cmdId, JceStruct req, JceStruct resp, boolean isLargeData, ResponseCallback callback) {
        new StringBuilder().append("sendNetRequest() called with: cmdId = [").append(cmdId).
                append("], req = [").append(req).append("], resp = [").append((Object) null).
                append("], isLargeData = [").append(isLargeData).
                append("], callback = [").append(callback).append("]");
        Log.println(Log.WARN, "NetServiceImpl", "send : cmdId = [" + cmdId + "]");


        // Exactly one bit is set: 1 for large data and 2 otherwise. For example, isLargeData=true
        // gives mode 1.
        int mode = 0;
        if(isLargeData)
            mode |= 1;
        else
            mode |= 2;

        // The resp argument is not forwarded; null is passed in its place. The returned
        // WeakReference lets callers cancel the task without keeping it alive.
        return ((NetService) service).sendRequest(cmdId, req, null,
                mode, new NetCallbackWrapper(callback));

    }

}
