/*
 * Stand-in for the LiteAV SDK's com.tencent.rtmp.TXVodPlayConfig: the VOD player's cache settings,
 * kept as given.
 */
package com.tencent.rtmp;

public class TXVodPlayConfig {
    private String cacheFolderPath;
    private int maxCacheItems;

    public void setCacheFolderPath(String path) {
        this.cacheFolderPath = path;
    }

    public void setMaxCacheItems(int count) {
        this.maxCacheItems = count;
    }
}
