package com.tencent.mtd_sdk.network;

import com.tencent.mtd_sdk.jce.JceStruct;

/**
 * The end of one request: transport result, data result and the decoded response (null when there
 * is none).
 */
public interface OpenIdResultCallback {
    void onFinish2(int seq, int cmdId, int retCode, int dataRetCode, JceStruct resp);
}
