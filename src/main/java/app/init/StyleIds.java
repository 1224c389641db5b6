/*
 * Holds one fixed style resource identifier as a compile-time constant.
 */
package app.init;

public final class StyleIds {

    public static final int activityTranslucentMainTheme = 0x7f110005;
}
