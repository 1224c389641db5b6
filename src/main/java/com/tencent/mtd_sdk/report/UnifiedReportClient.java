/*
 * Entry point for unified reporting. It checks its inputs and builds a UnifiedReporter from an
 * SdkConfig that carries the network listener and a fixed cache key.
 */
package com.tencent.mtd_sdk.report;

import android.content.Context;

import com.tencent.mtd_sdk.callback.NetListener;
import com.tencent.mtd_sdk.config.ReportClient;
import com.tencent.mtd_sdk.config2.SdkConfig;

import java.text.SimpleDateFormat;

public class UnifiedReportClient implements ReportClient {

    public UnifiedReporter reporter = null;

    public UnifiedReportClient(Context context, NetListener netListener) {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A null context or netListener throws RuntimeException, so a client that is constructed
        // always has a reporter.
        if (context == null) {
            throw new RuntimeException("context can not be null");
        }
        SdkConfig.SdkConfigBuilder sdkConfigBuilder = new SdkConfig.SdkConfigBuilder(context);
        sdkConfigBuilder.listener = netListener;
        sdkConfigBuilder.appKey = "my_unified_cache";
        if (sdkConfigBuilder.context == null) {
            throw new RuntimeException("context can not be null");
        } else if (netListener != null) {
            SdkConfig sdkConfig = new SdkConfig(sdkConfigBuilder);
            this.reporter = new UnifiedReporter(sdkConfig);
        } else {
            throw new RuntimeException("mNetService can not be null");
        }
    }
}
