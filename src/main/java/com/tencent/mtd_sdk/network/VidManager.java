/*
 * Keeps this device's ticket and the shared common ticket, fetches new ones from the server and
 * exchanges a ticket for an openid. fetchTicket2 is the single network path. It encodes a
 * VidState, sends command 5010, unpacks a two-level reply, stores the ticket through saveTicket
 * and reports a result code to a TicketCallback. registerTicket2, getOpenId2 and
 * getTicketInfoIfShouldUpdate2 each build the VidState from the device info and call it. A 15021
 * server push and a 60-unit throttle control when getTicketInfoIfShouldUpdate2 refreshes.
 * onTicketFinish broadcasts each outcome to the app's own package and reports stats.
 */
package com.tencent.mtd_sdk.network;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mtd_sdk.common.AppUtil;
import com.tencent.mtd_sdk.common.JceCodec;
import com.tencent.mtd_sdk.common.OpenIdCallback;
import com.tencent.mtd_sdk.common.OpenIdGuard;
import com.tencent.mtd_sdk.common.OpenIdResultCallback;
import com.tencent.mtd_sdk.common.PushHandler;
import com.tencent.mtd_sdk.common.VidInfoHelper;
import com.tencent.mtd_sdk.jce.JceStruct;
import com.tencent.mtd_sdk.model.VidResponse;
import com.tencent.mtd_sdk.protocol.PushMessage;
import com.tencent.mtd_sdk.protocol.VidInfo;
import com.tencent.mtd_sdk.retcode.RetCodeUtil;
import com.tencent.mtd_sdk.text.StrUtil;
import com.tencent.mtd_sdk.vid.CsVidBase;
import com.tencent.mtd_sdk.vid.OpenIdRequest;
import com.tencent.mtd_sdk.vid.OpenIdResponse;
import com.tencent.mtd_sdk.vid.ScVidBase;
import com.tencent.mtd_sdk.vid.ScVidBaseStruct;
import com.tencent.mtd_sdk.vid.VidState;

import java.util.ArrayList;

/*
 * Responsible for:
 * vid/ticket get/set/store
 */


public class VidManager {
	
	/**
	 * Cached copy of the device info's my-ticket; empty means not registered, which every update
	 * path checks through isTicketEmpty.
	 */
	private volatile String myTicket = "";			//我的ticket
	/**
	 * Only refresh2 and setCommonTicket change this cache; saveTicket writes the common ticket to
	 * device info but leaves this field alone.
	 */
	private volatile String commonTicket = "";		//公共ticket
	/**
	 * Milliseconds of the last allowed update check; 0 means none yet, so the first unforced check
	 * passes the throttle.
	 */
	private volatile long lastCheckUpdateTime = 0;
    
    private SharkNetwork sharkContext;

    /**
     * Loads the cached tickets before registering a listener on the device info, so the fields
     * hold stored values from construction on.
     */
    public VidManager(SharkNetwork context) {
        sharkContext = context;
        refresh2();
        sharkContext.getDeviceInfo().addListener(new SharkListener(this));
    }

    //刷新缓存的ticket
    public void refresh2 () {
        myTicket = sharkContext.getDeviceInfo().getMyTicket();
        commonTicket = sharkContext.getDeviceInfo().getCommonTicket();

        Logger.debug("VidManagerV2", "[shark_vid]refresh(), "
                + "\nmyTicket    : " + myTicket
                + "\ncommonTicket: " + commonTicket);
    }

    //ticket请求结果回调
    public interface TicketCallback {
        /**
         * seq is the request sequence number (0 when no request was sent), cmdId is 5010 for
         * ticket requests, retCode 0 means success, and myTicket is null on failure.
         */
        void onResult(int seq, int cmdId, int retCode, String myTicket);
    }

    //向通道注册分配ticket
    public void registerTicket2(final TicketCallback callback) {
        //确保设备信息已就绪
        sharkContext.getDeviceInfo().ensureReady();

        // An existing ticket short-circuits the request: the callback runs at once with retCode 0
        // and no broadcast or stats, because onTicketFinish is not called.
        if (!isTicketEmpty()) {
            StrUtil.log(StrUtil.newBuilder("[shark_vid]registerTicket(), not necessary, mMyTicket: "), myTicket, "VidManagerV2");
            callback.onResult(0, 5010, 0/*retCode*/, myTicket/*myticket*/);
            return;
        }

        Logger.info("VidManagerV2", "[shark][shark_vid]registerTicket()");

        //生成VidState结构体
        final VidState state = new VidState();
        state.vidInfo = sharkContext.getDeviceInfo().getVidInfo();
        state.commonTicket = sharkContext.getDeviceInfo().getCommonTicket();
        state.myTicket = myTicket;

        fetchTicket2(state, callback);
    }

    /**
     * Two network steps: fetch a ticket, then trade it for an openid. A new ticket is requested
     * even when one is cached.
     */
    public void getOpenId2(
            final OpenIdCallback callback,
            final OpenIdGuard guard,
            final OpenIdRequester requester
    ) {
        if (callback == null) {
            return;
        }
        // Runs only after the null check above, so a null callback skips the guard and all network
        // work.
        guard.check();

        Logger.info("VidManagerV2", "[shark_vid]getOpenId(), 1.fetchTicket...");

        //生成VidState结构体
        final VidState state = new VidState();
        state.vidInfo = sharkContext.getDeviceInfo().getVidInfo();
        state.commonTicket = sharkContext.getDeviceInfo().getCommonTicket();
        state.myTicket = myTicket;

        //1. 申请票据
        fetchTicket2(state, new VidManager.TicketCallback() {
            // The retCode tested below is the one onTicketFinish maps with
            // RetCodeUtil.toResultCode, so success is judged on the mapped value, not the raw one.
            @Override
            public void onResult(int seq, int cmdId, int retCode, String ticket) {
                //处理结果
                retCode = VidManager.this.onTicketFinish(seq, cmdId, retCode, ticket);

                //回调结果
                if (0 == retCode) {
                    //2. 根据票据申请openid
                    Logger.info("VidManagerV2", "[shark_vid]getOpenId(), 2.getOpenIdWithTicket: " + ticket);
                    // The freshly fetched ticket is passed on; myTicket has already been updated
                    // by saveTicket inside fetchTicket2.
                    getOpenIdWithTicket2(callback, ticket, requester);
                } else {
                    Logger.warn("VidManagerV2", "[shark_w][shark_vid_p]getOpenId(), fetchTicket failed, retCode: " + retCode);
                    callback.onResult(retCode, null /*openid*/);
                }
            }
        });
    }

    public boolean isEnabled() {
        return sharkContext.config.appInfo.enabled;
    }

    public VidResponse getVidBase(){
        VidResponse vidBase = new VidResponse();
        vidBase.version = 1;
        // The common ticket wins when it is non-empty; for example commonTicket "" and myTicket
        // "a" give "a".
        vidBase.ticket = !TextUtils.isEmpty(commonTicket)?commonTicket:myTicket;
        return vidBase;
    }

    /**
     * Calls ensureReady on every call, so this may block on device-info loading before reading
     * myTicket.
     */
    public boolean isTicketEmpty() {
        sharkContext.getDeviceInfo().ensureReady();
        return TextUtils.isEmpty(myTicket);
    }

    public void registerSharkPush(SharkNetwork.ChannelBridge bridge) {
        // Only command 15021 is acted on, and every path returns null.
        PushHandler pushHandler = new PushHandler(){
            /**
             * 接收到push消息
             * @param scSashimiSeqNo
             * @param pushId
             * @param cmdId
             * @param jcePush
             */
            @Override
            public VidInfoHelper<Long, Integer, JceStruct> onPush(
                    int scSashimiSeqNo
                    , long pushId
                    , int cmdId
                    , JceStruct jcePush
            ){
                // A push with no body is logged and dropped, so no update runs.
                if (null == jcePush) {
                    Logger.warn("VidManagerV2","[shark_w]onRecvPush(), null == push, cmdId: " + cmdId + " pushId: " + pushId + " SCShasimi seqNo: " + scSashimiSeqNo);
                    return null;
                }
                switch (cmdId) {
                    case 15021:
                        return VidManager.this.handleSCPushUpdatedTicket2(
                                pushId
                                , scSashimiSeqNo
                                , (PushMessage) jcePush
                        );
                }
                return null;
            }
        };

        // Cmd_SCPushUpdateTicket..........................
        ((PushChannel) bridge).registerPush(
                0L
                , 15021
                , new PushMessage()
                , 0
                , pushHandler
                , false //replace
        );
        Logger.info("VidManagerV2", "[shark_vid_push]registerSharkPush Cmd_SCPushUpdateTicket, cmdId=15021");
    }

    //处理服务器推送的ticket更新通知
    private VidInfoHelper<Long, Integer, JceStruct> handleSCPushUpdatedTicket2(
            long pushId, int scSashimiSeqNo, PushMessage scUpdateTicket2
    ) {
        // Mode 0 is logged as an unconditional update and any other value as update only when
        // fields change.
        StrUtil.log(new StringBuilder().append("[shark_vid_push]handleSCPushUpdatedTicket(), pushId: ").append(pushId)
                .append(" scSashimiSeqNo: ").append(scSashimiSeqNo).append(" 更新模式: ")
                , (scUpdateTicket2.updateMode == 0)?"无条件更新":"字段变化才更新"
                , "VidManagerV2");
        //无条件更新或者字段变化才更新
        switch (scUpdateTicket2.updateMode) {
            // Both modes skip the throttle (forceCheck true); mode 0 also forces the fetch, mode 1
            // fetches only if the vid info or tickets differ, and any other mode does nothing.
            case 0: //无条件更新
                getTicketInfoIfShouldUpdate2(true/*forceCheck*/, true);
                break;
            case 1: //字段变化才更新
                getTicketInfoIfShouldUpdate2(true/*forceCheck*/, false);
                break;
        }

        return null;
    }

    //检查是否需要更新ticket, 不跳过频控时受频率限制
    public void getTicketInfoIfShouldUpdate2(
            boolean forceCheck /*跳过频控*/
            , final boolean forceupdate /*强制更新*/
    ) {
        // forceCheck bypasses only the time throttle; forceupdate bypasses the comparison of saved
        // and current vid info.
        sharkContext.getDeviceInfo().ensureReady();
        VidState vidState = null;
        // The do/while(false) lets each failed check break out, leaving vidState null so nothing
        // is sent.
        do {
            //如果mMyTicket为空, 不需要更新
            if (isTicketEmpty()) {
                StrUtil.log(StrUtil.newBuilder("[shark_vid]getTicketInfoIfShouldUpdate(), need register, donnot update, mMyTicket: "), myTicket, "VidManagerV2");
                break;
            }

            //判断是否允许, 跳过频控或者超过频控间隔
            boolean isAllowCheckUpdate = isAllowCheckUpdateWithFreqControl(forceCheck);

            // When the throttle is checked, lastCheckUpdateTime has already been updated, even if
            // a later check stops the fetch.
            if (!isAllowCheckUpdate) {
                //频率限制, 直接跳出
                break;
            }

            //获取最新的vid
            final VidInfo realInfo = VidInfoUtil.getVidInfo(sharkContext.getDeviceInfo());

            if (null == realInfo) {
                Logger.warn("VidManagerV2","[shark_vid]getTicketInfoIfShouldUpdate(), null == realInfo");
                break;
            }
            //只有需要更新, 或者vid变化才需要去ticket
            boolean shouldUpdate = false;
            if (forceupdate) {
                //强制更新
                shouldUpdate = true;
                Logger.verbose("VidManagerV2", "[shark_vid]getTicketInfoIfShouldUpdate(), yes, forceUpdate");
            } else {
                // Compares against the VidState saved by the last successful saveTicket.
                VidState savedState = sharkContext.getDeviceInfo().getVidState();
                VidInfo savedInfo = null;
                if (null != savedState) {
                    savedInfo = savedState.vidInfo;
                }
                // With no saved state, for example after a reset, a fetch is forced so a state
                // gets saved.
                if (null == savedInfo) {
                    Logger.warn("VidManagerV2","[shark_w][shark_vid_d]getTicketInfoIfShouldUpdate(), null == savedInfo, old vid info missed? need update...");
                    shouldUpdate = true;
                } else {
                    shouldUpdate = VidInfoUtil.isVidInfoChanged(realInfo, savedInfo);
                    if (shouldUpdate) {
                        //vid有变化, 要去申请ticket
                        Logger.verbose("VidManagerV2", "[shark_vid]getTicketInfoIfShouldUpdate(), yes, |savedInfo|" + VidInfoUtil.describe(savedInfo));
                        Logger.verbose("VidManagerV2", "[shark_vid]getTicketInfoIfShouldUpdate(), yes, |realInfo |" + VidInfoUtil.describe(realInfo));
                    } else {
                        //vid没有变化, 但是common ticket不等于my ticket时也需要更新
                        String ct = sharkContext.getDeviceInfo().getCommonTicket();
                        String mt = myTicket;

                        // True only when both tickets are non-empty and differ; once saveTicket
                        // stores the same value as both, this becomes false until one of them
                        // changes.
                        boolean commonTikcketBiggerThanMyTicket = !TextUtils.isEmpty(ct) && !TextUtils.isEmpty(mt) && !ct.equals(mt);
                        Logger.verbose("VidManagerV2", "[shark_vid]getTicketInfoIfShouldUpdate(), info not changed, commonTicket not equals myTicket ? " + commonTikcketBiggerThanMyTicket);
                        shouldUpdate = commonTikcketBiggerThanMyTicket;
                    }
                }
            }

            // realInfo is the current vid info, so a successful fetch saves it as the new baseline
            // for later comparisons.
            if (shouldUpdate) {
                vidState = new VidState();
                vidState.vidInfo = realInfo;
                vidState.commonTicket = sharkContext.getDeviceInfo().getCommonTicket();
                vidState.myTicket = myTicket;
            }
        } while (false);

        // Reached with null whenever a check above broke out of the loop.
        if (null == vidState) {
            return;
        }

        //尝试获取新的ticket
        fetchTicket2(vidState, new VidManager.TicketCallback() {
            @Override
            public void onResult(int seq, int cmdId, int retCode, String ticket) {
                onTicketFinish(seq, cmdId, retCode, ticket);
            }
        });
    }

    /**
     * Example: forceCheck false, lastCheckUpdateTime 0, so the check passes and records now; a
     * second call within the 60-unit interval returns false and leaves the timestamp alone.
     */
    private boolean isAllowCheckUpdateWithFreqControl(boolean forceCheck) {
        long curTime = System.currentTimeMillis();
        boolean isOk;
        if (forceCheck) {
            Logger.debug("VidManagerV2", "[shark_vid]isAllowCheckUpdateWithFreqControl(), forceCheck, true");
            isOk = true;
            lastCheckUpdateTime = curTime;
        } else if (lastCheckUpdateTime > 0 && !RetCodeUtil.isIntervalElapsed(curTime, lastCheckUpdateTime, 60)) {
            //频率限制, 直接失败
            isOk = false;
        } else {
            //执行到这里其实就是可以刷新的状态
            Logger.debug("VidManagerV2", "[shark_vid]isAllowCheckUpdateWithFreqControl(), true, mLastCheckupdateTime: " + lastCheckUpdateTime);
            isOk = true;
            lastCheckUpdateTime = curTime;
        }
        return isOk;
    }


    /**
     * Sends command 5011 with the ticket; callback.onResult receives the openid or null together
     * with a result code.
     */
    private void getOpenIdWithTicket2(final OpenIdCallback callback, final String ticket, OpenIdRequester requester) {
        Logger.debug("VidManagerV2", "[shark_w][shark_vid]getOpenIdWithTicket(), ticket: " + ticket);

        OpenIdRequest request = new OpenIdRequest();
        request.version = 1;
        request.ticket = ticket;

        requester.requestOpenId(5011
                ,  request, new OpenIdResponse(), 0, new OpenIdResultCallback() {

            @Override
            public void onResult(int seq, int cmdId, int retCode, int dataRetCode, JceStruct jceOpenIdResult) {
                String openId = null;
                // Fails on a transport error, a server data error or a missing body.
                if (retCode != 0 || dataRetCode != 0 || null == jceOpenIdResult) {
                    Logger.warn("VidManagerV2", "[shark_w][shark_vid_p]getOpenIdWithTicket(), failed: \n"
                            + "ticket\t\t\t: " + ticket + "\n"
                            + "retCode\t\t: " + retCode + "\n"
                            + "dataRetCode\t: " + dataRetCode);
                    // A transport success with a data error reports the data code, so the caller
                    // never sees 0 with a null openid from this branch.
                    if (0 == retCode) {
                        retCode = dataRetCode;
                    }
                } else {
                    OpenIdResponse openIdResult = (OpenIdResponse) jceOpenIdResult;
                    StrUtil.log(StrUtil.newBuilder("[shark_w][shark_vid_p]getOpenIdWithTicket(), succ, parsed vid(openid): "), openIdResult.openId, "VidManagerV2");
                    openId = openIdResult.openId;
                    retCode = 0;
                }
                callback.onResult(retCode, openId);
            }
        }, 30000L);
    }

    /**
     * A single sequence number tags the request, its stats entry and every callback result,
     * whichever branch ends the call.
     */
    private void fetchTicket2(final VidState vidState, final VidManager.TicketCallback callback) {
        //序列号
        final int seqNo = SharkIdGenerator.getInstance().next();

        CsVidBase csVidBase = new CsVidBase();
        csVidBase.version = 1;
        // The VidState is encoded into the inner buffer, and the CsVidBase holding it is encoded
        // again below.
        csVidBase.buffer = JceCodec.encode(vidState);
        Logger.debug("VidManagerV2", "[shark_vid]-----------------------------------");
        Logger.debug("VidManagerV2", "[shark_vid]fetchTicket(), csVidBase.ver: "
                        + csVidBase.version + " csVidBase.buffer: "
                        + (csVidBase.buffer==null?"null":(StrUtil.newBuilder("").append(csVidBase.buffer.length).toString()))
        );
        Logger.debug("VidManagerV2", "[shark_vid]fetchTicket(),   commonTicket: " + vidState.commonTicket);
        Logger.debug("VidManagerV2", "[shark_vid]fetchTicket(),   myTicket    : " + vidState.myTicket);
        Logger.debug("VidManagerV2", "[shark_vid]fetchTicket(),   csRegist    : " + VidInfoUtil.describe(vidState.vidInfo));

        // Encoding failures call back at once without sending or reporting stats.
        if (null == csVidBase.buffer) {
            Logger.warn("VidManagerV2", "[shark_vid]getCSVIDBase(), jceStructToUTF8ByteArray(CSVIDBaseAndroidStruct) got null!");
            //回调结果
            callback.onResult(seqNo, 5010, -20001500, null);
            return;
        }

        //载入数据
        byte[] data = JceCodec.encode(csVidBase);

        if (null == data) {
            Logger.warn("VidManagerV2", "[shark_w][shark_vid]fetchTicket(), jceStructToUTF8ByteArray(CSVIDBase) got null!");
            //回调结果
            callback.onResult(seqNo, 5010, -20001500, null);
            return;
        }

        //job
        VidSashimiRequest vs = new VidSashimiRequest();
        //设置串号
        vs.cmdId = 5010;
        // The same seqNo is passed to the stats reporter, so the response can be matched to this
        // request.
        vs.seqNo = seqNo;
        vs.data  = data;

        // Only one request is sent, so only element 0 of the reply list is read.
        ArrayList<VidSashimiRequest> sashimiRequests = new ArrayList<VidSashimiRequest>();
        sashimiRequests.add(vs);

        //添加到统计
        sharkContext.config.getStatsReporter().addRequest(vs.seqNo
                , 5010
                , -1L
                , null
        );

        //发送ticket请求
        sharkContext.sendTicketRequest(sashimiRequests, new SharkNetwork.SendCallback() {
            // Each failure branch calls back once with a null ticket and returns, so the caller
            // gets exactly one result.
            @Override
            public void onSendFinish(boolean isShouldRetry, int retCode, int subCode, ArrayList<VidSashimiResponse> vticketResponse) {
                if (0 != retCode) {
                    Logger.error("VidManagerV2", "[shark_e][shark_vid]fetchTicket(), retCode: " + retCode);
                    //回调结果
                    callback.onResult(seqNo
                            , 5010
                            , retCode/*retCode*/
                            , null);
                    return;
                } else {
                    Logger.debug("VidManagerV2", "[shark][shark_vid]fetchTicket(), retCode: " + retCode);
                }

                if (null == vticketResponse) {
                    Logger.error("VidManagerV2", "[shark_e][shark_vid]fetchTicket(), null == scSashimis");
                    retCode = -21002600;
                    //回调结果
                    callback.onResult(seqNo, 5010, retCode, null);
                    return;
                }

                if (vticketResponse.size() <= 0) {
                    Logger.error("VidManagerV2", "[shark_e][shark_vid]fetchTicket(), scSashimis.size() <= 0");
                    retCode = -21002600;
                    //回调结果
                    callback.onResult(seqNo, 5010, retCode, null);
                    return;
                }

                VidSashimiResponse scVticketSashimi = vticketResponse.get(0);
                if (null == scVticketSashimi) {
                    Logger.error("VidManagerV2", "[shark_e][shark_vid]fetchTicket(), scSashimi is null");
                    retCode = -21002600;
                    //回调结果
                    callback.onResult(seqNo, 5010, retCode, null);
                    return;
                }

                // A server-side error code is passed through as retCode unchanged.
                if (scVticketSashimi.mazuError != 0) {
                    Logger.error("VidManagerV2", "[shark_e][shark_vid]fetchTicket(), mazu error: " + scVticketSashimi.mazuError);
                    //回调结果
                    callback.onResult(seqNo, 5010, scVticketSashimi.mazuError, null);
                    return;
                }

                // A non-zero dataRetCode is replaced by a fixed code, so its own value is only
                // logged.
                if (scVticketSashimi.dataRetCode != 0) {
                    Logger.error("VidManagerV2", "[shark_e][shark_vid]fetchTicket(), dataRetCode: " + scVticketSashimi.dataRetCode);
                    //回调结果
                    callback.onResult(seqNo, 5010, -21300000, null);
                    return;
                }

                byte[] respData = scVticketSashimi.data;
                if (respData == null) {
                    Logger.error("VidManagerV2", "[shark_e][shark_vid]fetchTicket(), null == respData");
                    retCode = -21000005;
                    //回调结果
                    callback.onResult(seqNo, 5010, retCode, null);
                    return;
                }

                Logger.debug("VidManagerV2", "[shark_vid]fetchTicket() rs.data.length: "
                        + scVticketSashimi.data.length);

                //解析
                //解析ScVidBase
                final ScVidBase scVidBase = JceCodec.decode(respData
                        , new ScVidBase()
                        , false
                );

                if (null == scVidBase) {
                    Logger.error("VidManagerV2", "[shark_e][shark_vid]fetchTicket(), decode jce failed: SCVIDBase");
                    retCode = -21000700;
                    //回调结果
                    callback.onResult(seqNo, 5010, retCode, null);
                    return;
                }

                //解析ScVidBaseStruct
                String ticket = null;
                if (scVidBase.buffer == null) {
                    Logger.warn("VidManagerV2", "[shark_w][shark_vid]fetchTicket(), scVidBase.buffer == null!");
                    retCode = -21000700;
                    //回调结果
                    callback.onResult(seqNo, 5010, retCode, null);
                    return;
                }

                // The reply is nested: ScVidBase.buffer holds an encoded ScVidBaseStruct with the
                // ticket, so both decodes must succeed.
                final ScVidBaseStruct scVidBaseStruct = JceCodec.decode(scVidBase.buffer
                        , new ScVidBaseStruct(), false);
                if (scVidBaseStruct != null && !TextUtils.isEmpty(scVidBaseStruct.ticket)) {
                    ticket = scVidBaseStruct.ticket;
                    // The ticket is saved before the callback runs, so getMyTicket already returns
                    // it inside the callback.
                    Logger.info("VidManagerV2", "[shark_vid]fetchTicket(), succ, ticket: " + ticket);
                } else {
                    Logger.warn("VidManagerV2", "[shark_w][shark_vid]fetchTicket(), parse ticket from scVidBase.buffer failed, "
                            + (scVidBaseStruct != null ?
                              ("scVidBaseStruct.ticket is empty: " + scVidBaseStruct.ticket)
                              : "scVidBaseStruct == null") );
                    retCode = -21000700;
                    //回调结果
                    callback.onResult(seqNo, 5010, retCode, null);
                    return;
                }

                //保存ticket
                saveTicket(ticket, vidState, true);

                //回调结果
                callback.onResult(seqNo, 5010, 0, ticket);
            }
        });
    }

    /**
     * An empty ticket changes nothing, so a failed fetch never clears stored tickets.
     */
    private void saveTicket(String ticket, VidState vidState, boolean notify) {
        if (TextUtils.isEmpty(ticket)) {
            return;
        }

        //赋值给成员变量
        myTicket = ticket;

        //保存vid状态和ticket
        sharkContext.getDeviceInfo().saveVidState(vidState);
        sharkContext.getDeviceInfo().setMyTicket(ticket);

        // The new ticket becomes the stored common ticket too, making the two equal in device
        // info.
        sharkContext.getDeviceInfo().setCommonTicket(ticket);
    }

    public String getMyTicket() {
        return myTicket;
    }

    public void setCommonTicket(String ticket) {
        commonTicket = ticket;
    }

    public String getCommonTicket() {
        return commonTicket;
    }

    /**
     * Maps the raw code, broadcasts the outcome inside the app's package, reports stats, and
     * returns the mapped code for callers such as getOpenId2.
     */
    public int onTicketFinish(int seq, int cmdId, int retCode, String ticket) {
        retCode = RetCodeUtil.toResultCode(retCode);

        Logger.debug("VidManagerV2", "[shark_vid]handleOnTicketFinish, send broadcast, retCode: " + retCode);

        //发广播
        //1. 获取context
        Context context = AppUtil.getContext();
        // Sent as the source extra, so receivers can tell which app id asked.
        String source_package = sharkContext.config.appInfo.appByteId;

        try {
            //key
            String broadCastAction = String.format("action.tk.got:%s", context.getPackageName());
            // The action embeds the package name, and setPackage plus the permission keep delivery
            // inside this app's package.
            Intent intent = new Intent(broadCastAction);
            intent.setPackage(context.getPackageName());//限定包名
            intent.putExtra("k.s.p", source_package);
            intent.putExtra("k.rc", retCode);
            intent.putExtra("k.tk", ticket);
            // Failures here are logged, not thrown, so stats reporting below always runs.
            context.sendBroadcast(intent, AppUtil.getBroadcastPermission());
        } catch (Throwable e) {
            Logger.error("VidManagerV2", "[shark_w][shark_vid][shark_ipc]broadcastTicketGot(): " + e, e);
        }

        sharkContext.config.getStatsReporter().reportAction("VidManagerV2"
                , cmdId/*cmdId*/
                , seq/*seqNo*/
                , 62
                , retCode/*retCode*/
                , null/*extra*/
        );

        //采样输出
        sharkContext.config.getStatsReporter().outputSample(seq
                , true // b_ok
        );
        // Callers should test this mapped value, not the raw code they passed in.
        return retCode;
    }

    /**
     * Asks a receiver in this package, through the reg.tk action, to register a ticket; bid goes
     * in the same source extra that onTicketFinish uses.
     */
    public static void sendRegisterTicketBroadcast(Context context, String bid) {
        try {
            Logger.info("VidManagerV2", "[shark_vid][shark_ipc]requestMainChannelRegisterTicket()");
            //key
            String broadCastAction = String.format("action.reg.tk:%s", context.getPackageName());

            Intent intent = new Intent(broadCastAction);
            intent.setPackage(context.getPackageName());//限定包名
            intent.putExtra("k.s.p", bid);
            context.sendBroadcast(intent, AppUtil.getBroadcastPermission());
        } catch (Throwable e) {
            Logger.error("VidManagerV2", "[shark_e][shark_vid][shark_ipc]requestMainChannelRegisterTicket(): " + e, e);
        }
    }

}
