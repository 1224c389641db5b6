/*
 * Turns loosely typed values, often numbers sent as text, into ints, BigDecimals and display
 * strings, and falls back to defaults instead of throwing. toInt and parseInt share one path.
 * toBigDecimal feeds parsePrice and isZeroCount, and formatPrice strips trailing zeros. getString
 * reads through the current application.
 */
package app.util;

import android.content.Context;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;

import app.util3.ContextKt;

/**
 * Static string and number helpers: resource strings, empty checks, and lenient parsing and
 * formatting of the numbers the API sends as text.
 */
public final class ClassifyUtil {

    private ClassifyUtil() {
    }

    public static String getString(int resId) {
        Context context = ContextKt.getCurrentApplication();
        // With no current application there are no resources to read, so an empty string is
        // returned rather than throwing.
        return context == null ? "" : context.getString(resId);
    }

    /**
     * Null, an empty string and an empty collection or map count as empty.
     */
    public static boolean isEmpty(Object value) {
        if (value == null) return true;
        if (value instanceof CharSequence) return ((CharSequence) value).length() == 0;
        if (value instanceof Collection) return ((Collection<?>) value).isEmpty();
        if (value instanceof Map) return ((Map<?, ?>) value).isEmpty();
        return false;
    }

    public static boolean isBlank(CharSequence value) {
        return value == null || value.toString().trim().isEmpty();
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    public static CharSequence nullToEmpty(CharSequence value) {
        return value == null ? "" : value;
    }

    public static String orDefault(String value, String defaultValue) {
        return isBlank(value) ? defaultValue : value;
    }

    /**
     * Whole-number value of a number or numeric text; 0 when it can't be read.
     */
    public static int toInt(Object value) {
        return parseInt(value, 0);
    }

    public static int parseInt(Object value, int defaultValue) {
        // Number instances skip parsing; intValue drops any fraction, so 3.9 gives 3.
        if (value instanceof Number) return ((Number) value).intValue();
        if (isBlank(value == null ? null : value.toString())) return defaultValue;
        try {
            // Plain integer text is tried first. If that fails, BigDecimal also accepts decimal
            // and exponent forms, so "12.7" gives 12 and "1e2" gives 100.
            return Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            try {
                return new BigDecimal(value.toString().trim()).intValue();
            } catch (NumberFormatException e2) {
                return defaultValue;
            }
        }
    }

    public static BigDecimal toBigDecimal(Object value) {
        return toBigDecimal(value, 0.0);
    }

    public static BigDecimal toBigDecimal(Object value, double defaultValue) {
        // An existing BigDecimal is returned as the same instance; it is immutable, so sharing it
        // is harmless.
        if (value instanceof BigDecimal) return (BigDecimal) value;
        if (value != null && !isBlank(value.toString())) {
            try {
                return new BigDecimal(value.toString().trim());
            } catch (NumberFormatException ignored) {
            }
        }
        // Null, blank and unparseable input all end here. valueOf(0.0) has signum 0, so
        // isZeroCount treats all of them as zero.
        return BigDecimal.valueOf(defaultValue);
    }

    public static double parsePrice(Object value) {
        return toBigDecimal(value).doubleValue();
    }

    public static boolean isZeroCount(Object value) {
        return toBigDecimal(value).signum() == 0;
    }

    /**
     * A number without trailing zeros, e.g. "20.0" gives "20" and "19.90" gives "19.9"; text that
     * is not a number gives itself.
     */
    public static String formatPrice(String value) {
        return formatPrice(value, nullToEmpty(value));
    }

    public static String formatPrice(String value, String defaultValue) {
        if (isBlank(value)) return defaultValue;
        try {
            // stripTrailingZeros can turn 100 into 1E+2, and toPlainString writes it back as
            // "100". Zero is always written as "0", whatever its scale.
            BigDecimal number = new BigDecimal(value.trim()).stripTrailingZeros();
            return number.signum() == 0 ? "0" : number.toPlainString();
        } catch (NumberFormatException e) {
            // Text such as "free" returns the default, and the one-argument form uses the text
            // itself as that default.
            return defaultValue;
        }
    }
}
