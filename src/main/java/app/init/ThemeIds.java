/*
 * Fixed theme resource identifiers for the default, dark, light and translucent themes, as
 * constants.
 */
package app.init;

public final class ThemeIds {

    public static final int theme = 0x7f130117;

    public static final int themeDark = 0x7f130121;

    public static final int themeLight = 0x7f130153;

    public static final int themeTranslucent = 0x7f13019f;
}
