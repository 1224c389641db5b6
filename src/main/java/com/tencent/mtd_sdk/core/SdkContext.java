/*
 * Process-wide singleton that holds the SDK environment and init config, and hands out storage,
 * network and executor objects built on that environment. init must run first: until it does, env
 * is null, and every accessor except getConfig throws NullPointerException when it dereferences
 * it. Only the first init call takes effect.
 */
package com.tencent.mtd_sdk.core;

import android.content.Context;

import com.tencent.mtd_sdk.callback.NetListener;
import com.tencent.mtd_sdk.component.ComponentFactory;
import com.tencent.mtd_sdk.config.SdkCoreInitConfig;
import com.tencent.mtd_sdk.env.SdkEnvironment;
import com.tencent.mtd_sdk.executor.TaskExecutorHolder;
import com.tencent.mtd_sdk.netservice.NetServiceImpl;
import com.tencent.mtd_sdk.storage.RecordStore;
import com.tencent.mtd_sdk.store.DataStore;

public final class SdkContext {
    private volatile SdkEnvironment env;
    private SdkCoreInitConfig config;

    private SdkContext() {
    }

    public static class SdkContextHolder {
        private static SdkContext instance = new SdkContext();

        public static SdkContext getInstance() {
            return instance;
        }
    }

    public RecordStore getRecordStore(String str) {
        // Reading the volatile field once into a local gives the whole method one consistent
        // environment.
        SdkEnvironment sdkEnvironment = this.env;
        return new RecordStore(sdkEnvironment.context, str);
    }

    public void init(Context context, SdkCoreInitConfig sdkCoreInitConfig) {
        // Double-checked locking: the unlocked check skips the lock once setup is done, and the
        // locked check stops two racing callers from both building an environment. Later calls,
        // with any other config, are ignored.
        if (this.env == null) {
            synchronized (SdkContext.class) {
                if (this.env == null) {
                    this.config = sdkCoreInitConfig;
                    this.env = new SdkEnvironment(context);
                }
            }
        }
    }

    public DataStore createDataStore() {
        SdkEnvironment sdkEnvironment = this.env;
        return new ComponentFactory(sdkEnvironment.context, new NetServiceImpl(sdkEnvironment.netClient));
    }

    public SdkCoreInitConfig getConfig() {
        return this.config;
    }

    public TaskExecutorHolder getTaskExecutor() {
        return this.env.taskExecutor;
    }

    public NetListener createNetService() {
        SdkEnvironment sdkEnvironment = this.env;
        return new NetServiceImpl(sdkEnvironment.netClient);
    }
}
