package com.tencent.mtd_sdk.env;

import android.content.Context;

import com.tencent.mtd_sdk.executor.TaskExecutorHolder;
import com.tencent.mtd_sdk.network.NetService;
import com.tencent.mtd_sdk.network.NetServiceApi;

/**
 * What the SDK runs on: the app's context, its task runner and its network client.
 */
public class SdkEnvironment {
    public final Context context;
    public final TaskExecutorHolder taskExecutor = new TaskExecutorHolder();
    public final NetServiceApi netClient;

    public SdkEnvironment(Context context) {
        this.context = context;
        this.netClient = new NetService(context, taskExecutor);
    }
}
