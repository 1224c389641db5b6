/*
 * JCE encoding of one report's values: the field-id-to-string map sits at tag 0, and writeTo
 * leaves it out when values is null.
 */
package com.tencent.mtd_sdk.protocol;

import com.tencent.mtd_sdk.jce.JceInputStream;
import com.tencent.mtd_sdk.jce.JceOutputStream;
import com.tencent.mtd_sdk.jce.JceStruct;

import java.util.Map;

/**
 * One report: its collected values keyed by field id.
 */
public class ReportData extends JceStruct {
    public Map<Integer, String> values;

    @Override
    public void writeTo(JceOutputStream out) {
        if (values != null) {
            out.write(values, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        values = in.readMap(0, "", 0, false);
    }
}
