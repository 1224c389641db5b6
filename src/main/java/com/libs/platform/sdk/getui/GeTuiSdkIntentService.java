/*
 * Receives callbacks from the GeTui push SDK and mostly logs them under the GeTuiPush tag.
 * onReceiveCommandResult sends command results by action code to the log helpers, which map an SDK
 * result code to a PushMessages string resource before logging. onReceiveMessageData acknowledges
 * each pass-through message with a feedback call and counts payloads that match a configured
 * string in the static receiveCount, which every instance shares. onReceiveClientId passes the
 * client id to UserChatHelper, and the other callbacks only log.
 */
package com.libs.platform.sdk.getui;

import res.PushMessages;

import android.app.NotificationManager;
import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;

import chat.UserChatHelper;

import app.util2.LogUtils;

public class GeTuiSdkIntentService extends GTIntentService {
    /**
     * Shared by all instances and not reset anywhere in this class; onReceiveMessageData adds one
     * for each payload whose text equals the PushMessages.countedPayload string.
     */
    public static int receiveCount = 0;
    /**
     * Null until onCreate runs and fills it from getSystemService.
     */
    public NotificationManager notificationManager;

    /**
     * Writes every field of a custom feedback receipt as one multi-line log entry;
     * onReceiveCommandResult calls it for action 10006.
     */
    public final void logFeedbackResult(FeedbackCmdMessage msg) {
        String appid = msg.getAppid();
        String taskId = msg.getTaskId();
        String actionId = msg.getActionId();
        String result = msg.getResult();
        long timestamp = msg.getTimeStamp();
        String cid = msg.getClientId();

        LogUtils.logWithTag("GeTuiPush", "### GeTuiSdk  -- onReceiveCommandResult -> "
                + "appid = " + appid
                + "\ntaskid = " + taskId
                + "\nactionid = " + actionId
                + "\nresult = " + result
                + "\ncid = " + cid
                + "\ntimestamp = " + timestamp
        );
    }

    /*
     * 接收tag相关操作结果
     */
    public final void logSetTagResult(SetTagCmdMessage msg) {
        String sn = msg.getSn();
        String code = msg.getCode();
        // Starts at the default text, so any code without its own case still has a resource to
        // log, and 20005 maps to that same default.
        int msgResourceId = PushMessages.setTagDefault;

        // The code arrives as a string and is parsed as a decimal int, so a null or non-numeric
        // code makes parseInt throw before anything is logged. For example "20002" selects
        // setTag20002, while "20007" falls to default.
        switch (Integer.parseInt(code)) {
            case 0:
                msgResourceId = PushMessages.setTagSuccess;
                break;
            case 20001:
                msgResourceId = PushMessages.setTag20001;
                break;
            case 20002:
                msgResourceId = PushMessages.setTag20002;
                break;
            case 20003:
                msgResourceId = PushMessages.setTag20003;
                break;
            case 20004:
                msgResourceId = PushMessages.setTag20004;
                break;
            case 20005:
                msgResourceId = PushMessages.setTagDefault;
                break;
            case 20006:
                msgResourceId = PushMessages.setTag20006;
                break;
            case 20008:
                msgResourceId = PushMessages.setTag20008;
                break;
            case 20009:
                msgResourceId = PushMessages.setTag20009;
                break;
            case 20010:
                msgResourceId = PushMessages.setTag20010;
                break;
            case 20011:
                msgResourceId = PushMessages.setTag20011;
                break;

            default:
                break;
        }
        // getString resolves the chosen id against this service's resources, so the log shows the
        // readable text next to the raw code.
        LogUtils.logWithTag("GeTuiPush", "### GeTuiSdk  -- settag result sn = " + sn + ", code = " + code + ", text = "
                + getResources().getString(msgResourceId)
        );
    }

    /*
     *  接收绑定别名结果
     */
    public final void logBindAliasResult(BindAliasCmdMessage msg) {
        String sn = msg.getSn();
        String code = msg.getCode();
        // Same scheme as logSetTagResult but with the 300xx codes; for instance "30004" has no
        // case and keeps bindAliasDefault.
        int msgResourceId = PushMessages.bindAliasDefault;

        switch (Integer.parseInt(code)) {
            case 0:
                msgResourceId = PushMessages.bindAliasSuccess;
                break;
            case 30001:
                msgResourceId = PushMessages.bindAlias30001;
                break;
            case 30002:
                msgResourceId = PushMessages.bindAlias30002;
                break;
            case 30003:
                msgResourceId = PushMessages.bindAlias30003;
                break;
            case 30005:
                msgResourceId = PushMessages.bindAlias30005;
                break;
            case 30006:
                msgResourceId = PushMessages.bindAlias30006;
                break;
            case 30007:
                msgResourceId = PushMessages.bindAlias30007;
                break;
            case 30008:
                msgResourceId = PushMessages.bindAlias30008;
                break;

            default:
                break;
        }
        LogUtils.logWithTag("GeTuiPush", "### GeTuiSdk  -- bindAlias result sn = " + sn + ", code = " + code + ", text = "
                + getResources().getString(msgResourceId)
        );
    }

    /*
     *  接收解绑别名结果
     */
    public final void logUnBindAliasResult(UnBindAliasCmdMessage msg) {
        String sn = msg.getSn();
        String code = msg.getCode();
        // Uses the same code list as logBindAliasResult but picks from the unbindAlias resources;
        // a case added to one switch does not appear in the other.
        int msgResourceId = PushMessages.unbindAliasDefault;

        switch (Integer.parseInt(code)) {
            case 0:
                msgResourceId = PushMessages.unbindAliasSuccess;
                break;
            case 30001:
                msgResourceId = PushMessages.unbindAlias30001;
                break;
            case 30002:
                msgResourceId = PushMessages.unbindAlias30002;
                break;
            case 30003:
                msgResourceId = PushMessages.unbindAlias30003;
                break;
            case 30005:
                msgResourceId = PushMessages.unbindAlias30005;
                break;
            case 30006:
                msgResourceId = PushMessages.unbindAlias30006;
                break;
            case 30007:
                msgResourceId = PushMessages.unbindAlias30007;
                break;
            case 30008:
                msgResourceId = PushMessages.unbindAlias30008;
                break;

            default:
                break;
        }
        LogUtils.logWithTag("GeTuiPush", "### GeTuiSdk  -- unbindAlias result sn = " + sn + ", code = " + code + ", text = "
                + getResources().getString(msgResourceId)
        );
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate so the service context is ready before getSystemService is
        // called.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        LogUtils.logWithTag("GeTuiPush", "### GeTuiSdk  -- onReceiveServicePid -> " + pid);
    }

    //处理透传消息
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskId = msg.getTaskId();
        String messageId = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkgName = msg.getPkgName();
        String cid = msg.getClientId();

        // Acknowledges the message to the SDK with its task and message ids before anything else;
        // the returned boolean is only logged and is not acted on.
        boolean isSuccess = PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 90001);
        LogUtils.logWithTag("GeTuiPush", "### GeTuiSdk  -- call sendFeedbackMessage = " + (isSuccess ? "success" : "failed"));

        LogUtils.logWithTag("GeTuiPush", "### GeTuiSdk  -- onReceiveMessageData -> "
                + "appid = " + appid
                + "\ntaskid = " + taskId
                + "\nmessageid = " + messageId
                + "\npkg = " + pkgName
                + "\ncid = " + cid
                + ", \nmsg: " + msg
        );

        // A message may carry no payload, and then nothing is decoded or counted.
        if (payload != null) {
            // Decodes the bytes with the platform default charset, which on Android is UTF-8.
            String data = new String(payload);
            LogUtils.logWithTag("GeTuiPush", "### GeTuiSdk  -- receiver payload = " + data);
            // 统计与预设内容相同的透传消息
            if (data.equals(getResources().getString(PushMessages.countedPayload))) {
                receiveCount++;
            }
        }

        LogUtils.logWithTag("GeTuiPush", "### GeTuiSdk  -- ----------------------------------------------------------------------------------------------");
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // Stores the client id on the shared UserChatHelper instance before logging; each new id
        // reported by the SDK overwrites the one stored there.
        UserChatHelper.INSTANCE.setClientId(clientid);
        LogUtils.logWithTag("GeTuiPush", "### GeTuiSdk  -- onReceiveClientId -> " + "clientid = " + clientid);
    }

    //cid 离线上线通知
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        // The online state is only logged and is not stored anywhere.
        LogUtils.logWithTag("GeTuiPush", "### GeTuiSdk  -- onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    //各种事件处理回执
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LogUtils.logWithTag("GeTuiPush", "### GeTuiSdk  -- onReceiveCommandResult -> " + cmdMessage);

        // The action code decides which message subclass arrived; each cast below relies on the
        // SDK sending that subclass for that code.
        int action = cmdMessage.getAction();

        switch (action) {
            // 自定义反馈回执
            case 10006:
                logFeedbackResult((FeedbackCmdMessage) cmdMessage);
                break;

            // 设置标签
            case 10009:
                logSetTagResult((SetTagCmdMessage) cmdMessage);
                break;

            // 绑定别名
            case 10010:
                logBindAliasResult((BindAliasCmdMessage) cmdMessage);
                break;

            // 解绑别名
            case 10011:
                logUnBindAliasResult((UnBindAliasCmdMessage) cmdMessage);
                break;

            // 暂不关心的事件
            default:
                // Other actions get only the generic log line written before the switch.
                break;
        }
    }

    //通知触发后，会回调此方法
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        // Logs the fields of the arrived notification without acting on them; notificationManager
        // is not used here.
        String appid = msg.getAppid();
        String taskId = msg.getTaskId();
        String messageId = msg.getMessageId();
        String pkgName = msg.getPkgName();
        String cid = msg.getClientId();
        String title = msg.getTitle();
        String content = msg.getContent();

        LogUtils.logWithTag("GeTuiPush", "### GeTuiSdk  -- onNotificationMessageArrived -> "
                + "appid = " + appid
                + "\ntaskid = " + taskId
                + "\nmessageid = " + messageId
                + "\npkg = " + pkgName
                + "\ncid = " + cid
                + "\ntitle = " + title
                + "\ncontent = " + content
        );
    }

    //通知被打开后，会回调此方法
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        //通知被打开后的处理方法
        String appid = msg.getAppid();
        // Reads the same fields as onNotificationMessageArrived and differs only in its log label,
        // which tells the two events apart in the GeTuiPush log.
        String taskId = msg.getTaskId();
        String messageId = msg.getMessageId();
        String pkgName = msg.getPkgName();
        String cid = msg.getClientId();
        String title = msg.getTitle();
        String content = msg.getContent();

        LogUtils.logWithTag("GeTuiPush", "### GeTuiSdk  -- onNotificationMessageClicked -> "
                + "appid = " + appid
                + "\ntaskid = " + taskId
                + "\nmessageid = " + messageId
                + "\npkg = " + pkgName
                + "\ncid = " + cid
                + "\ntitle = " + title
                + "\ncontent = " + content
        );
    }
}
