/*
 * Builds a unified report client from an Android context and a network listener, and exposes it
 * through the public baseConfig field as the component's report configuration.
 */
package com.tencent.mtd_sdk.component;

import android.content.Context;

import com.tencent.mtd_sdk.callback.NetListener;
import com.tencent.mtd_sdk.componentapi.ComponentApi;
import com.tencent.mtd_sdk.config.ReportClient;
import com.tencent.mtd_sdk.report.UnifiedReportClient;

public class ComponentFactory implements ComponentApi {

    /**
     * Set once in the constructor to a UnifiedReportClient built from the constructor arguments.
     */
    public ReportClient baseConfig;

    public ComponentFactory(Context context, NetListener netService) {
        super();
        baseConfig = new UnifiedReportClient(context, netService);
    }

}
