/*
 * JCE encoding of one upload: the ReportInfo list at tag 0, left out of the output when infos is
 * null, with a fresh ReportInfo passed to readList when reading.
 */
package com.tencent.mtd_sdk.protocol;

import com.tencent.mtd_sdk.jce.JceInputStream;
import com.tencent.mtd_sdk.jce.JceOutputStream;
import com.tencent.mtd_sdk.jce.JceStruct;

import java.util.ArrayList;

/**
 * One upload of the unified report: a ReportInfo per report id.
 */
public class ReportInfoBatch extends JceStruct {
    public ArrayList<ReportInfo> infos;

    @Override
    public void writeTo(JceOutputStream out) {
        if (infos != null) {
            out.write(infos, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        infos = in.readList(new ReportInfo(), 0, false);
    }
}
