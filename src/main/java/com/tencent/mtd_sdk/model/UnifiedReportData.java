package com.tencent.mtd_sdk.model;

import com.tencent.mtd_sdk.protocol.ReportData;

/**
 * A unified report's data. It is stored and uploaded as the ReportData it is.
 */
public class UnifiedReportData extends ReportData {
}
