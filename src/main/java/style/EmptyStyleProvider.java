package style;

import art.i8.slhn.R;
import app.web.ImageUrlUtils;

/**
 * Pictures for empty and error states, by style: 0 no data, 1 no network, 2 an error. Star-level
 * badges come from the image host.
 */
public final class EmptyStyleProvider {
    public static final int NO_DATA = 0;
    public static final int NO_NETWORK = 1;
    public static final int ERROR = 2;

    private EmptyStyleProvider() {
    }

    /**
     * The drawable for the style; an unknown style gets the no-data picture.
     */
    public static int getStyle(int style) {
        switch (style) {
            case NO_NETWORK:
                return R.drawable.empty_no_network;
            case ERROR:
                return R.drawable.empty_error;
            default:
                return R.drawable.empty_no_data;
        }
    }

    /**
     * The badge for a star level, e.g. type 1 and star 3 give "star/1/3.png" on the image host;
     * no star gives "".
     */
    public static String getStarUrl(int type, Integer star) {
        if (star == null || star <= 0) return "";
        return ImageUrlUtils.toImageUrl("star/" + type + "/" + star + ".png");
    }
}
