/*
 * Static pass-throughs to the picture library's SelectMimeType values, with a private constructor
 * so that no instances are made.
 */
package config;

import com.luck.picture.lib.config.SelectMimeType;

/**
 * Which media a picker lists.
 */
public final class ChooseModes {

    private ChooseModes() {
    }

    public static int ofImage() {
        return SelectMimeType.ofImage();
    }

    public static int ofVideo() {
        return SelectMimeType.ofVideo();
    }
}
