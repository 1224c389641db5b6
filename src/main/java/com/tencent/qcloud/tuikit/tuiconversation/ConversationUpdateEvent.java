/*
 * An empty event type with no fields, so its class alone identifies it.
 */
package com.tencent.qcloud.tuikit.tuiconversation;

public class ConversationUpdateEvent {
}
