/*
 * Queues request batches, sends each one through a channel once the device has a guid and, where
 * tickets are enabled, a vid ticket, and turns channel results back into per-batch callbacks.
 * Callers queue batches with sendShark or asyncSendShark2, and the work handler drains the queue
 * into executor tasks. createSendBytes2 encodes, packs and encrypts each outgoing batch.
 * handleOnFinish2 decrypts and decodes replies, dispatches push and gift items, and completes the
 * matching batch through handleSharkSendFinish2. The waiting queue and the in-flight sendingMap
 * are touched by the handler thread, executor tasks and channel callbacks, and each is guarded by
 * its own monitor. In a process that is not the main channel, guid, ticket and vid needs are sent
 * to the main channel by broadcast instead of being handled locally.
 */
package com.tencent.mtd_sdk.network;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.Pair;

import com.tencent.mtd_sdk.common.AppUtil;
import com.tencent.mtd_sdk.common.JceCodec;
import com.tencent.mtd_sdk.common.OpenIdCallback;
import com.tencent.mtd_sdk.common.OpenIdGuard;
import com.tencent.mtd_sdk.common.SecretKey;
import com.tencent.mtd_sdk.common.VidInfoHelper;
import com.tencent.mtd_sdk.guard.OpenIdGuardImpl;
import com.tencent.mtd_sdk.guid.PushRefreshGuid;
import com.tencent.mtd_sdk.hiplist.HipListPush;
import com.tencent.mtd_sdk.hiplist.HipListResult;
import com.tencent.mtd_sdk.shark.SharkFin;
import com.tencent.mtd_sdk.shark.VidTicket;
import com.tencent.mtd_sdk.text.StrUtil;
import com.tencent.mtd_sdk.util.RetCodeUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;

/**
 * Acts as the channel listener and passes itself to SharkChannel. Most private methods have a
 * static wrapper further down that takes the instance as its first argument, so helper classes
 * given this instance (GuidRegCallback, TicketRegCallback, SubmitSharkTask, VidFetchTask) can
 * reach them.
 */
public class SharkNetwork implements Channel.ChannelListener {
    private static final String TAG = "SharkNetwork";

    // messages of the work handler
    private static final int MSG_SEND_REG_SHARK = 0;
    /**
     * Message codes handled by the switch in WorkHandler. MSG_SHARK_SEND drains the waiting queue.
     * The REG codes start registration in this process. The MAINCHANNEL codes only broadcast a
     * request to the main-channel process. The CHECK_UPDATE codes run deferred or forced
     * refreshes.
     */
    private static final int MSG_SHARK_SEND = 1;
    private static final int MSG_SHARK_REG_TICKET = 2;
    private static final int MSG_SHARK_REG_GUID = 3;
    private static final int MSG_CHECK_UPDATE_GUID = 4;
    private static final int MSG_CHECK_UPDATE_TICKET = 5;
    private static final int MSG_REQUEST_MAINCHANNEL_REG_GUID = 6;
    private static final int MSG_REQUEST_MAINCHANNEL_REG_TICKET = 7;
    private static final int MSG_REQUEST_MAINCHANNEL_GET_VID = 8;
    private static final int MSG_CHECK_UPDATE = 10;
    private static final int MSG_FAILED_TASK_RETRY = 11;

    // arg1 of MSG_SEND_REG_SHARK
    private static final int ARG_GUID_SEND = 2;
    /**
     * arg1 for MSG_SEND_REG_SHARK selects guidSend or ticketSend. The same value, boxed by
     * Integer.valueOf, is also the message obj, so removeMessages(what, obj) can find earlier
     * copies of the same kind.
     */
    private static final int ARG_TICKET_SEND = 3;

    // message of the main handler
    private static final int MSG_SASHIMI_TIMEOUT = 1;

    private Context context;
    private PushHolder pushHolder;
    private PushDispatcher pushDispatcher;
    /**
     * The guid and ticket managers are both built with this instance and report back through its
     * public methods, such as onGuidInfoChange and onVidInfoChange2.
     */
    private VidInfoUtil guidManager;
    private VidManager ticketManager;
    private SecretKeyManager secretKeyManager;
    private SharkChannel sharkChannel;
    private WorkHandler workHandler;
    /**
     * Used only for MSG_SASHIMI_TIMEOUT, whose obj is the SharkSend being timed. It shares
     * config's looper with workHandler.
     */
    private Handler mainHandler;
    private String processTag;
    /**
     * Latest ticket registration batch, replaced by each sendTicketRequest. It is kept outside the
     * queues so that findSharkSend can still match its response by sharkSeq.
     */
    private SharkSend ticketSend = null;
    /**
     * The registering flag and start time make a second MSG_SHARK_REG_TICKET task return at once
     * while one is running, unless RetCodeUtil.withinSeconds with the start time and 3 returns
     * true. The flag is cleared in the result callback.
     */
    private boolean ticketRegistering = false;
    private long ticketRegStartTime = 0;
    private boolean guidRegistering = false;
    private long guidRegStartTime = 0;
    /**
     * Holds batches that have been accepted but not yet submitted. Every access synchronizes on
     * the list itself. MSG_SHARK_SEND empties it. Key-expiry retries add back to it, and
     * registration failures empty it through handleBatchError2.
     */
    private ArrayList<SharkSend> waitingQueue = new ArrayList<>();
    /**
     * Holds in-flight batches keyed by sharkSeq, guarded by its own monitor. Insertion order is
     * kept, so handleBatchError2 fails batches oldest first. Completion, timeout, retry and batch
     * error all remove entries. checkTimeout uses the result of its removal to skip batches that
     * have already finished.
     */
    private LinkedHashMap<Integer, SharkSend> sendingMap = new LinkedHashMap<>();
    public OpenIdRequester config;
    private ExecutorService executor;
    /**
     * Last fin attached to a TCP send. createSendBytes2 compares each newly built fin against it
     * to decide whether a TCP packet must carry one again.
     */
    private SharkFin sharkFin;
    /**
     * Set when any reply item has retCode 3. Cleared whenever a fin is attached. While set, the
     * next TCP packet carries a fin even if the fin has not changed.
     */
    private boolean needSharkFin = false;

    /**
     * Latest guid registration batch, replaced by each sendGuidRequest. Like ticketSend,
     * findSharkSend checks it before sendingMap.
     */
    private SharkSend guidSend = null;
    /**
     * Stays true until the first broadcast request for a guid (or, in the next field, a ticket)
     * from a non-main process. That first request is posted with no delay; later ones wait 2000
     * ms.
     */
    private boolean firstGuidRequest = true;
    private boolean firstTicketRequest = true;

    /**
     * Runs on config's looper and carries the queue, registration and IPC steps one message at a
     * time. Registration and sending are handed to the executor, and their results come back as
     * new messages to this handler.
     */
    public class WorkHandler extends BaseWorkHandler {
        public WorkHandler(Looper looper) {
            super(looper, TAG + "-WorkHandler");
        }

        @Override
        public void handleWorkMessage(Message msg) {
            switch (msg.what) {
                case MSG_SEND_REG_SHARK: {
                    // Drops queued copies with the same obj. Handler compares obj by identity, and
                    // this works because Integer.valueOf returns cached instances for small
                    // values, so every MSG_SEND_REG_SHARK of one kind carries the same object.
                    workHandler.removeMessages(MSG_SEND_REG_SHARK, msg.obj);
                    // Reads guidSend or ticketSend at handling time, so if the request was
                    // replaced after posting, the newest batch is sent. These batches go straight
                    // to submission: the guid and ticket checks in MSG_SHARK_SEND would otherwise
                    // hold back the very request that obtains them.
                    if (guidSend != null && msg.arg1 == ARG_GUID_SEND) {
                        submitSharkSend2(guidSend);
                    } else if (ticketSend != null && msg.arg1 == ARG_TICKET_SEND) {
                        submitSharkSend2(ticketSend);
                    }
                    break;
                }
                case MSG_SHARK_SEND: {
                    Logger.info(TAG, "MSG_SHARK_SEND");
                    // Removes pending drain messages. This single pass takes the whole queue, so
                    // the duplicates posted by repeated asyncSendShark2 calls would find nothing
                    // to do.
                    workHandler.removeMessages(MSG_SHARK_SEND);
                    // While the guid is missing, the queue is left as it is and a guid is
                    // requested. A successful registration posts MSG_SHARK_SEND again, which
                    // resumes the drain. The guid is checked before the ticket, so a device
                    // missing both asks only for the guid first.
                    if (guidManager.isGuidMissing()) {
                        Logger.warn(TAG, "[shark_guid] MSG_SHARK_SEND, without guid, handleOnNeedGuid()");
                        handleOnNeedGuid(SharkNetwork.this);
                        return;
                    }
                    if (ticketManager.isEnabled() && ticketManager.isTicketMissing()) {
                        Logger.warn(TAG, "[shark_vid] MSG_SHARK_SEND, without vid ticket, handleOnNeedVidTicket()");
                        handleOnNeedVidTicket(SharkNetwork.this);
                        return;
                    }
                    ArrayList<SharkSend> list;
                    synchronized (waitingQueue) {
                        if (waitingQueue.size() <= 0) {
                            return;
                        }
                        // Copies and clears the queue under the lock, then submits outside it.
                        // asyncSendShark2 callers are not held up by submission, and batches
                        // queued in the meantime wait for the next MSG_SHARK_SEND.
                        list = (ArrayList<SharkSend>) waitingQueue.clone();
                        waitingQueue.clear();
                    }

                    for (SharkSend sharkSend : list) {
                        if (sharkSend == null) {
                            continue;
                        }

                        if (sharkSend.isHello) {
                            submitSharkSend(SharkNetwork.this, false, sharkSend);
                        } else {
                            submitSharkSend(SharkNetwork.this, true, sharkSend);
                        }
                    }
                    break;
                }
                case MSG_SHARK_REG_GUID:
                    Logger.info(TAG, "[shark_guid_d]handle MSG_SHARK_REG_GUID");
                    executor.submit(new Task() {
                        @Override
                        public void run() {
                            try {
                                if (guidRegistering) {
                                    // Registration is skipped while another is marked as running,
                                    // unless withinSeconds with the start time and 3 returns true.
                                    // The flag and time are set before fetchGuid and cleared in
                                    // the result callback or in the catch block.
                                    boolean diff60s = RetCodeUtil.withinSeconds(System.currentTimeMillis(), guidRegStartTime, 3);
                                    if (!diff60s) {
                                        Logger.warn(TAG, "[shark_guid_d]registering guid, ignore, millis since start reg: " + (System.currentTimeMillis() - guidRegStartTime));
                                        return;
                                    }
                                }
                                guidRegistering = true;
                                guidRegStartTime = System.currentTimeMillis();
                                guidManager.fetchGuid(new VidInfoUtil.GuidCallback() {
                                    public void onResult(int channel, int retCode, int errorCode, String guid) {
                                        // Converts errorCode, clears the flag and broadcasts the
                                        // converted code and guid with vidSeed.
                                        // onGuidRegisterResult2 then either resumes the drain or
                                        // fails every in-flight and waiting batch. The receive
                                        // report and finishReport follow.
                                        int err = RetCodeUtil.convertRetCode(errorCode);
                                        StrUtil.log("[shark_guid_d]onGuidFinish(), send broadcast, retCode: ", err, TAG);
                                        guidRegistering = false;
                                        VidInfoUtil.sendGuidBroadcast(context, config.info.vidSeed, err, guid);
                                        onGuidRegisterResult2(err);
                                        config.getReporter().reportRecvState(TAG, retCode, channel, 62, err, null);
                                        config.getReporter().finishReport(channel, true);
                                    }
                                });
                            } catch (Exception e) {
                                // An exception from fetchGuid ends the same way as a failed
                                // result, with a fixed code. The flag is cleared and waiting
                                // batches are failed rather than left in the queue.
                                Logger.error(TAG, "[shark_e][shark_guid]register guid exception: " + e, e);
                                guidRegistering = false;
                                VidInfoUtil.sendGuidBroadcast(context, config.info.vidSeed, -20000014, null);
                                onGuidRegisterResult2(-20000014);
                            }
                        }
                    });
                    break;
                case MSG_SHARK_REG_TICKET:
                    Logger.debug(TAG, "[shark_vid]handle MSG_SHARK_REG_TICKET");
                    executor.submit(new Task() {
                        @Override
                        public void run() {

                            if (ticketRegistering) {
                                boolean diff60s = RetCodeUtil.withinSeconds(System.currentTimeMillis(), ticketRegStartTime, 3);
                                if (!diff60s) {
                                    Logger.warn(TAG, StrUtil.start("[shark_vid]registering ticket, ignore, millis since start reg: ").append(System.currentTimeMillis() - ticketRegStartTime).toString());
                                    return;
                                }

                            }
                            ticketRegistering = true;
                            ticketRegStartTime = System.currentTimeMillis();

                            ticketManager.registerTicket2(new VidManager.TicketCallback() {
                                @Override
                                public void onResult(int channel, int retCode, int errorCode, String ticket) {
                                    // ticketManager.onTicketFinish turns the raw channel and codes
                                    // into one result. The flag is cleared before
                                    // onTicketRegisterResult2 resumes the drain or fails the
                                    // queue.
                                    int err = ticketManager.onTicketFinish(channel, retCode, errorCode, ticket);
                                    ticketRegistering = false;
                                    onTicketRegisterResult2(err);
                                }
                            });
                        }
                    });
                    break;
                case MSG_REQUEST_MAINCHANNEL_REG_GUID:
                    // Non-main processes do not register here. They broadcast a request tagged
                    // with vidSeed and receive the result through the callback set in
                    // handleOnNeedGuid or handleOnNeedVidTicket.
                    VidInfoUtil.sendGetGuidRequest(context, config.info.vidSeed);
                    break;
                case MSG_REQUEST_MAINCHANNEL_REG_TICKET:
                    VidManager.sendRegisterTicketBroadcast(context, config.info.vidSeed);
                    break;
                case MSG_REQUEST_MAINCHANNEL_GET_VID: {
                    Context appContext = context;
                    String vidSeed = config.info.vidSeed;
                    try {
                        Logger.info("VidManagerV2", "[shark_vid][shark_ipc]requestMainChannelRegisterTicket()");
                        // The action is built from this app's package name. The intent is limited
                        // to that package and to AppUtil's broadcast permission, and it carries
                        // vidSeed as an extra. Any failure is only logged.
                        String action = String.format("action.get.vid:%s", appContext.getPackageName());
                        Intent intent = new Intent(action);
                        intent.setPackage(appContext.getPackageName());
                        intent.putExtra("k.s.p", vidSeed);
                        appContext.sendBroadcast(intent, AppUtil.getBroadcastPermission());
                    } catch (Throwable e) {
                        Logger.error("VidManagerV2", "[shark_e][shark_vid][shark_ipc]requestMainChannelRegisterTicket(): " + e, e);
                    }
                    break;
                }
                case MSG_CHECK_UPDATE_GUID:
                    executor.submit(new Task() {
                        @Override
                        public void run() {
                            Logger.info(TAG, "[shark_guid]deal msg: MSG_CHECK_UPDATE_GUID");
                            // Forced guid and ticket checks run on the executor. They arrive here
                            // one second after onGuidInfoChange or onVidInfoChange2.
                            guidManager.updateGuid(true, null);
                        }
                    });
                    break;
                case MSG_CHECK_UPDATE_TICKET:
                    executor.submit(new Task() {
                        @Override
                        public void run() {
                            Logger.info(TAG, "[shark_vid]deal msg: MSG_CHECK_UPDATE_TICKET");
                            ticketManager.getTicketInfoIfShouldUpdate2(true, false);
                        }
                    });
                    break;
                case MSG_CHECK_UPDATE:
                    Logger.debug(TAG, "[shark_guid][shark_vid]deal msg: MSG_CHECK_UPDATE");
                    // checkUpdate runs on this handler thread itself, not on the executor,
                    // including its storage reads and writes.
                    checkUpdate(SharkNetwork.this);
                    break;
                case MSG_FAILED_TASK_RETRY: {
                    final SharkSend sharkSend = (SharkSend) msg.obj;
                    if (sharkSend != null) {
                        synchronized (sendingMap) {
                            // Key-expiry retry, posted by handleOnFinish2 100 ms after the
                            // failure. The batch leaves sendingMap and rejoins the waiting queue,
                            // and createSendBytes2 picks its key again when it is resent.
                            // retryCount was raised before posting, so a second expiry fails the
                            // batch.
                            sendingMap.remove(sharkSend.sharkSeq);
                        }
                        synchronized (waitingQueue) {
                            waitingQueue.add(sharkSend);
                        }
                        Logger.verbose(TAG, "[shark_w][secret_key]密钥过期，将任务放回等待队列重发一次！sharkSeq: " + sharkSend.sharkSeq);
                        // send shark
                        workHandler.sendEmptyMessage(MSG_SHARK_SEND);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    private void checkTimeout(final SharkSend sharkSend) {
        if (sharkSend == null) {
            return;
        }
        StrUtil.log(StrUtil.start("onTimeout(), will check timeout for sharkSend with seqNoTag: "), sharkSend.sharkSeq, TAG);
        // Cancels any other pending timeout message for this batch. On TaskRunner, the batch is
        // finished only if it was still in sendingMap; a batch that already completed is left
        // alone. The code is -21050000 if the data had been sent and -21000020 if not.
        mainHandler.removeMessages(MSG_SASHIMI_TIMEOUT, sharkSend);
        Task task = new Task() {
            @Override
            public void run() {
                SharkSend removed = removeSendingBySeqNo2(sharkSend.sharkSeq);
                if (removed == null) {
                    return;
                } else {
                    Logger.info(TAG, StrUtil.start("onTimeout(), sharkSend.seqNoTag: ").append(sharkSend.sharkSeq).append(" isSent: ").append(sharkSend.isSent).toString());
                    int retCode = removed.isSent ? -21050000 : -21000020;
                    handleSharkSendFinish2(sharkSend.isTcpSend, removed, retCode, 0, null);
                }

            }
        };
        TaskRunner.getInstance().execute(task);
    }

    /**
     * Empty marker types. Where used, the values passed for them are cast to PushRegistrar (and
     * the status reporter to IpListStatusReporter), so the objects passed in must implement those
     * types.
     */
    public interface ChannelBridge {}

    public interface ShakeSink {}

    public interface PushHolder {}

    public interface PushDispatcher {}

    /**
     * Called through handleSharkSendFinish2 when a batch ends. scSashimis is null on every error
     * path and for a one-byte acknowledgement. On a decoded reply it holds the items that were not
     * push items.
     */
    public interface SendCallback {
        void onSendFinish(boolean isTcpChannel,
                          int retCode, int adapterRetCode,
                          ArrayList<VidSashimiResponse> scSashimis);
    }

    private OpenIdGuard deviceInfo;
    /**
     * Failure hook given to SharkChannel. A send that fails inside the channel finishes its batch
     * with the channel's code and adapter code 0.
     */
    private SharkChannel.FailCallback
            pushCallback = new SharkChannel.FailCallback() {
        @Override
        public void onSendFailed(boolean isTcpChannel, int code, SharkSend sharkSend) {
            Logger.error(TAG, "[shark_e]onSendFailed(), isTcpChannel: " + isTcpChannel + " retCode: " + code + (sharkSend != null ? StrUtil.start(" sharkSeq: ").append(sharkSend.sharkSeq).toString() : "sharkSend == null"));
            handleSharkSendFinish2(isTcpChannel, sharkSend, code, 0, null);
        }
    };

    /**
     * Builds the managers, executor and channel, registers push handlers when config asks for
     * them, and creates both handlers last on config's looper. Nothing that posts to workHandler
     * or mainHandler may run before the constructor returns, because both are null until then.
     */
    public SharkNetwork(Context context,
                        OpenIdGuard deviceInfo,
                        PushHolder pushHolder,
                        PushDispatcher pushDispatcher,
                        ChannelBridge bridge,
                        OpenIdRequester config) {
        Logger.info(TAG, "[shark_init]SharkNetwork()");
        this.context = context;
        this.deviceInfo = deviceInfo;
        this.pushHolder = pushHolder;
        this.pushDispatcher = pushDispatcher;
        this.config = config;
        // appId is used as the business id for both the guid manager and the channel.
        int buzId = config.info.appId;
        secretKeyManager = new SecretKeyManager(this);
        this.guidManager = new VidInfoUtil(context, this, buzId);
        this.ticketManager = new VidManager(this);
        this.executor = ExecutorFactory.create(TAG + "-SharkRunPool");
        sharkChannel = new SharkChannel(context, deviceInfo, buzId, pushCallback, this, bridge, this
        );
        // With isRegisterPush set, the hip list push is registered in every process, while the
        // guid-refresh push and ticketManager's push are registered only in the main channel.
        // bridge must be a PushRegistrar here.
        if (this.config.info.isRegisterPush) {

            PushListener listener = new PushListener(this);
            this.config.info.pushMonitor.markPushRegistered();
            HipListPush hipListPush = new HipListPush();
            PushRegistrar registrar = (PushRegistrar) bridge;
            registrar.registerPush(0L, 10155, hipListPush, 0, listener, false);
            if (this.config.info.isMainChannel) {
                registrar.registerPush(0L, 15081, new PushRefreshGuid(), 0, listener, false);
            }
            Logger.info(TAG, "[ip_list][shark_guid_p]registerSharkPush, for: " + 10155 + "," + 15081);
            if (this.config.info.isMainChannel) {
                ticketManager.registerSharkPush(bridge);
            }
        }
        this.workHandler = new WorkHandler(this.config.getLooper());
        this.mainHandler = new Handler(this.config.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The message obj is the SharkSend, which checkTimeout also passes to
                // removeMessages to drop duplicate timeouts for that batch.
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_SASHIMI_TIMEOUT:
                        checkTimeout((SharkSend) msg.obj);
                        break;
                }
            }
        };
    }

    public void onVidInfoChange2() {
        Logger.info(TAG, "[shark_vid] onVidInfoChange(), send msg: MSG_CHECK_UPDATE_TICKET in 1s");
        // Debounces change notices. Each call cancels the pending check and restarts the
        // one-second delay, so a burst of changes ends in one update. onGuidInfoChange does the
        // same for the guid.
        workHandler.removeMessages(MSG_CHECK_UPDATE_TICKET);
        workHandler.sendEmptyMessageDelayed(MSG_CHECK_UPDATE_TICKET, 1000L);
    }

    public void onGuidInfoChange() {
        Logger.info(TAG, "[shark_guid] onGuidInfoChange(), send msg: MSG_CHECK_UPDATE_GUID in 1s");
        workHandler.removeMessages(MSG_CHECK_UPDATE_GUID);
        workHandler.sendEmptyMessageDelayed(MSG_CHECK_UPDATE_GUID, 1000L);
    }

    public void refreshGuid() {
        Logger.info(TAG, "[shark_guid]refreshGuid()");
        guidManager.refresh();
    }

    public void refreshTicket2() {
        Logger.info(TAG, "[secret_key]refreshTicket()");
        ticketManager.refresh();
    }

    public String getGuid() {
        return guidManager.getGuid();
    }

    /**
     * Replaces any queued MSG_SHARK_REG_GUID, so back-to-back calls lead to one registration pass.
     * The running flag inside the task covers a pass that has already started.
     */
    public void requestRegisterGuid() {
        workHandler.removeMessages(MSG_SHARK_REG_GUID);
        workHandler.sendEmptyMessage(MSG_SHARK_REG_GUID);
    }

    public void requestRegisterTicket() {
        workHandler.removeMessages(MSG_SHARK_REG_TICKET);
        workHandler.sendEmptyMessage(MSG_SHARK_REG_TICKET);
    }

    /**
     * Reports status 23 for every waiting batch. A non-main process registers a GuidRegCallback
     * with pushHolder, if set, and schedules a broadcast to the main channel. The main channel
     * registers locally through requestRegisterGuid.
     */
    public static void handleOnNeedGuid(SharkNetwork thiz) {
        thiz.reportWaitingStatus(23);
        if (!thiz.config.info.isMainChannel) {
            Logger.info(TAG, "[shark_guid][shark_ipc] handleOnNeedGuid(), !isSendProcess, regGuidCallback() & requestMainChannelRegisterGuid()");
            GuidRegCallback callback = new GuidRegCallback(thiz);
            PushHolder holder = thiz.pushHolder;
            if (holder != null) {
                ((PushRegistrar) holder).regGuidCallback(callback);
            }
            // The first request goes out at once. Each later call replaces the pending message and
            // restarts a 2000 ms wait, so requests repeated within two seconds keep pushing the
            // broadcast back.
            long time = 2 * 1000;
            if (thiz.firstGuidRequest) {
                thiz.firstGuidRequest = false;
                time = 0;
            }
            thiz.workHandler.removeMessages(MSG_REQUEST_MAINCHANNEL_REG_GUID);
            thiz.workHandler.sendEmptyMessageDelayed(MSG_REQUEST_MAINCHANNEL_REG_GUID, time);
            Logger.info(TAG,
                    "[shark_guid][shark_ipc] handleOnNeedGuid(), " +
                            "!isSendProcess, send MSG_REQUEST_MAINCHANNEL_REG_GUID, delay: " +
                            time);
        } else {
            thiz.requestRegisterGuid();
        }
    }

    /**
     * Does the same as handleOnNeedGuid for the vid ticket, with status 25, its own first-request
     * flag and MSG_REQUEST_MAINCHANNEL_REG_TICKET.
     */
    public static void handleOnNeedVidTicket(SharkNetwork thiz) {
        thiz.reportWaitingStatus(25);
        if (!thiz.config.info.isMainChannel) {
            Logger.info(TAG, "[shark_vid][shark_ipc] handleOnNeedVidTicket(), !isSendProcess, regTicketCallback() & requestSendProcessRegisterVidTicket()");
            TicketRegCallback callback = new TicketRegCallback(thiz);
            PushHolder holder = thiz.pushHolder;
            if (holder != null) {
                ((PushRegistrar) holder).regTicketCallback(callback);
            }
            long time = 2 * 1000;
            if (thiz.firstTicketRequest) {
                thiz.firstTicketRequest = false;
                time = 0;
            }
            thiz.workHandler.removeMessages(MSG_REQUEST_MAINCHANNEL_REG_TICKET);
            thiz.workHandler.sendEmptyMessageDelayed(MSG_REQUEST_MAINCHANNEL_REG_TICKET, time);
            Logger.info(TAG,
                    "[shark_vid][shark_ipc] handleOnNeedVidTicket(), " +
                            "!isSendProcess, send MSG_REQUEST_MAINCHANNEL_REG_TICKET, delay: " +
                            time);
        } else {
            thiz.requestRegisterTicket();
        }
    }

    /**
     * Main channel only. A ticket registration starts at once when ticketManager is not enabled,
     * and MSG_CHECK_UPDATE is scheduled 3 s later, replacing any pending one.
     */
    public void onInitFinish2() {
        Logger.info(TAG, "[shark_init][shark_guid][shark_vid]onInitFinish()");
        if (!ticketManager.isEnabled()) {
            if (this.config.info.isMainChannel) {
                this.requestRegisterTicket();
            }
        }
        if (this.config.info.isMainChannel) {
            this.workHandler.removeMessages(MSG_CHECK_UPDATE);
            this.workHandler.sendEmptyMessageDelayed(MSG_CHECK_UPDATE, 3000L);
            Logger.debug(TAG, "[shark_vid][shark_guid]triggerCheckUpdate(), send msg: MSG_CHECK_UPDATE in 3s");
        }
    }


    public Channel getKeyManager() {
        return sharkChannel.getChannel();
    }

    public static WorkHandler getWorkHandler(SharkNetwork sharkNetwork) {
        return sharkNetwork.workHandler;
    }

    public void getVidAsync() {
        OpenIdCallback callback = new OpenIdCallback() {
            @Override
            public void onResult(int retCode, String vid) {

            }
        };
        // A non-main process registers the callback with pushHolder and broadcasts a get-vid
        // request. The main channel fetches directly through ticketManager, with a VidFetchTask
        // wrapping the same callback.
        if (!this.config.info.isMainChannel) {
            Logger.info(TAG, "[shark_vid][shark_ipc] getVidAsyn(), !isMainChannel, regVidCallback() & requestMainChannelGetVid()");
            if (pushHolder != null) {
                ((PushRegistrar) pushHolder).regVidCallback(callback);
            }
            this.workHandler.removeMessages(MSG_REQUEST_MAINCHANNEL_GET_VID);
            this.workHandler.sendEmptyMessage(MSG_REQUEST_MAINCHANNEL_GET_VID);
            Logger.info(TAG, "[shark_vid][shark_ipc] getVidAsyn(), !isMainChannel, send MSG_REQUEST_MAINCHANNEL_GET_VID");
        } else {
            this.ticketManager.getOpenId2(new VidFetchTask(this, callback), deviceInfo, this.config);
        }
    }

    private SharkFin buildSharkFin(Context context,
                                   boolean isGuid,
                                   SecretKey secretKey,
                                   String guid,
                                   OpenIdGuard deviceInfo,
                                   int sharkType) {
        if (deviceInfo == null) {
            return null;
        }

        // Returns null without deviceInfo. createSendBytes2 then stores and compares that null as
        // the fin.
        SharkFin sharkFin = new SharkFin();

        // Guid registrations and sends without a key get an empty keyId. Other sends get the id of
        // the key they will be encrypted with.
        sharkFin.keyId = isGuid || secretKey == null ? "" : secretKey.keyId;
        OpenIdGuardImpl guardImpl = (OpenIdGuardImpl) deviceInfo;

        sharkFin.buildNo = 10000;
        sharkFin.apn = NetUtil.getApn(context);
        // NetworkState.update is called only when NetworkState is not yet marked inited. Otherwise
        // the cached netType is used.
        if (!NetworkState.inited) {
            NetworkState.inited = false;
            NetworkState.update(context);
        }
        // Network types 1 to 16 are copied unchanged. Any other value, for example 0 or 17, is
        // sent as 0.
        if (NetworkState.netType == 1) {
            sharkFin.netType = 1;
        } else if (NetworkState.netType == 4) {
            sharkFin.netType = 4;
        } else if (NetworkState.netType == 2) {
            sharkFin.netType = 2;
        } else if (NetworkState.netType == 3) {
            sharkFin.netType = 3;
        } else if (NetworkState.netType == 5) {
            sharkFin.netType = 5;
        } else if (NetworkState.netType == 6) {
            sharkFin.netType = 6;
        } else if (NetworkState.netType == 9) {
            sharkFin.netType = 9;
        } else if (NetworkState.netType == 10) {
            sharkFin.netType = 10;
        } else if (NetworkState.netType == 7) {
            sharkFin.netType = 7;
        } else if (NetworkState.netType == 8) {
            sharkFin.netType = 8;
        } else if (NetworkState.netType == 11) {
            sharkFin.netType = 11;
        } else if (NetworkState.netType == 12) {
            sharkFin.netType = 12;
        } else if (NetworkState.netType == 13) {
            sharkFin.netType = 13;
        } else if (NetworkState.netType == 14) {
            sharkFin.netType = 14;
        } else if (NetworkState.netType == 15) {
            sharkFin.netType = 15;
        } else if (NetworkState.netType == 16) {
            sharkFin.netType = 16;
        } else {
            sharkFin.netType = 0;
        }
        sharkFin.authType = -1;

        sharkFin.guid = guid;
        sharkFin.accountId = 0;
        sharkFin.bootType = 0;
        sharkFin.wsGuid = null;
        // The ticket is read from ticketManager on every build, so a new ticket makes the next fin
        // differ from the stored one.
        sharkFin.vidTicket = ticketManager.getVidBase();
        // processTag is computed once per instance: with sharkType 0 and pid 1234 it is "b1234",
        // with any other type "f1234". Later builds keep the first value even if sharkType
        // changes.
        if (processTag == null) {
            processTag = (sharkType == 0 ? "b" : "f") + Process.myPid();
        }
        sharkFin.ext1 = processTag;
        return sharkFin;
    }

    public void asyncSendShark2(SharkSend sharkSend) {
        // Batches with no requests are dropped without a callback.
        if (sharkSend == null || sharkSend.csSashimis == null || sharkSend.csSashimis.size() <= 0) {
            return;
        }
        synchronized (waitingQueue) {
            waitingQueue.add(sharkSend);
            Logger.info(TAG, "asyncSendShark() mSharkQueueWaiting.size(): " + waitingQueue.size());
        }
        for (VidSashimiRequest sashimiRequest : sharkSend.csSashimis) {
            if (sashimiRequest == null) {
                continue;
            }
            // Reports status 20 for each request once it is queued. The drain message posted next
            // may merge with others already pending.
            config.getReporter().reportSendState(TAG, sashimiRequest.cmd, sashimiRequest.seqNo, 20, 0, null);
        }

        workHandler.sendEmptyMessage(MSG_SHARK_SEND);
    }

    public void sendShark(boolean isTcpChannel, int adapterRetCode, long pushId, ArrayList<VidSashimiRequest> list, SendCallback sendCallback) {
        // Wraps the requests in a new SharkSend, which takes a fresh sharkSeq from
        // SharkIdGenerator.
        SharkSend sharkSend = new SharkSend(adapterRetCode, false, false, false, pushId, list, sendCallback, 0);
        sharkSend.isTcpChannel = isTcpChannel;
        asyncSendShark2(sharkSend);
        // In the main channel, sending also asks for a non-forced guid update. A request with cmd
        // 2 anywhere in the list turns that off.
        boolean needTrigger = config.info.isMainChannel;
        for (VidSashimiRequest env : list) {
            if (env.cmd == 2) {
                Logger.warn(TAG, "[shark_guid_k] asyncSendShark(), donot trigger update guid for already exist in csSashimis!");
                needTrigger = false;
            }
        }
        if (needTrigger) {
            guidManager.updateGuid(false, null);
        }
    }

    private void handleOnFinish2(
            boolean isTcpChannel, int err,
            byte[] inputRespData,
            SharkSend sharkSend) {
        Logger.info(TAG, StrUtil.start("handleOnFinish(), isTcpChannel: ").append(isTcpChannel).
                append(", retCode: ").append(err).toString());

        // A nonzero channel result fails the given batch or, when there is none, every in-flight
        // batch. The waiting queue is kept.
        if (err != 0) {
            Logger.warn(TAG, "[shark_w]handleOnFinish(), retCode: " + err + ", callback for sharkSeq: "
                    + (sharkSend != null ? StrUtil.start("").append(sharkSend.sharkSeq).toString() : "null"));
            if (sharkSend != null) {
                handleSharkSendFinish2(isTcpChannel, sharkSend, err, 0, null);
            } else {
                handleBatchError2(isTcpChannel, err, false);
            }
            return;
        }

        if (inputRespData != null && inputRespData.length != 0) {
            StrUtil.log(StrUtil.start("[shark_resp]handleOnFinish(), respData.length(bytes of " +
                    "SCSharkSkin): "), inputRespData.length, TAG);

            // A single byte is an acknowledgement, not a skin. It is consumed here whether or not
            // it maps to a batch.
            if (this.handleSingleByteResp(inputRespData)) {
                return;
            }

            // realErrorCode keeps the first failure in the decode chain: -2300 skin decode failed,
            // -2200 no head, a nonzero skinCode as is, -2000 invalid returned secret, -1900 no key
            // for a non-push reply, -2100 empty body, -600 decrypt failed, -2400 body decode
            // failed, -2500 any exception.
            int realErrorCode = 0;
            boolean isKeyExpired = false;
            SharkRespBody scSharkDecode = null;
            SharkSend tmpSharkSend = null;
            int refSeqNo = -1;
            try {
                /** ********************* 用JCE解析出SCSharkSkin ********************************/
                if (inputRespData.length == 0) {
                    Logger.error(TAG, "[shark_e]parseRespData(), respData is empty: " + inputRespData);
                    realErrorCode = -1800;
                } else {
                    ScSharkSkin scSharkSkin = JceCodec.decode(inputRespData, new ScSharkSkin(), false);
                    if (scSharkSkin == null) {
                        Logger.error(TAG, "[shark_e]parseRespData(), decode SCSharkSkin failed");
                        realErrorCode = -2300;
                    } else if (scSharkSkin.head != null) {
                        // handle head information at first
                        StringBuilder sb = new StringBuilder();
                        sb.append("[shark_resp][secret_key_k]parseRespData(), ");
                        sb.append("\nhead.refSeqNo      : ").append(scSharkSkin.head.refSeqNo);
                        sb.append("\nhead.seqNo         : ").append(scSharkSkin.head.seqNo);
                        sb.append("\nhead.skinCode      : ").append(scSharkSkin.head.skinCode);
                        sb.append("\nhead.flag in binary: ").append(Integer.toBinaryString(scSharkSkin.head.flag));
                        sb.append("\nsecret             : ").append(scSharkSkin.secret != null ? scSharkSkin.secret.length : "null");
                        sb.append("\nbody               : ").append(scSharkSkin.body != null ? scSharkSkin.body.length : "null");

                        Logger.info(TAG, sb.toString());

                        refSeqNo = scSharkSkin.head.refSeqNo;
                        boolean isPush = false;
                        // refSeqNo 0 means the response answers no request. Such a push is let
                        // through even without a valid local key.
                        if (refSeqNo == 0) {
                            isPush = true;
                        }
                        // The batch is looked up here because its secretKey may be needed to
                        // decrypt, and the caller may not have passed the batch.
                        tmpSharkSend = findSharkSend(refSeqNo);
                        if (scSharkSkin.head.skinCode != 0) {
                            Logger.error(TAG, "[shark_e]parseRespData(), scSharkSkin.head.skinCode: " + scSharkSkin.head.skinCode + ", SCSharkHead.refSeqNo: " + scSharkSkin.head.refSeqNo);
                            realErrorCode = scSharkSkin.head.skinCode;
                            // skinCode 2 counts as key expiry, which gets one resend below instead
                            // of a plain failure.
                            if (realErrorCode == 2) {
                                isKeyExpired = true;
                            }
                        } else {
                            SecretKey key = tmpSharkSend != null ? tmpSharkSend.secretKey : null;
                            // A secret in the response replaces the key, using
                            // secretKeyManager.parseSecret with the batch's key. Without a secret,
                            // the batch's own key is used, or a new one from createKey when the
                            // batch had none.
                            if (scSharkSkin.secret != null && scSharkSkin.secret.length > 0) {
                                key = this.secretKeyManager.parseSecret(scSharkSkin.secret, key);
                                if (!SecretKey.isValid(key)) {
                                    Logger.warn(TAG, "[shark_e][secret_key_k][shark_0RTT]parseRespData(), 从返回的非空secret解析出非法密钥对: " + key + ", SCSharkHead.refSeqNo: " + scSharkSkin.head.refSeqNo);
                                    realErrorCode = -2000;
                                } else {
                                    Logger.info(TAG, "[secret_key_k][shark_0RTT]parseRespData(), 从返回的非空secret解析出合法密钥对: " + key + ", SCSharkHead.refSeqNo: " + scSharkSkin.head.refSeqNo + " on thread: " + Thread.currentThread().getId());
                                }
                            } else {
                                if (null == key) {
                                    key = this.secretKeyManager.createKey();
                                }
                                if (SecretKey.isValid(key)) {
                                    Logger.debug(TAG, "[secret_key_k][shark_0RTT]parseRespData(), 使用本地已有的合法密钥对: " + key + ", SCSharkHead.refSeqNo: " + scSharkSkin.head.refSeqNo);
                                } else if (isPush) {
                                    Logger.warn(TAG, "[shark_w][secret_key_k][shark_0RTT]parseRespData(), 回包为空的secret且本地无合法密钥对，但这是个push，放过。本地密钥对: " + key + ", SCSharkHead.refSeqNo: " + scSharkSkin.head.refSeqNo);
                                } else {
                                    Logger.error(TAG, "[shark_e][secret_key_k][shark_0RTT]parseRespData(), 非push且本地无合法密钥对， 回包的secret字段不应为空。本地密钥对: " + key + ", SCSharkHead.refSeqNo: " + scSharkSkin.head.refSeqNo);
                                    realErrorCode = -1900;
                                }
                            }

                            if (realErrorCode == 0) {
                                if (scSharkSkin.body == null || scSharkSkin.body.length == 0) {
                                    if (scSharkSkin.secret != null && scSharkSkin.secret.length > 0) {
                                        Logger.warn(TAG, "[shark_w]parseRespData(), SCSharkSkin.body为空，secret非空, body: " + scSharkSkin.body);
                                    } else {
                                        Logger.error(TAG, "[shark_e]parseRespData(), SCSharkSkin.body和SCSharkSkin.secret都是空的，非法数据！");
                                    }
                                    realErrorCode = -2100;
                                } else {
                                    // Decrypts the body with config's key, the session key and
                                    // head.flag, then decodes a SharkRespBody from the plain
                                    // bytes.
                                    byte[] decodeBufBytes = SharkCodec.decryptBody(
                                            config.getKey(),
                                            SharkCodec.toKey(key.key),
                                            scSharkSkin.body, scSharkSkin.head.flag);
                                    if (decodeBufBytes == null || decodeBufBytes.length <= 0) {
                                        realErrorCode = -600;
                                    } else {
                                        scSharkDecode = JceCodec.decode(decodeBufBytes, new SharkRespBody(), false);
                                        if (scSharkDecode == null) {
                                            realErrorCode = -2400;
                                        } else {
                                            realErrorCode = 0;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // head is null
                        Logger.error(TAG, "[shark_e]parseRespData(), scSharkSkin.head == null");
                        realErrorCode = -2200;
                    }
                }

            } catch (Exception e) {
                Logger.debug(TAG, "[shark_e]parseRespData(), exception: " + e, e);
                realErrorCode = -2500;
            }

            // logSharkSeq is used only in logs: the given batch's sharkSeq, otherwise refSeqNo
            // once parsing reached the head. From here on, a missing sharkSend is replaced by the
            // batch found by refSeqNo.
            int logSharkSeq = sharkSend != null ? sharkSend.sharkSeq : -1;
            if (logSharkSeq == -1 && refSeqNo >= 0) {
                logSharkSeq = refSeqNo;
            }
            if (sharkSend == null) {
                sharkSend = tmpSharkSend;
            }

            if (realErrorCode != 0) {
                Logger.warn(TAG, StrUtil.start("[shark_e]onFinish(), parseRespData retCode: ").
                        append(realErrorCode).
                        append(" 是否为密钥过期：").append(isKeyExpired).
                        append(" new retCode：").append(realErrorCode).toString());
                // On key expiry, the batch's key is passed to saveKey with its sharkSeq. A batch
                // not yet retried and not a guid registration is rescheduled through
                // MSG_FAILED_TASK_RETRY in 100 ms, and no callback runs now. Guid registrations
                // and second expiries finish with the error.
                if (isKeyExpired) {
                    if (sharkSend != null) {
                        SecretKey key = sharkSend.secretKey;

                        secretKeyManager.saveKey(key, sharkSend.sharkSeq);

                        if (sharkSend.retryCount == 0) {
                            // Status 22 is reported only on the first expiry of a batch, before
                            // deciding whether to resend it.
                            reportSendStatus(sharkSend, 22);
                            if (!sharkSend.isGuid) {
                                Logger.warn(TAG, StrUtil.start("[shark_w][secret_key_k][shark_0RTT]密钥过期，0.1s后将任务放回等待队列重发一次！sharkSeq: ").append(sharkSend.sharkSeq).toString());
                                sharkSend.retryCount++;
                                Message message = workHandler.obtainMessage(MSG_FAILED_TASK_RETRY, sharkSend);
                                workHandler.sendMessageDelayed(message, 100);
                                return;
                            } else {
                                Logger.warn(TAG, StrUtil.start("[shark_w][secret_key_k]密钥过期，本次为注册GUID的任务，不重发！sharkSeq: ").append(sharkSend.sharkSeq).toString());
                            }
                        } else {
                            Logger.warn(TAG, "[shark_w][secret_key_k]密钥过期，此任务已经重发过一次了，不再重发！");
                        }

                        handleSharkSendFinish2(isTcpChannel, sharkSend, realErrorCode, 0, null);
                    } else {
                        // With no matching batch, every in-flight batch fails with the expiry
                        // code. The waiting queue is kept.
                        Logger.warn(TAG, "[shark_w]onFinish(), 密钥过期，未找到具体对应哪个请求，只好让进行中的任务都失败了");
                        handleBatchError2(isTcpChannel, realErrorCode, false);
                    }
                } else {
                    if (sharkSend != null) {
                        handleSharkSendFinish2(isTcpChannel, sharkSend, realErrorCode, 0, null);
                    } else {
                        handleBatchError2(isTcpChannel, realErrorCode, false);
                    }
                }
                return;
            }

            ArrayList<VidSashimiResponse> scSashimis = scSharkDecode.sashimis;
            if (scSashimis == null || scSashimis.size() == 0) {
                Logger.warn(TAG, "[shark_w][shark_resp]handleOnFinish(), scSashimis is empty: " + scSashimis + " sharkSeq: " + logSharkSeq);
                // A decoded body with no items fails the batch with -21002600 and passes the
                // server's retCode as the adapter code.
                handleSharkSendFinish2(isTcpChannel, sharkSend, -21002600, scSharkDecode.retCode, null);
                return;
            }

            Logger.info(TAG, "[shark_resp]handleOnFinish()， sharkSeq: " + logSharkSeq + " sharkSend: " + sharkSend + " count of scSashimi: " + scSashimis.size());

            // check if there is mazu's tip for sharkfin
            if (scSashimis != null && scSashimis.size() > 0) {
                // The first item with retCode 3 sets needSharkFin, so the next TCP packet from
                // createSendBytes2 carries a fin.
                for (VidSashimiResponse scSashimi : scSashimis) {
                    if (scSashimi == null) {
                        continue;
                    }
                    if (scSashimi.retCode == 3) {
                        StrUtil.log(StrUtil.start("[shark_v4][shark_fin]mazu said need sharkfin, cmdId: ").append(scSashimi.cmd)
                                .append(" CSSashimi.seqNo: ").append(scSashimi.refSeqNo).append(" SCSashimi.seqNo: "), scSashimi.seqNo, TAG);
                        needSharkFin = true;
                        break;
                    }
                }
            }

            // Push items are dispatched and left out of the reply. Everything else, gift items
            // included, is kept for the batch callback. If every item was a push, no callback runs
            // for the batch here.
            ArrayList<VidSashimiResponse> needCallbackSashimis = new ArrayList<>();
            int sashimiCount = scSashimis.size();
            for (int i = 0; i < sashimiCount; i++) {
                VidSashimiResponse scSashimi = scSashimis.get(i);
                if (scSashimi != null) {
                    StringBuilder sashimiLog = StrUtil.start("checkFilterList(), SCSashimi.refSeqNo: ")
                            .append(scSashimi.refSeqNo).append(" cmd\t\t\t: ").append(scSashimi.cmd)
                            .append(" retCode\t\t: ").append(scSashimi.retCode)
                            .append(" dataRetCode\t: ").append(scSashimi.dataRetCode)
                            .append(" data.length\t: ").append(scSashimi.data != null ? scSashimi.data.length : 0);

                    Logger.verbose(TAG, sashimiLog.toString());
                    boolean isPush = checkAndDispatchPush(isTcpChannel, scSharkDecode, scSashimi);

                    if (!isPush) {
                        needCallbackSashimis.add(scSashimi);
                    }
                }
            }
            if (needCallbackSashimis.size() > 0) {
                for (VidSashimiResponse scSashimi : needCallbackSashimis) {
                    if (scSashimi == null) {
                        continue;
                    }
                    // The report detail is the response length plus 4 over the item count. For
                    // example, a 120-byte response with 3 items gives "124/3".
                    config.getReporter().reportRecvState(TAG, scSashimi.cmd, scSashimi.refSeqNo, 61, err, String.format("%d/%d", (inputRespData.length + 4), sashimiCount));
                }
                // Replies with no batch to deliver to are logged and dropped.
                if (sharkSend == null) {
                    Logger.error(TAG, "[shark_e][shark_resp]handleOnFinish(), cannot find SharkSend for sharkSeq: " + logSharkSeq + " scShark.refSeqNo: " + scSharkDecode.refSeqNo);
                } else {
                    handleSharkSendFinish2(isTcpChannel, sharkSend, 0, scSharkDecode.retCode, needCallbackSashimis);
                }
                return;
            }
        } else {
            Logger.warn(TAG, "[shark_w][shark_resp]handleOnFinish(), respData is empty: " + inputRespData + " retCode: -21001805");
            if (sharkSend != null) {
                handleSharkSendFinish2(isTcpChannel, sharkSend, -21001805, 0, null);
            } else {
                handleBatchError2(isTcpChannel, -21001805, false);
            }
        }
    }

    /**
     * Returns the wire bytes for one batch, or null when encoding, packing or anything inside
     * throws or fails. Other batches are wrapped in CSShark, JCE-encoded, packed against the head,
     * encrypted, and wrapped again in a CSSharkSkin.
     */
    public byte[] createSendBytes2(SharkSend send, boolean isTcp, String guid, OpenIdGuard deviceInfo) {
        if (send == null) {
            return null;
        }

        byte[] sendData = null;

        if (send.isHello) {
            // A hello batch is just its helloSeq byte, with no key, fin or encryption.
            sendData = new byte[]{send.helloSeq};
        } else {
            // The key is stored on the batch because handleOnFinish2 uses send.secretKey to
            // decrypt the reply, and key expiry hands it to saveKey.
            send.secretKey = secretKeyManager.createKey();

            /***************************** JCE封包CSShark **************************************/
            Context context = AppUtil.getContext();

            SecretKey secretKey = send.secretKey;
            ArrayList<VidSashimiRequest> sashimiList = send.csSashimis;
            int sharkType = config.info.sharkType;

            CSShark csShark = new CSShark();
            csShark.seqNo = send.sharkSeq;
            csShark.sashimis = sashimiList;

            // Non-TCP sends, guid and ticket registrations and the first TCP send always carry a
            // fin. Only a TCP send replaces the stored fin, since that stored fin decides whether
            // later TCP packets can leave theirs out.
            if (!isTcp || send.isGuid || send.isTicket || send.isTcpFirst) {
                Logger.info(TAG, StrUtil.start("[shark_v4][shark_fin] must take sharkfin: !isTcpChannel: ").
                        append(!isTcp).append(" isGuid: ").
                        append(send.isGuid).append(" isTicket: ").
                        append(send.isTicket).append(" isTcpFirst: ").
                        append(send.isTcpFirst)
                        .toString());
                SharkFin sharkFin = buildSharkFin(context, send.isGuid, secretKey, guid, deviceInfo, sharkType);
                csShark.sharkFin = sharkFin;
                if (isTcp) {
                    this.sharkFin = sharkFin;
                    needSharkFin = false;
                }
                logSharkFin(sharkFin, "[shark_fin][must take]");
            } else if (!send.isHello) {
                SharkFin sharkFin = buildSharkFin(context, false, secretKey, guid, deviceInfo, sharkType);
                SharkFin lastSharkFin = this.sharkFin;
                boolean changed = false;
                // The fin counts as changed when exactly one side is null, any compared field
                // differs, or the ticket's ver or text differs. Two null fins count as unchanged.
                if (sharkFin != null || lastSharkFin != null) {
                    if (sharkFin != null && lastSharkFin != null
                            && sharkFin.apn == lastSharkFin.apn
                            && sharkFin.authType == lastSharkFin.authType
                            && isSameString(sharkFin.guid, lastSharkFin.guid)
                            && isSameString(sharkFin.ext1, lastSharkFin.ext1)
                            && isSameString(sharkFin.keyId, lastSharkFin.keyId)
                            && sharkFin.buildNo == lastSharkFin.buildNo
                            && sharkFin.netType == lastSharkFin.netType
                            && sharkFin.accountId == lastSharkFin.accountId
                            && sharkFin.bootType == lastSharkFin.bootType
                            && isSameString(sharkFin.wsGuid, lastSharkFin.wsGuid)) {
                        VidTicket curTicket = sharkFin.vidTicket;
                        VidTicket lastTicket = lastSharkFin.vidTicket;
                        if (!(curTicket == null && lastTicket == null
                                || curTicket != null && lastTicket != null && curTicket.ver == lastTicket.ver
                                && isSameString(curTicket.ticket, lastTicket.ticket))) {
                            changed = true;
                        }
                    } else {
                        changed = true;
                    }
                }
                // Even an unchanged fin is attached when needSharkFin is set. Attaching it stores
                // it as the new last fin and clears the flag.
                boolean takeSharkFin = true;
                if (changed) {
                    Logger.info(TAG, "[shark_v4][shark_fin] sharkfin changed, needed!");
                    logSharkFin(this.sharkFin, "[shark_fin][last]");
                } else if (needSharkFin) {
                    Logger.warn(TAG, "[shark_w][shark_v4][shark_fin] mazu said need sharkfin!");
                } else {
                    Logger.info(TAG, "[shark_v4][shark_fin] sharkfin unchanged, no need to take sharkfin");
                    takeSharkFin = false;
                }
                if (takeSharkFin) {
                    logSharkFin(sharkFin, "[shark_fin][cur]");
                    csShark.sharkFin = sharkFin;
                    this.sharkFin = sharkFin;
                    needSharkFin = false;
                }
            }
            //jce encode CSShark
            try {
                byte[] tmpCSSharkBuf = JceCodec.encode(csShark);
                if (tmpCSSharkBuf == null) {
                    Logger.error(TAG, "[shark_e][shark_req]getSendBytesFromCSShark(), jce encode CSShark failed");
                } else {
                    CSSharkSkin csSharkSkin = new CSSharkSkin();
                    CSSharkHead csSharkHead = new CSSharkHead();
                    csSharkSkin.head = csSharkHead;
                    csSharkHead.sharkVer = 20;
                    csSharkHead.guid = guid;
                    csSharkHead.encryptedType = 2;
                    csSharkHead.seqNo = csShark.seqNo;
                    csSharkHead.refSeqNo = csShark.refSeqNo;

                    // 先把明文压缩
                    byte[] packedCSSharkBuf = SharkCodec.pack(tmpCSSharkBuf, csSharkHead);

                    // Packing runs on the plain CSShark bytes before encryption. A null result
                    // leaves sendData null, so the method returns null.
                    if (packedCSSharkBuf == null) {
                        Logger.error(TAG, "[shark_e][shark_req]getSendBytesFromCSShark(), compress failed");
                    } else {
                        // With a valid key, only its keyId goes into the head and no secret is
                        // sent. Otherwise secretKeyManager.randomKey supplies a one-off key and
                        // its encrypted form. The encrypted form travels as secret with a null
                        // keyId, and status 21 is reported for each request.
                        if (SecretKey.isValid(send.secretKey)) {
                            csSharkSkin.secret = null;
                            csSharkSkin.head.keyId = send.secretKey.keyId;
                            csSharkSkin.body = SharkCodec.encrypt(packedCSSharkBuf, SharkCodec.toKey(send.secretKey.key), config.getKey());
                            Logger.debug(TAG, "[secret_key_k][shark_0RTT]getSendBytesFromCSShark(), 使用本地已有的合法密钥对: " + send.secretKey);
                        } else {
                            Pair<String, byte[]> randomKeySecret = secretKeyManager.randomKey(send);
                            String randomKey = randomKeySecret.first;
                            byte[] encryptedSecret = randomKeySecret.second;

                            csSharkSkin.secret = encryptedSecret;
                            csSharkSkin.head.keyId = null;
                            csSharkSkin.body = SharkCodec.encrypt(packedCSSharkBuf, SharkCodec.toKey(randomKey), config.getKey());

                            reportSendProgress(send, 21, 0, 0);
                            Logger.info(TAG, "[secret_key_k][shark_0RTT]getSendBytesFromCSShark(), 本地无合法密钥对，本次使用动态生成的randomKey，sharkSeq: " + csSharkSkin.head.seqNo);
                        }

                        StringBuilder sb = new StringBuilder();
                        sb.append("[shark_req][secret_key_k]getSendBytesFromCSShark(), + csSharkSkin: ").
                                append("\nhead.sharkVer\t\t: ").append(csSharkSkin.head.sharkVer).
                                append("\nhead.guid\t\t\t: ").append(csSharkSkin.head.guid).
                                append("\nhead.encrytedType\t: ").append(csSharkSkin.head.encryptedType).
                                append("\nhead.seqNo\t\t\t: ").append(csSharkSkin.head.seqNo).
                                append("\nhead.refSeqNo\t\t: ").append(csSharkSkin.head.refSeqNo).
                                append("\ncsSharkSkin.body\t: ").append(csSharkSkin.body != null ? String.valueOf(csSharkSkin.body.length) : "null").
                                append("\ncsSharkSkin.secret\t: ").append(csSharkSkin.secret != null ? String.valueOf(csSharkSkin.secret.length) : "null");
                        Logger.debug(TAG, sb.toString());

                        sendData = JceCodec.encode(csSharkSkin);
                    }
                }
            } catch (Throwable e) {
                Logger.error(TAG, "[shark_e][shark_req]getSendBytesFromCSShark(), exception: " + e, e);
            }
        }
        StrUtil.log(StrUtil.start("createSendBytes(), isHello? ").append(send.isHello).append(" sendData.length: "), sendData != null ? sendData.length : -1, TAG);
        return sendData;
    }

    private boolean handleSingleByteResp(byte[] inputRespData) {
        // The reporter maps the byte to a sharkSeq. A nonnegative seq still in sendingMap finishes
        // that batch as a TCP success with no items. Every one-byte input returns true, so the
        // caller stops there.
        boolean isOnlyOneByte = inputRespData != null && inputRespData.length == 1;
        if (!isOnlyOneByte) {
            return false;
        }
        int seq = config.getReporter().getSharkSeq(inputRespData[0]);
        if (seq >= 0) {
            SharkSend sharkSend = null;
            synchronized (sendingMap) {
                sharkSend = sendingMap.get(seq);
            }
            if (sharkSend != null) {
                handleSharkSendFinish2(true, sharkSend, 0, 0, null);
            }
        }
        return true;
    }

    private VidInfoHelper<Long, Integer, com.tencent.mtd_sdk.jce.JceStruct> handleHIPList2
            (long pushId, int serverSeqNo, HipListPush scHIPList) {
        if (scHIPList == null) {
            Logger.warn(TAG, "[shark_w][ip_list]handleHIPList(), scHIPList == null");
            return null;
        } else {
            // Reports the received list through the channel's status reporter when there is one.
            // It marks the list as received and answers with a result carrying the listId, paired
            // with pushId and 156.
            PushStatusReporter sharkFinStatusReporter = sharkChannel.getStatusReporter();
            if (sharkFinStatusReporter != null) {
                ((IpListStatusReporter) sharkFinStatusReporter).reportHipList(pushId, serverSeqNo, scHIPList);
            }
            Logger.debug(TAG, "[ip_list]report push status, |pushId=" + pushId);

            HipListResult result = new HipListResult();
            result.listId = scHIPList.listId;

            config.info.pushMonitor.markHipListReceived();
            return new VidInfoHelper<Long, Integer, com.tencent.mtd_sdk.jce.JceStruct>(pushId, 156, result);
        }
    }

    private VidInfoHelper<Long, Integer, com.tencent.mtd_sdk.jce.JceStruct> handlePushRefreshGuid2
            (long pushId, int serverSeqNo, PushRefreshGuid scPushRefreshGuid) {
        if (scPushRefreshGuid == null) {
            Logger.warn(TAG, "[shark_guid_p]handlePushRefreshGuid(), scPushRefreshGuid == null");
            return null;
        } else {
            Logger.info(TAG, "[shark_guid_p]handlePushRefreshGuid(), |pushId=" + pushId + "|serverShasimiSeqNo=" + serverSeqNo);

            // Forces a guid update with the push's refreshInfo. No reply is returned to the push
            // dispatcher.
            guidManager.updateGuid(true, scPushRefreshGuid.refreshInfo);
            return null;
        }
    }

    public static VidInfoHelper handleHIPList(SharkNetwork sharkNetwork, long pushId, int serverSeqNo, HipListPush scHIPList) {
        return sharkNetwork.handleHIPList2(pushId, serverSeqNo, scHIPList);
    }

    public static VidInfoHelper handlePushRefreshGuid(SharkNetwork sharkNetwork, long pushId, int serverSeqNo, PushRefreshGuid scPushRefreshGuid) {
        return sharkNetwork.handlePushRefreshGuid2(pushId, serverSeqNo, scPushRefreshGuid);
    }

    private SharkSend removeSendingBySeqNo2(int seq) {
        StrUtil.log("removeSendingBySeqNo()， sharkSeq: ", seq, TAG);
        synchronized (sendingMap) {
            return sendingMap.remove(Integer.valueOf(seq));
        }
    }

    private SharkSend findSharkSend(int refSeqNo) {
        SharkSend resultSharkSend = null;

        // Registration batches are checked first, then in-flight ones. Returns null when nothing
        // has that sharkSeq.
        if (guidSend != null && guidSend.sharkSeq == refSeqNo) {
            resultSharkSend = guidSend;
        } else if (ticketSend != null && ticketSend.sharkSeq == refSeqNo) {
            resultSharkSend = ticketSend;
        } else {
            synchronized (sendingMap) {
                resultSharkSend = sendingMap.get(refSeqNo);
            }
        }
        return resultSharkSend;
    }

    /**
     * Removes the batch from sendingMap and runs its callback without checking whether the batch
     * was still there; checkTimeout checks first where finishing twice must be avoided. Exceptions
     * from the callback are logged, so loops over many batches go on.
     */
    private void handleSharkSendFinish2(boolean isTcpSend, SharkSend sharkSend, int retCode, int adapterRetCode, ArrayList<VidSashimiResponse> scSashimis) {
        if (sharkSend == null) {
            return;
        }
        try {
            removeSendingBySeqNo2(sharkSend.sharkSeq);

            if (sharkSend.callback != null) {
                sharkSend.callback.onSendFinish(isTcpSend, retCode, adapterRetCode, scSashimis);
            }
        } catch (Exception e) {
            Logger.error(TAG, "[shark_e]handleSharkSendFinish(), exception: ", e);
        }

    }

    private void submitSharkSend2(SharkSend send) {
        if (send == null) {
            return;
        }
        ArrayList<VidSashimiRequest> list = send.csSashimis;
        if (list == null || list.size() == 0) {
            return;
        }
        StrUtil.log(StrUtil.start("submitSharkSend(), sharkSend.sharkSeq: "), send.sharkSeq, TAG);

        // Batches without requests are skipped. The rest go to the executor as a SubmitSharkTask.
        executor.submit(new SubmitSharkTask(this, "submitSharkSend", list, send));
    }

    private void onTicketRegisterResult2(int err) {
        if (err == 0) {
            Logger.info(TAG, "[shark_vid][shark_ipc] onTicketRegisterResult(), succ, send MSG_SHARK_SEND");
            workHandler.sendEmptyMessage(MSG_SHARK_SEND);
        } else {
            // Failure codes are offset by 600000000: a positive err gives 600000000 + err, for
            // example 7 gives 600000007, and a non-positive one gives -600000000 + err, for
            // example -5 gives -600000005. Every in-flight and waiting batch then fails with it.
            int processErr = Math.abs(-600000000);
            int procceedErr = 0;
            if (err > 0) {
                procceedErr += processErr + err;
            } else {
                procceedErr =
                        -600000000 + err;
            }
            Logger.warn(TAG, "[shark_vid][shark_ipc] onTicketRegisterResult(), retCode: " + procceedErr);
            handleBatchError2(false, procceedErr, true);
        }
    }

    private void onGuidRegisterResult2(int err) {
        if (err == 0) {
            Logger.info(TAG, "[shark_guid][shark_ipc] onGuidRegisterResult(), succ, send MSG_SHARK_SEND");
            workHandler.sendEmptyMessage(MSG_SHARK_SEND);
        } else {
            // Uses the same scheme with 800000000, so -3 becomes -800000003 and 4 becomes
            // 800000004.
            int processErr = Math.abs(-800000000);
            int procceedErr = 0;
            if (err > 0) {
                procceedErr += processErr + err;
            } else {
                procceedErr =
                        -800000000 + err;
            }
            Logger.warn(TAG, "[shark_guid][shark_ipc] onGuidRegisterResult(), retCode: " + procceedErr);
            handleBatchError2(false, procceedErr, true);
        }
    }

    private void handleBatchError2(boolean isTcpSend, int errCode, boolean withWaiting) {
        Logger.warn(TAG, "[shark_w]handleBatchError(), retCode: " + errCode);
        // Collects in-flight batches, and waiting ones too when withWaiting is set, clearing each
        // collection under its lock. The callbacks then run after both locks are released.
        ArrayList<SharkSend> list = new ArrayList<>();
        synchronized (sendingMap) {
            Logger.info(TAG, "onSharkVipError(), callback failed for all sending: " + sendingMap.keySet());
            list.addAll(sendingMap.values());
            sendingMap.clear();
        }
        if (withWaiting) {
            synchronized (waitingQueue) {
                Logger.info(TAG, "onSharkVipError(), callback failed for mSharkQueueWaiting: " + waitingQueue.size());
                list.addAll(waitingQueue);
                waitingQueue.clear();
            }

        }
        for (SharkSend sharkSend : list) {
            handleSharkSendFinish2(isTcpSend, sharkSend, errCode, 0, null);
        }
    }

    private void reportWaitingStatus(int status) {
        ArrayList list;
        synchronized (waitingQueue) {
            // Works on a copy, so reporting runs without holding the queue's lock.
            list = (ArrayList) waitingQueue.clone();
        }
        if (list != null && list.size() > 0) {
            for (SharkSend sharkSend : (ArrayList<SharkSend>) list) {
                reportSendStatus(sharkSend, status);
            }
        }
    }

    public static void checkUpdate(SharkNetwork thiz) {
        String guidFromPhone = thiz.deviceInfo.getGuidFromPhone();
        String guidFromSD = thiz.deviceInfo.getGuidFromSdCard();
        Logger.info(TAG, "[shark_guid][check update]  fromPhone: " + guidFromPhone + " fromSDCard: " + guidFromSD);
        // Copies the guid from phone storage to the SD card when the phone has one and the card
        // does not. If both exist and differ, nothing is copied. The vid block below follows the
        // same rule.
        if (TextUtils.isEmpty(guidFromPhone) || TextUtils.isEmpty(guidFromSD) || guidFromPhone.equals(guidFromSD)) {
            if (!TextUtils.isEmpty(guidFromPhone) && TextUtils.isEmpty(guidFromSD)) {
                Logger.info(TAG, "[shark_guid][check update]  sdcard permission granted, save guid to sdcard");
                thiz.deviceInfo.saveGuidToSdCard(guidFromPhone);
            } else {
                Logger.info(TAG, "[shark_guid][check update]  do nothing");
            }
        }

        String vidFromPhone = thiz.deviceInfo.getVidFromPhone();
        String vidFromSD = thiz.deviceInfo.getVidFromSdCard();

        Logger.debug(TAG, "[shark_vid][check update] \nfromPhone: " + vidFromPhone + "\nfromSDCard: " + vidFromSD);
        if (TextUtils.isEmpty(vidFromPhone) || TextUtils.isEmpty(vidFromSD) || vidFromPhone.equals(vidFromSD)) {
            if (!TextUtils.isEmpty(vidFromPhone) && TextUtils.isEmpty(vidFromSD)) {
                Logger.info(TAG, "[shark_vid][check update] save vid to sdcard");
                thiz.deviceInfo.saveVidToSdCard(vidFromPhone);
            } else {
                Logger.info(TAG, "[shark_vid][check update] do nothing");
            }
        }

        Logger.info(TAG, "[shark_guid][shark_vid][check update] force check update guid and ticket");
        // A forced guid update and ticket check run whatever the storage comparison found.
        thiz.guidManager.updateGuid(true, null);
        thiz.ticketManager.getTicketInfoIfShouldUpdate2(true, false);
    }

    /**
     * Static accessors for private fields. Each setter returns the value it stores.
     */
    public static long setGuidRegStartTime(SharkNetwork sharkNetwork, long time) {
        sharkNetwork.guidRegStartTime = time;
        return time;
    }

    public static long setTicketRegStartTime(SharkNetwork sharkNetwork, long time) {
        sharkNetwork.ticketRegStartTime = time;
        return time;
    }

    public static void onGuidRegisterResult(SharkNetwork sharkNetwork, int i) {
        sharkNetwork.onGuidRegisterResult2(i);
    }

    public static void onTicketRegisterResult(SharkNetwork sharkNetwork, int i) {
        sharkNetwork.onTicketRegisterResult2(i);
    }

    public static void checkTimeout(SharkNetwork sharkNetwork, SharkSend sharkSend) {
        sharkNetwork.checkTimeout(sharkSend);
    }

    public static void handleOnFinish(SharkNetwork sharkNetwork, boolean z, int i, byte[] bArr, SharkSend sharkSend) {
        sharkNetwork.handleOnFinish2(z, i, bArr, sharkSend);
    }

    public static void submitSharkSend(SharkNetwork sharkNetwork, boolean z, SharkSend sharkSend) {
        sharkNetwork.submitSharkSend2(sharkSend);
    }

    public static void handleSharkSendFinish(SharkNetwork sharkNetwork, boolean z, SharkSend sharkSend, int i, int i2, ArrayList arrayList) {
        sharkNetwork.handleSharkSendFinish2(z, sharkSend, i, i2, arrayList);
    }

    public static boolean setGuidRegistering(SharkNetwork sharkNetwork, boolean z) {
        sharkNetwork.guidRegistering = z;
        return z;
    }

    public static boolean setTicketRegistering(SharkNetwork sharkNetwork, boolean z) {
        sharkNetwork.ticketRegistering = z;
        return z;
    }

    public static SharkSend getGuidSend(SharkNetwork sharkNetwork) {
        return sharkNetwork.guidSend;
    }

    public static SharkSend getTicketSend(SharkNetwork sharkNetwork) {
        return sharkNetwork.ticketSend;
    }

    public static SharkSend removeSendingBySeqNo(SharkNetwork sharkNetwork, int seq) {
        return sharkNetwork.removeSendingBySeqNo2(seq);
    }

    public static VidInfoUtil getGuidManager(SharkNetwork sharkNetwork) {
        return sharkNetwork.guidManager;
    }

    public static VidManager getTicketManager(SharkNetwork sharkNetwork) {
        return sharkNetwork.ticketManager;
    }

    public static ArrayList getWaitingQueue(SharkNetwork sharkNetwork) {
        return sharkNetwork.waitingQueue;
    }

    public static boolean isGuidRegistering(SharkNetwork sharkNetwork) {
        return sharkNetwork.guidRegistering;
    }

    public static long getGuidRegStartTime(SharkNetwork sharkNetwork) {
        return sharkNetwork.guidRegStartTime;
    }

    public static Context getContext(SharkNetwork sharkNetwork) {
        return sharkNetwork.context;
    }

    public static ExecutorService getExecutor(SharkNetwork sharkNetwork) {
        return sharkNetwork.executor;
    }

    public static boolean isTicketRegistering(SharkNetwork sharkNetwork) {
        return sharkNetwork.ticketRegistering;
    }

    public static long getTicketRegStartTime(SharkNetwork sharkNetwork) {
        return sharkNetwork.ticketRegStartTime;
    }

    public static LinkedHashMap getSendingMap(SharkNetwork sharkNetwork) {
        return sharkNetwork.sendingMap;
    }

    public static PushHolder getPushHolder(SharkNetwork sharkNetwork) {
        return sharkNetwork.pushHolder;
    }

    public static Handler getMainHandler(SharkNetwork sharkNetwork) {
        return sharkNetwork.mainHandler;
    }

    public static SharkChannel getSharkChannel(SharkNetwork sharkNetwork) {
        return sharkNetwork.sharkChannel;
    }

    private static void logSharkFin(SharkFin sharkfin, String tag) {
        if (sharkfin == null) {
            Logger.info(TAG, "[shark_v4][shark_fin]" + tag + ": sharkfin is null");
        } else {
            StrUtil.log(new StringBuilder().append("[shark_v4][shark_fin]").append(tag).
                    append("\nsharkfin.buildno\t: ").append(sharkfin.buildNo).
                    append("\nsharkfin.apn\t\t: ").append(sharkfin.apn).
                    append("\nsharkfin.netType\t: ").append(sharkfin.netType).
                    append("\nsharkfin.authType\t: ").append(sharkfin.authType).
                    append("\nsharkfin.guid\t\t: ").append(sharkfin.guid).
                    append("\nsharkfin.ext1\t\t: ").append(sharkfin.ext1).
                    append("\nsharkfin.accountId\t: ").append(sharkfin.accountId).
                    append("\nsharkfin.bootType\t: ").append(sharkfin.bootType).
                    append("\nsharkfin.wsGuid\t: ").append(sharkfin.wsGuid).
                    append("\nsharkfin.vidTicket\t: "),
                    sharkfin.vidTicket == null ? "null" :
                            StrUtil.start("{ver=").append(sharkfin.vidTicket.ver).append(", ticket=").append(sharkfin.vidTicket.ticket).append("}").toString(),
                    TAG);
        }

    }

    /**
     * Null-aware equality: two nulls are equal, and one null against a non-null is not.
     */
    private static boolean isSameString(String str, String str2) {
        if (str == null && str2 == null) {
            return true;
        }
        if (str != null && str2 != null) {
            return str.equals(str2);
        }
        return false;
    }

    private boolean checkAndDispatchPush(boolean isTcpRecv, SharkRespBody scSharkDecode, VidSashimiResponse scSashimi) {
        // Push items go to dispatchPush and return true. Gift items go to dispatchGift but return
        // false, so the caller also passes them to the batch callback. Other items return false
        // without being dispatched. pushDispatcher must be a PushRegistrar.
        boolean isPush = SharkCodec.isPushResp(scSashimi);
        if (isPush) {
            Logger.info(TAG, "[shark_push_i]checkAndDispatchPush-onPush");
            PushDispatcher pushDispatcher = this.pushDispatcher;
            int i = scSharkDecode.retCode;
            ((PushRegistrar) pushDispatcher).dispatchPush(isTcpRecv, i, scSashimi);
        } else if (SharkCodec.isGiftResp(scSashimi)) {
            Logger.info(TAG, "[shark_push_i]checkAndDispatchPush-onGotGift");
            PushDispatcher pushDispatcher = this.pushDispatcher;
            int i = scSharkDecode.retCode;
            ((PushRegistrar) pushDispatcher).dispatchGift(isTcpRecv, i, scSashimi);
        } else {
            isPush = false;
        }

        return isPush;
    }

    /**
     * Reports one status for each non-null request of the batch. A null batch or an empty list
     * reports nothing.
     */
    private void reportSendStatus(SharkSend sharkSend, int status) {
        if (sharkSend == null) {
            return;
        }
        ArrayList<VidSashimiRequest> list = sharkSend.csSashimis;
        if (list != null && list.size() > 0) {
            for (VidSashimiRequest sashimiRequest : sharkSend.csSashimis) {
                if (sashimiRequest == null) {
                    continue;
                }

                this.config.getReporter().reportSendState(TAG, sashimiRequest.cmd, sashimiRequest.seqNo, status, 0, null);
            }
        }
    }

    public void reportSendProgress(SharkSend sharkSend, int status, int index, int count) {
        if (sharkSend == null) {
            return;
        }
        ArrayList<VidSashimiRequest> requestList = sharkSend.csSashimis;
        if (requestList != null) {
            // With a positive count, the detail is count over the number of requests: count 2 with
            // 5 requests gives "2/5". A count of 0 sends no detail.
            int requestCount = requestList.size();
            for (int i = 0; i < requestCount; i++) {
                VidSashimiRequest request = sharkSend.csSashimis.get(i);
                if (request == null) {
                    continue;
                }
                this.config.getReporter().reportSendState(TAG, request.cmd, request.seqNo, status, index, count > 0 ?
                        String.format("%d/%d", count, requestCount) : null);
            }
        }
    }

    public void sendGuidRequest(ArrayList<VidSashimiRequest> csSashimis, SendCallback onFinish) {
        // Replaces guidSend with a new registration batch and posts MSG_SEND_REG_SHARK. The batch
        // skips the waiting queue and the guid check, which would otherwise hold it back.
        guidSend = new SharkSend(0, true, false, false,
                0, csSashimis, onFinish, 0);
        guidSend.isGuid = true;
        workHandler.obtainMessage(MSG_SEND_REG_SHARK, ARG_GUID_SEND, 0, Integer.valueOf(ARG_GUID_SEND)).sendToTarget();
    }

    public void sendTicketRequest(ArrayList<VidSashimiRequest> csSashimis, SendCallback onFinish) {
        // Same as sendGuidRequest for the ticket, using ticketSend, isTicket and ARG_TICKET_SEND.
        ticketSend = new SharkSend(0, true, false, false,
                0, csSashimis, onFinish, 0);
        ticketSend.isTicket = true;
        workHandler.obtainMessage(MSG_SEND_REG_SHARK, ARG_TICKET_SEND, 0, Integer.valueOf(ARG_TICKET_SEND)).sendToTarget();
    }

    public OpenIdGuard getDeviceInfo() {
        return deviceInfo;
    }


    /**
     * One batch of requests, carrying its state through queue, send, retry and callback. sharkSeq
     * is assigned at construction and is the key for sendingMap and for matching responses.
     */
    public static class SharkSend {
        public int sharkSeq;//shark seq
        public int retCode = 0;
        public boolean isRetry = false;
        public boolean isGuid = false;//注册GUID的任务
        public boolean isTicket = false; // 拉取vidTicket
        public boolean isTcpFirst = false; //tcpFirst
        public boolean isHello = false;// hello
        public boolean isTcpSend = false;
        public long createTime = System.currentTimeMillis();
        /**
         * Read by checkTimeout to pick the timeout code. It is not set in this class.
         */
        public boolean isSent = false;//Shark数据是否已发送
        public byte helloSeq = 0;
        public long timeoutMillis;
        public ArrayList<VidSashimiRequest> csSashimis;
        public SharkNetwork.SendCallback callback;// onFinish
        public SecretKey secretKey;
        public long pushId = -1;
        public boolean isTcpChannel = false;
        /**
         * Raised to 1 before the first key-expiry resend. A batch with a nonzero count is not
         * resent again.
         */
        public int retryCount = 0;

        public SharkSend(int retCode, boolean isRetry, boolean isHello,
                         boolean isTcpFirst, long timeoutMilli,
                         ArrayList<VidSashimiRequest>
                                 vidSashimiRequests,
                         SendCallback onFinish,
                         long longPushId) {
            this.retCode = retCode;
            this.isRetry = isRetry;
            this.isHello = isHello;
            this.isTcpFirst = isTcpFirst;
            this.timeoutMillis = timeoutMilli;
            this.csSashimis = vidSashimiRequests;
            this.callback = onFinish;
            this.sharkSeq = SharkIdGenerator.getInstance().nextId();
            this.pushId = longPushId;
            if (vidSashimiRequests != null) {
                StringBuilder sb = new StringBuilder();
                for (VidSashimiRequest vsr : vidSashimiRequests) {
                    sb.append("seqNo = ").append(vsr.seqNo);
                    sb.append("refSeqNo = ").append(vsr.refSeqNo);
                }
                Logger.debug(TAG, "SharkSend: " + sb.append(StrUtil.start("sharkSeq = ").
                        append(this.sharkSeq).toString()).
                        append("isHello = ").append(isHello).
                        append("isFirst = ").append(isTcpFirst).toString());
            }
        }

        public boolean isTimeout() {//超时判断
            boolean timeout;
            // True once 600000 ms (10 minutes) have passed since createTime. Because of abs, a
            // clock set back by 10 minutes also counts. On timeout, each request is logged.
            if (Math.abs(System.currentTimeMillis() - createTime) >= 10 * 60 * 1000) {
                timeout = true;
            } else {
                timeout = false;
            }
            if (timeout && this.csSashimis != null) {
                int count = this.csSashimis.size();
                for (int i = 0; i < count; i++) {
                    VidSashimiRequest req = this.csSashimis.get(i);
                    if (req != null) {
                        Logger.warn(TAG, StrUtil.start("[shark_w][time_out]timeOut, cmdId:").append(req.cmd).append(", CSSashimi.seqNo: ").append(req.seqNo).toString());
                    }
                }
            }
            return timeout;
        }

        /**
         * True for handshake-type batches: a hello or the first TCP send.
         */
        public boolean isHelloOrFirst() {//是否第一次连接
            return this.isHello || this.isTcpFirst;
        }

    }

}
