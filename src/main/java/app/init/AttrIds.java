/*
 * Fixed integer attribute resource identifiers, exposed as named compile-time constants.
 */
package app.init;

public final class AttrIds {

    public static final int attrFirst = 0x7f010022;

    public static final int attrSecond = 0x7f010037;

    public static final int attrThird = 0x7f010038;
}
