/*
 * Stand-in for the Getui push SDK's notification message: a push message with a title and text.
 */
package com.igexin.sdk.message;

public class GTNotificationMessage extends GTPushMessage {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
