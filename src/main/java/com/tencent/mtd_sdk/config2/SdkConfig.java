/*
 * Plain configuration object built from a SdkConfigBuilder: the builder constructor sets only the
 * context, and the listener and appKey are assigned on its public fields before the SdkConfig is
 * created.
 */
package com.tencent.mtd_sdk.config2;

import android.content.Context;

import com.tencent.mtd_sdk.callback.NetListener;

/**
 * description: sdk配置类
 */


public class SdkConfig {

    /**
     * 上下文
     */
    public Context context;
    /**
     * 数据接口
     */
    public NetListener listener;
    /**
     * 业务标识
     */
    public String appKey;


    /**
     * Copies the builder's three fields by reference, so later changes to the builder do not reach
     * this object.
     */
    public SdkConfig(SdkConfigBuilder sdkConfigBuilder) {

        this.context = sdkConfigBuilder.context;
        this.listener = sdkConfigBuilder.listener;
        this.appKey = sdkConfigBuilder.appKey;
    }


    public static class SdkConfigBuilder {

        public Context context;
        public NetListener listener;
        public String appKey;

        /**
         * Only the context is taken here; listener and appKey stay null until set directly.
         */
        public SdkConfigBuilder(Context context) {
            this.context = context;
        }

    }
}
