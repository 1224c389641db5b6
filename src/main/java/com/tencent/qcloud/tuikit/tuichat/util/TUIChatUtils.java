package com.tencent.qcloud.tuikit.tuichat.util;

import android.Manifest;

import java.util.Arrays;
import java.util.List;

/**
 * Helpers of the chat module.
 */
public class TUIChatUtils {

    /**
     * The runtime permissions the chat inputs need: camera capture, voice input and picking images.
     */
    public static List<String> getAuthorityList() {
        return Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
