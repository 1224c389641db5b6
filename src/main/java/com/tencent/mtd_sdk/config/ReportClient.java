package com.tencent.mtd_sdk.config;

/**
 * A client that reports what the SDK collects; UnifiedReportClient is the one there is.
 */
public interface ReportClient {
}
