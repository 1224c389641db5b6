/*
 * Queues report records in a local database and uploads them in batches from one background
 * HandlerThread, so all state changes happen as messages on that thread. A save message writes a
 * record and schedules an upload. The upload message reads unsent rows, caps the batch by size,
 * groups it by reportId, decodes each row into ReportData and sends it as command 4061. The
 * network callback posts a result message that stamps and deletes sent rows, and a timeout message
 * frees the busy flag if no answer arrives within a minute.
 */
package com.tencent.mtd_sdk.report;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.util.SparseArray;

import com.tencent.mtd_sdk.callback.NetListener;
import com.tencent.mtd_sdk.config2.SdkConfig;
import com.tencent.mtd_sdk.jce.JceStruct;
import com.tencent.mtd_sdk.netservice.NetServiceImpl;
import com.tencent.mtd_sdk.network.JceCodec;
import com.tencent.mtd_sdk.network.NetService;
import com.tencent.mtd_sdk.network.NetTask;
import com.tencent.mtd_sdk.protocol.ReportData;
import com.tencent.mtd_sdk.protocol.ReportInfo;
import com.tencent.mtd_sdk.protocol.ReportInfoBatch;
import com.tencent.mtd_sdk.util.StrUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * description: 统一上报服务
 */
public class ReportManager {

    /**
     * Set to 1 while a request is in flight. While it is 1, new upload rounds are postponed
     * instead of running. It returns to 0 on a callback or a timeout.
     */
    public int reportState = 0;            // 0 : 当前空闲  1 : 当前正在上报
    /**
     * Unix time in seconds. It starts at 0, so the first round always passes the 60-second gate.
     * It is updated only on a successful send or when there was nothing to send.
     */
    public int lastReportTime = 0;             // 最近一次上报时间
    public Handler handler = null;             // handler对象
    public Context context = null;             // 上下文
    public NetListener netService;             // 网络服务
    public ReportDatabase database;             // 上报数据库
    /**
     * The last record accepted for saving, used only to skip an immediate exact repeat.
     */
    public ReportRecord lastRecord = null;

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    public volatile static ReportManager sInstance;

    /**
     * Throws on a null config. config.listener must be a NetServiceImpl, since the upload path
     * casts it to one.
     */
    public ReportManager(SdkConfig config) {
        if (config == null) {
            throw new RuntimeException("config can not be null");
        }
        this.context = config.context;
        this.netService = config.listener;
        // appKey is passed to the database, so each app key gets its own report store.
        this.database = new ReportDatabase(context, config.appKey);

        // This thread is started here and never stopped, so the instance and its thread last for
        // the life of the process.
        HandlerThread handlerThread = new HandlerThread("ReportService");
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        handler = new ReportHandler(looper);
        // Triggers a first upload attempt about 5 seconds after creation, with caller 1.
        handler.sendEmptyMessage(MSG_DEFAULT);
    }

    /**
     * Only the first call's config is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static ReportManager getInstance(SdkConfig config) {
        if (sInstance == null) {
            synchronized (ReportManager.class) {
                if (sInstance == null) {
                    sInstance = new ReportManager(config);
                }
            }
        }
        return sInstance;
    }

    /*
    * 消息码定义
    * */
    private static final int MSG_DEFAULT = 1;
    private static final int MSG_SAVE_REPORT_DATA = 2;
    private static final int MSG_SHARK_UNIFIED_REPORT = 4;
    private static final int MSG_SHARK_CALLBACK = 5;
    private static final int MSG_SHARK_DIED = 6;

    /**
     * Milliseconds. It is the timeout after which a request with no answer is cancelled.
     */
    private static final long REPORT_TIMEOUT = 60 * 1000;

    /**
     * Runs every message on the ReportService looper, which is why the fields are read and written
     * without locks on this path.
     */
    public class ReportHandler extends Handler {

        public ReportHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // Startup trigger: it only schedules the delayed upload.
                case MSG_DEFAULT:
                    startReport(ReportManager.this, 1);
                    break;
                case MSG_SAVE_REPORT_DATA: {
                    if (msg.obj != null) {
                        ReportRecord record = (ReportRecord) msg.obj;

                        // Duplicate check: same reportId and data equal ignoring case. Only the
                        // immediately preceding record is compared, so A, B, A saves all three.
                        if (!(lastRecord != null && lastRecord.reportId == record.reportId && lastRecord.reportData.equalsIgnoreCase(record.reportData))) {
                            // 存入数据库
                            lastRecord = record;
                            // lastRecord is set before this call, so a record whose save fails is
                            // still treated as a duplicate if it is sent again straight away.
                            boolean result = database.saveRecord(record);
                            if (result) {
                                StrUtil.log("调用统一上报|MSG_SAVE_REPORT_DATA|插入数据库成功，开始上报").append(record.toString());
                                // Caller 2 marks an upload triggered by a newly saved record.
                                startReport(ReportManager.this, 2);
                            } else {
                                StrUtil.log("调用统一上报|MSG_SAVE_REPORT_DATA|插入数据库失败").append(record.toString());
                            }
                        } else {
                            StrUtil.log("调用统一上报|MSG_SAVE_REPORT_DATA|插入数据库忽略和上一条重复").append(record.toString());
                        }
                    }
                }
                break;
                case MSG_SHARK_UNIFIED_REPORT: {
                    final int caller = msg.arg1;
                    new StringBuilder().append("调用统一上报|MSG_SHARK_UNIFIED_REPORT|开始上报, caller is ").append(caller);

                    // Seconds, cast to int. Both the minute gate and the reportTime later written
                    // to the database use this value.
                    final int date = (int) (System.currentTimeMillis() / 1000);
                    // 一分钟上报一次
                    int delta = Math.abs(date - lastReportTime);
                    // Example: a last success at 1000 and now 1030 gives a delta of 30, so the
                    // round is pushed back by another 5 seconds through startReport. At 1060 it
                    // runs, unless a request is still in flight.
                    if (delta >= 60 && reportState != 1) {
                        // 从数据库中批量取出数据
                        ArrayList<ReportRecord> sendList = new ArrayList<>();
                        boolean trimmed = false;
                        // Rows with rp_time 0 are unsent. At most 10000 are read per round.
                        Cursor cursor = database.getReadableDatabase().rawQuery("SELECT * FROM rp_tb where rp_time = 0 LIMIT 10000", null);
                        if (cursor != null) {
                            try {
                                // If reading a row throws, the rows read so far stay in sendList
                                // and the round goes on with them.
                                cursor.moveToFirst();
                                while (!cursor.isAfterLast()) {
                                    ReportRecord record = new ReportRecord();
                                    record.recordId = cursor.getInt(cursor.getColumnIndex("id"));
                                    record.reportId = cursor.getInt(cursor.getColumnIndex("rp_id"));
                                    record.reportTime = cursor.getLong(cursor.getColumnIndex("rp_time"));
                                    record.reportData = cursor.getString(cursor.getColumnIndex("rp_data"));
                                    sendList.add(record);
                                    cursor.moveToNext();
                                }
                            } catch (Exception e) {
                                // 读取出错时保留已取出的数据
                            } finally {
                                try {
                                    cursor.close();
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                }
                            }
                        }
                        if (sendList.size() > 0) {
                            Iterator<ReportRecord> iterator = sendList.iterator();
                            int totalLength = 0;
                            while (iterator.hasNext()) {
                                try {
                                    // 最大3M限制
                                    ReportRecord record = iterator.next();
                                    int length = record.reportData.getBytes().length;
                                    // Size cap of 3 MB (3145728 bytes) on the raw string bytes.
                                    // The first record is always kept, even when it is larger than
                                    // the cap. Example: 2 MB, 1.5 MB and 0.5 MB give keep 2, skip
                                    // 1.5 (3.5 > 3), and keep 0.5 (2.5).
                                    if (totalLength > 0 && (totalLength + length) > 3145728) {
                                        // Marks that rows were held back, so the callback starts
                                        // another round.
                                        trimmed = true;
                                        iterator.remove();
                                        continue;
                                    }
                                    totalLength += length;
                                } catch (Exception e) {
                                    StrUtil.log("调用统一上报|getSendList|组装上报协议转换错误：").append(e.getMessage());
                                }
                            }
                            StrUtil.log("调用统一上报|getSendList|sendList.size()=").append(sendList.size()).append(", totalLength=").append(totalLength);
                            for (ReportRecord record : sendList) {
                                record.toString();
                            }
                        }

                        if (sendList.size() > 0) {

                            // 通过reportId聚类数据, 并组装为CSReportInfoBatch
                            SparseArray<ArrayList<ReportRecord>> reportBusinessMap = new SparseArray<>();
                            // SparseArray keys are the reportIds. The put stores the new list on
                            // the first hit and is harmless afterwards.
                            for (ReportRecord record : sendList) {
                                ArrayList<ReportRecord> dataDBRecords = reportBusinessMap.get(record.reportId);
                                if (dataDBRecords == null) {
                                    dataDBRecords = new ArrayList<>();
                                }
                                dataDBRecords.add(record);
                                reportBusinessMap.put(record.reportId, dataDBRecords);
                            }
                            StrUtil.log("调用统一上报|MSG_SHARK_UNIFIED_REPORT|聚类后业务个数=").append(reportBusinessMap.size());

                            ReportInfoBatch reportInfoBatch = new ReportInfoBatch();
                            reportInfoBatch.infos = new ArrayList<>();
                            // One ReportInfo is made per distinct reportId, in SparseArray key
                            // order.
                            for (int i = 0; i < reportBusinessMap.size(); i++) {
                                ReportInfo reportInfo = new ReportInfo();
                                reportInfo.reportId = reportBusinessMap.keyAt(i);

                                reportInfo.data = new ArrayList<>();
                                ArrayList<ReportRecord> dataDBRecords = reportBusinessMap.valueAt(i);
                                new StringBuilder().append("调用统一上报|MSG_SHARK_UNIFIED_REPORT|----业务item ").append(i).
                                        append(", CSReportInfo.reportID is ").append(reportInfo.reportId).
                                        append(", record size is ").append(dataDBRecords.size()).append("----");

                                for (ReportRecord record : dataDBRecords) {
                                    try {
                                        // record 转为 RecordData
                                        byte[] decode = Base64.decode(record.reportData.getBytes(), Base64.DEFAULT);
                                        // Each row holds Base64 text of a JCE-encoded ReportData.
                                        // A row that fails to decode is logged and left out of
                                        // reportInfo.data.
                                        ReportData recordData = (ReportData) JceCodec.decode(decode, new ReportData(), false);
                                        reportInfo.data.add(recordData);
                                        new StringBuilder().append("调用统一上报|MSG_SHARK_UNIFIED_REPORT|record is ").append(recordData.toString());
                                    } catch (Exception e) {
                                        StrUtil.log("调用统一上报|MSG_SHARK_UNIFIED_REPORT|组装上报协议转换错误：").append(e.getMessage());
                                    }
                                }

                                // A reportId whose rows all failed to decode adds no entry to the
                                // batch.
                                if (reportInfo.data.size() > 0) {
                                    reportInfoBatch.infos.add(reportInfo);
                                }
                            }

                            // If nothing decoded, the else branch records the round as done, so
                            // the next one waits a full minute.
                            if (reportInfoBatch.infos.size() > 0) {
                                final ReportBatch task = new ReportBatch();
                                task.reportTime = date;
                                task.caller = caller;
                                task.trimmed = trimmed;
                                // The whole trimmed sendList travels with the task, so the
                                // callback stamps exactly these rows.
                                task.records = sendList;
                                // 进行上报
                                if (netService != null) {
                                    // Set before sending, so any trigger that arrives meanwhile is
                                    // deferred by the gate above.
                                    reportState = 1;

                                    for (ReportInfo reportInfo : reportInfoBatch.infos) {
                                        StringBuilder arrayString = new StringBuilder();
                                        for (ReportData reportData : reportInfo.data) {
                                            if (reportData != null) {
                                                reportData.appendTo(arrayString, 0);
                                            } else {
                                                arrayString.append("{null}");
                                            }
                                        }
                                        StrUtil.log("调用统一上报|组装的CSReportInfoBat数据，CSReportInfo.reportID is ").append(reportInfo.reportId).append(", data size is ").append(reportInfo.data.size()).append(", data is ").append(arrayString.toString());
                                    }

                                    // Requires netService to be a NetServiceImpl. isLargeData=true
                                    // selects mode bit 1, and the response struct is null.
                                    WeakReference<NetTask> weakTask = ((NetServiceImpl) netService).sendNetRequest2(4061,
                                            reportInfoBatch, null, true,
                                            new NetListener.ResponseCallback() {
                                                @Override
                                                public void onResult(int seqNo, int cmdId, int retCode, int dataRetCode, JceStruct rsp) {
                                                    // 清除超时消息
                                                    removeMessages(MSG_SHARK_DIED);
                                                    StringBuilder errorMessage = new StringBuilder();
                                                    errorMessage.append("调用统一上报|MSG_SHARK_UNIFIED_REPORT|上报结束")
                                                            .append("shark retCode").append("=").append(retCode)
                                                            .append("(0代表成功)").append(", dataRetCode=").append(dataRetCode)
                                                            .append(", GUID=").append(netService != null ? (((NetServiceImpl) netService).service == null ? null : ((NetService) ((NetServiceImpl) netService).service).getGuid()) : "empty");

                                                    // Only a zero retCode starts the minute gate again.
                                                    // After a failure, the next round is not held back
                                                    // by time.
                                                    if (retCode == 0) {
                                                        //成功才更新
                                                        lastReportTime = date;
                                                    }

                                                    // The callback's thread is not known here, so the
                                                    // result is handed to the handler thread as a
                                                    // message instead of being processed in place.
                                                    Message msg = Message.obtain();
                                                    msg.what = MSG_SHARK_CALLBACK;
                                                    msg.arg1 = retCode;
                                                    msg.obj = task;
                                                    sendMessage(msg);
                                                }
                                            });

                                    // 启动超时
                                    Message m = Message.obtain();
                                    // arg1 carries the round's timestamp for the timeout log, and
                                    // obj carries the weak task reference so it can be cancelled.
                                    m.what = MSG_SHARK_DIED;
                                    m.arg1 = date;
                                    m.obj = weakTask;
                                    sendMessageDelayed(m, REPORT_TIMEOUT);

                                } else {
                                    // With no network listener, the round is retried after 5
                                    // seconds with the same caller. reportState stays 0.
                                    Message m = Message.obtain();
                                    m.what = MSG_SHARK_UNIFIED_REPORT;
                                    m.arg1 = caller;
                                    handler.sendMessageDelayed(m, 5 * 1000);
                                }

                            } else {
                                // Counted as a completed round even though nothing was sent.
                                lastReportTime = date;
                                break;
                            }

                        } else {
                            // No unsent rows: the clock is advanced so that the next check is a
                            // minute away.
                            lastReportTime = date;
                            break;
                        }

                    } else {
                        // Gated or busy: the same round is rescheduled 5 seconds later with the
                        // original caller.
                        startReport(ReportManager.this, caller);
                        break;
                    }

                }
                break;

                case MSG_SHARK_CALLBACK:

                    StrUtil.log("调用统一上报|MSG_SHARK_CALLBACK|上报结束，msg.obj!=null?").append(msg.obj != null);
                    // Holds the result of one send. The task's rows are updated only when retCode
                    // is 0.
                    if (msg.obj == null) {
                        break;
                    }

                    ReportBatch task = (ReportBatch) msg.obj;
                    int retCode = msg.arg1;
                    int reportTime = task.reportTime;
                    int caller = task.caller;
                    final List<ReportRecord> records = task.records;

                    StringBuilder logs = new StringBuilder();
                    logs.append("调用统一上报|MSG_SHARK_CALLBACK|上报结束")
                            .append("，reportTime=").append(reportTime)
                            .append(", sendList.size()=").append(records != null ? records.size() : "null")
                            .append(", shark retCode").append("=").append(retCode).append(retCode == 0 ? "(上报成功)" : "(上报失败)")
                            .append(", GUID=").append(netService != null ? (((NetServiceImpl) netService).service == null ? null : ((NetService) ((NetServiceImpl) netService).service).getGuid()) : "empty")
                            .append(", task caller is ").append(caller);

                    // On failure the rows keep rp_time 0 and are picked up again by a later round.
                    if (retCode == 0 && records != null) {
                        for (ReportRecord record : records) {
                            record.reportTime = reportTime;
                            StrUtil.log("调用统一上报|MSG_SHARK_CALLBACK|上报结束，已上报record is ").append(record.toString());
                        }

                        // Writes the batch timestamp into each sent row so that the delete below
                        // can select it.
                        int result = database.updateRecords(records);
                        logs.delete(0, logs.length());
                        logs.append("调用统一上报|MSG_SHARK_CALLBACK|上报结束，更新已上报数据")
                                .append("result=").append(result > 0);

                        // Deletes every row already marked as sent, not only this batch, which
                        // keeps the table down to pending rows.
                        int result2 = database.getWritableDatabase().delete("rp_tb",
                                "rp_time != 0", null);
                        logs.delete(0, logs.length());
                        logs.append("调用统一上报|MSG_SHARK_CALLBACK|上报结束，清除已上报数据")
                                .append("result=").append(result2 > 0);
                    }

                    // Cleared for success and failure alike, so a new round can start.
                    reportState = 0;
                    // A batch of 200 or more, or one trimmed by the size cap, suggests more rows are
                    // waiting. Caller 3 triggers another round, which still waits for the minute
                    // gate after a success.
                    if (records != null && (records.size() >= 200 || task.trimmed)) {
                        startReport(ReportManager.this, 3);
                    }
                    break;
                case MSG_SHARK_DIED:
                    // Also clears any duplicate timeout still queued.
                    removeMessages(MSG_SHARK_DIED);
                    //上报超时
                    if (msg.obj != null) {
                        // 失败要取消
                        NetTask netTask = ((WeakReference<NetTask>) msg.obj).get();
                        // The task may already have been collected through the weak reference, in
                        // which case there is nothing to cancel.
                        if (netTask != null) {
                            netTask.cancel();
                        }
                    }
                    // Frees the busy flag. lastReportTime is unchanged, and the rows stay unsent
                    // for a later round.
                    reportState = 0;
                    StrUtil.log("调用统一上报|MSG_SHARK_DIED|上报超时，reprotTime=").append(msg.arg1);
                    break;
            }
        }
    }

    // 开始上报
    public static void startReport(ReportManager reportService, int caller) {
        new StringBuilder().append("调用统一上报|startReport|触发上报，caller is ").append(caller);
        // Drops any pending upload message first, so repeated triggers within 5 seconds merge into
        // one round that uses the latest caller. For example, callers 1 and then 2 within 5
        // seconds lead to a single round with caller 2.
        reportService.handler.removeMessages(MSG_SHARK_UNIFIED_REPORT);
        Message msg = Message.obtain();
        msg.what = MSG_SHARK_UNIFIED_REPORT;
        msg.arg1 = caller;
        reportService.handler.sendMessageDelayed(msg, 5 * 1000); // 延迟5s上报
    }

    /**
     * Carries one upload round from the send step to the callback message: the rows sent, the
     * trigger, the batch time in seconds, and whether rows were held back by the size cap.
     */
    public class ReportBatch {
        public List<ReportRecord> records;
        public int caller;
        public int reportTime;
        public boolean trimmed;
    }

}
