/*
 * JCE encoding of one report id at tag 0 and its ReportData list at tag 1. The list is written
 * only when it is not null, while the id is always written.
 */
package com.tencent.mtd_sdk.protocol;

import com.tencent.mtd_sdk.jce.JceInputStream;
import com.tencent.mtd_sdk.jce.JceOutputStream;
import com.tencent.mtd_sdk.jce.JceStruct;

import java.util.ArrayList;

/**
 * The reports of one report id.
 */
public class ReportInfo extends JceStruct {
    public int reportId;
    public ArrayList<ReportData> data;

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(reportId, 0);
        if (data != null) {
            out.write(data, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        reportId = in.read(reportId, 0, true);
        data = in.readList(new ReportData(), 1, false);
    }
}
