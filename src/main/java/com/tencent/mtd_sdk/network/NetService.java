package com.tencent.mtd_sdk.network;

import android.content.Context;

import com.tencent.mtd_sdk.executor.TaskExecutorHolder;
import com.tencent.mtd_sdk.executor.ThreadPoolTaskRunner;
import com.tencent.mtd_sdk.jce.JceStruct;
import com.tencent.mtd_sdk.storage.RecordStore;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The SDK's network client. Each request is JCE-encoded and sent by a NetTask on the SDK's task
 * runner to the first of SdkCoreInitConfig.mUrls; with none configured, or when the exchange
 * fails, the callback gets ERR_NO_CONNECT. Only the running task holds it strongly, so the returned
 * reference clears once it is done.
 */
public class NetService implements NetServiceApi {
    public static final int ERR_NO_CONNECT = -220000;
    public static final int ERR_ENCODE = -20001500;
    public static final int ERR_DECODE = -2400;

    private final Context context;
    private final TaskExecutorHolder executor;
    private final AtomicInteger seqNo = new AtomicInteger();
    private String guid;

    public NetService(Context context, TaskExecutorHolder executor) {
        this.context = context;
        this.executor = executor;
    }

    public WeakReference<NetTask> sendRequest(int cmdId, JceStruct req, JceStruct resp, int mode, OpenIdResultCallback callback) {
        NetTask task = new NetTask(seqNo.incrementAndGet(), cmdId, JceCodec.encode(req), resp, callback);
        ((ThreadPoolTaskRunner) executor.runner).execute(task, "cmd" + cmdId, mode);
        return new WeakReference<>(task);
    }

    /**
     * The device's id for the SDK, made on first use and kept in the "mtd_net" store.
     */
    public synchronized String getGuid() {
        if (guid == null) {
            RecordStore store = new RecordStore(context, "mtd_net");
            guid = store.getString("guid");
            if (guid == null) {
                guid = UUID.randomUUID().toString().replace("-", "");
                store.putString("guid", guid);
            }
        }
        return guid;
    }
}
