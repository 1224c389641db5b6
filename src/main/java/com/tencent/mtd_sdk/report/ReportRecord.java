/*
 * Holds one stored report: its row id, a report type id, a timestamp and the payload as Base64
 * text of an encoded UnifiedReportData. toString decodes that payload back into a struct for
 * readable logging.
 */
package com.tencent.mtd_sdk.report;

import android.util.Base64;

import com.tencent.mtd_sdk.codec.StructCodec;
import com.tencent.mtd_sdk.model.UnifiedReportData;
import com.tencent.mtd_sdk.struct.BaseStruct;
import com.tencent.mtd_sdk.util.StrUtil;

public class ReportRecord {

    public int reportId;

    public long reportTime;

    public String reportData;

    @Override
    public String toString() {
        String str;
        try {
            String str2 = this.reportData;
            if (str2 != null) {
                // Any decode failure is caught below and shown as an error message, so bad payload
                // data never makes toString throw.
                BaseStruct decoded = (UnifiedReportData) StructCodec.decode(Base64.decode(str2.getBytes(), 0), new UnifiedReportData(), false);
                if (decoded != null) {
                    str = decoded.toString();
                } else {
                    str = "数据异常";
                }
            } else {
                str = "null";
            }
        } catch (Exception e) {
            str = StrUtil.newBuilder("error: ").append(e.getMessage()).toString();
        }
        return StrUtil.newBuilder("调用统一上报|UnifiedReportRecord [mId=").append(this.recordId).append(", mReportId=").append(this.reportId).append(", mReportTime=").append(this.reportTime).append(", mReportData=").append(str).append("(length=").append(str.length()).append(")]").toString();
    }

    /**
     * -1 marks a record with no table row yet. It matches no row on update, so
     * ReportDatabase.saveRecord inserts it.
     */
    public int recordId = -1;
}
