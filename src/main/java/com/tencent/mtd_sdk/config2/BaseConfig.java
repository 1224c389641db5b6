/*
 * Abstract base that gives each subclass a public, mutable reportData slot.
 */
package com.tencent.mtd_sdk.config2;

import com.tencent.mtd_sdk.model.UnifiedReportData;
import com.tencent.mtd_sdk.protocol.ReportData;

/**
 * description: 基础配置
 */
public abstract class BaseConfig {
    public UnifiedReportData reportData;
}
