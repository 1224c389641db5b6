package com.tencent.mtd_sdk.callback;

import com.tencent.mtd_sdk.jce.JceStruct;
import com.tencent.mtd_sdk.network.NetTask;
import com.tencent.mtd_sdk.struct.BaseStruct;

import java.lang.ref.WeakReference;

public interface NetListener {

    /**
     * Callback for one network result: four int values followed by the response struct.
     */
    interface ResponseCallback {
        void onResult(int i, int i2, int i3, int i4, JceStruct baseStruct);
    }

    /**
     * Sends a request for cmdId; the result reaches the callback. The reference lets a caller cancel
     * the task while it is still running.
     */
    WeakReference<NetTask> sendNetRequest2(int cmdId, JceStruct req, JceStruct resp, boolean isLargeData, ResponseCallback callback);
}
