package com.libs.platform.sdk.bean;

import java.io.Serializable;

/**
 * One picture or video shown in the photo viewer; type 2 is a video.
 */
public class MediaBean implements Serializable {

    public String msgId = "";
    public int type;
    public int width;
    public int height;
    public String imageUrl;
    public String videoUrl;
    public String localVideoPath;
}
