package colors;

import com.luck.picture.lib.utils.StyleUtils;

/**
 * Whether a style colour is set (0 means "not set").
 */
public final class ColorChecker {

    private ColorChecker() {
    }

    public static boolean isValid(int color) {
        return StyleUtils.checkStyleValidity(color);
    }
}
