/*
 * Gathers values from a component's data store into that component's UnifiedReportData. It then
 * encodes the data into a ReportRecord and hands it to ReportManager's handler as message 2, so
 * further work happens on the handler's looper thread rather than the caller's.
 */
package com.tencent.mtd_sdk.report;

import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.tencent.mtd_sdk.codec.StructCodec;
import com.tencent.mtd_sdk.config2.BaseConfig;
import com.tencent.mtd_sdk.config2.SdkConfig;
import com.tencent.mtd_sdk.component.ComponentHolder;
import com.tencent.mtd_sdk.model.UnifiedReportData;
import com.tencent.mtd_sdk.store.DataSource;
import com.tencent.mtd_sdk.struct.BaseStruct;
import com.tencent.mtd_sdk.util.StrUtil;

import java.util.HashMap;
import java.util.Map;

public class UnifiedReporter {

    public ReportManager reportManager = null;

    public UnifiedReporter(SdkConfig sdkConfig) {
        this.reportManager = ReportManager.getInstance(sdkConfig);
    }

    /**
     * baseConfig must be a ComponentHolder, or the cast throws ClassCastException. Values merge
     * into any reportData already on the holder, and nothing here resets it, so keys from earlier
     * calls stay and are sent again.
     */
    public void unifiedReport(BaseConfig baseConfig, String... strArr) {
        ComponentHolder componentHolder = (ComponentHolder) baseConfig;
        componentHolder.store.collect(strArr);
        DataSource.Result result = componentHolder.store.getResult();
        if (result != null) {
            for (Map.Entry<Integer, String> entry : result.values.entrySet()) {
                int key = entry.getKey().intValue();
                String value = entry.getValue();
                if (componentHolder.reportData == null) {
                    componentHolder.reportData = new UnifiedReportData();
                    componentHolder.reportData.values = new HashMap<>();
                }
                // Empty or null values are skipped, so {1:"a", 2:""} stores only key 1. The map is
                // still created when every value is empty, so an empty report is queued.
                if (!TextUtils.isEmpty(value)) {
                    componentHolder.reportData.values.put(key, value);
                }
            }
        }
        componentHolder.store.clear();
        BaseStruct baseStruct = baseConfig.reportData;
        StrUtil.newBuilder("调用UnifiedReport|原始数据: ").append(String.valueOf(baseStruct));
        ReportManager reportManager = this.reportManager;
        UnifiedReportData reportData = baseConfig.reportData;
        // The data is null only when the store returned no entries and no earlier call created
        // data; in that case nothing is queued.
        if (reportData == null) {
            new StringBuilder().append("调用统一上报|unifiedReportData|reportId is ").append(257).append(", but reportRecord is null");
            return;
        }
        ReportRecord reportRecord = new ReportRecord();
        reportRecord.reportId = 257;
        // Base64 flag 0 is DEFAULT, which matches the decode in ReportRecord.toString.
        reportRecord.reportData = Base64.encodeToString(StructCodec.encode(reportData), 0);
        StrUtil.newBuilder("调用统一上报|unifiedReportData|record is ").append(reportRecord.toString());
        Message obtain = Message.obtain();
        obtain.what = 2;
        obtain.obj = reportRecord;
        reportManager.handler.sendMessage(obtain);
    }
}
