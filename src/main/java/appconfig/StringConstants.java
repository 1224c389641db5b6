/*
 * Holds one mutable public static string with a fixed initial value.
 */
package appconfig;

public final class StringConstants {
    public static String opaqueToken = "art.i8.slhn";
}
