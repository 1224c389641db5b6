package app.init;

import art.i8.slhn.R;

/**
 * The image shown while a picture loads, when it fails and when there is none.
 */
public final class ImageDefaults {

    public static final int defaultIcon = R.drawable.goods_placeholder;

    private ImageDefaults() {
    }
}
