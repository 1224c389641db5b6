/*
 * Stand-in for the Getui push SDK's message base class: which app, task and client a push
 * message belongs to.
 */
package com.igexin.sdk.message;

public class GTPushMessage {

    private String appid;
    private String taskId;
    private String messageId;
    private String pkgName;
    private String clientId;

    public String getAppid() {
        return appid;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getClientId() {
        return clientId;
    }
}
