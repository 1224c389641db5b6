/*
 * Stand-in for the Getui push SDK's PushManager (com.getui), which needs Getui's servers and
 * native parts. Nothing is pushed here: the device gets a local client id, and the tags and alias
 * the app sets are kept in memory so the calls succeed as they would when online.
 */
package com.igexin.sdk;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private String clientId;
    private String alias;
    private final Set<String> tags = new LinkedHashSet<>();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    /**
     * 0 means the tags were accepted.
     */
    public synchronized int setTag(Context context, Tag[] tagArray, String sn) {
        tags.clear();
        if (tagArray != null) {
            for (Tag tag : tagArray) {
                if (tag != null && tag.getName() != null) {
                    tags.add(tag.getName());
                }
            }
        }
        return 0;
    }

    public synchronized boolean bindAlias(Context context, String alias) {
        if (alias == null || alias.isEmpty()) {
            return false;
        }
        this.alias = alias;
        return true;
    }

    public synchronized boolean unBindAlias(Context context, String alias, boolean isSelf) {
        if (alias == null || !alias.equals(this.alias)) {
            return false;
        }
        this.alias = null;
        return true;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return taskId != null && messageId != null;
    }
}
