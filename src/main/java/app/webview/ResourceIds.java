/*
 * Holds two color resource ids from R, one for text and one for background.
 */
package app.webview;

import art.i8.slhn.R;

public final class ResourceIds {
    public static final int themeTextColorRes = R.color.color_333;
    public static final int themeBackgroundRes = R.color.color_ff484A56;
}
