package config;

import com.luck.picture.lib.config.PictureMimeType;

/**
 * The picture types that are passed on uncropped: animated GIF first, then WebP.
 */
public final class MimeTypes {

    private MimeTypes() {
    }

    public static String primary() {
        return PictureMimeType.ofGIF();
    }

    public static String secondary() {
        return PictureMimeType.ofWEBP();
    }
}
