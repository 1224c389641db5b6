package com.tencent.mtd_sdk.callback;

import com.tencent.mtd_sdk.struct.BaseStruct;

public interface NetListener {

    /**
     * Callback for one network result: four int values followed by the response struct.
     */
    interface ResponseCallback {
        void onResult(int i, int i2, int i3, int i4, BaseStruct baseStruct);
    }
}
