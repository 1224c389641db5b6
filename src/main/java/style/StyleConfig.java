/*
 * Groups five picture-selection style objects as public fields. Each getter falls back to a
 * default when its field is null.
 */
package style;

import com.luck.picture.lib.style.AlbumWindowStyle;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;

public class StyleConfig {
    public AlbumWindowStyle albumWindowStyle;
    public TitleBarStyle titleBarStyle;
    public SelectMainStyle selectMainStyle;
    public BottomNavBarStyle bottomNavBarStyle;
    public PictureWindowAnimationStyle pictureWindowAnimationStyle;

    /**
     * This getter and the next three return a new default on every call while the field is null,
     * without storing it. Changes made to the returned object are therefore lost on the next call.
     */
    public AlbumWindowStyle getAlbumWindowStyle() {
        return albumWindowStyle == null ? new AlbumWindowStyle() : albumWindowStyle;
    }

    public BottomNavBarStyle getBottomNavBarStyle() {
        return bottomNavBarStyle == null ? new BottomNavBarStyle() : bottomNavBarStyle;
    }

    public SelectMainStyle getSelectMainStyle() {
        return selectMainStyle == null ? new SelectMainStyle() : selectMainStyle;
    }

    public TitleBarStyle getTitleBarStyle() {
        return titleBarStyle == null ? new TitleBarStyle() : titleBarStyle;
    }

    /**
     * Unlike the other getters, this one stores the default on first use, so later calls return
     * the same object and edits to it persist.
     */
    public PictureWindowAnimationStyle getPictureWindowAnimationStyle() {
        if (pictureWindowAnimationStyle == null) {
            pictureWindowAnimationStyle = PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle();
        }
        return pictureWindowAnimationStyle;
    }
}
