/*
 * Masks personal strings for display by keeping some leading and trailing characters and replacing
 * the middle with asterisks. Every masker except maskIdNumber first calls isBlankOrNull and
 * returns an empty string for null, empty or the literal text null. Those maskers also return the
 * input unchanged when it already contains an asterisk, so masking twice changes nothing.
 */
package app.common;

import android.text.TextUtils;

import app.util2.LogUtils;

import java.util.Locale;

/**
 * 敏感字符串脱敏处理
 */
public final class StringMasker {

    /**
     * 身份证号脱敏处理（仅保留前六位和后四位）
     *
     * @param idCode 身份证号码
     * @return 脱敏后的身份证号码
     */
    public static String maskIdNumber(String idCode) {
        if (idCode == null || idCode.isEmpty() || idCode.length() < 6) {
            return "";
        }

        // Example: ABCDEFGHIJKLMNOPQR becomes ABCDEF****OPQR. The middle is always exactly four
        // asterisks, whatever the input length.
        return idCode.substring(0, 6) + "****" + idCode.substring(idCode.length() - 4);
    }


    /**
     * 手机号码脱敏处理（显示前三位和后两位）
     */
    public static String maskMobile(String str) {
        if (isBlankOrNull(str)) {
            return "";
        } else if (str.contains("*")) {
            return str;
        }
        int length = str.length();
        if (length < 7) {
            return str;
        }
        String head = str.substring(0, 3);
        LogUtils.info("#### [StringTool] len: " + length);

        // Keeps the last two characters. For example, 12345678901 (length 11) gives head 123, a
        // suffix starting at index 9, and the result 123******01. Six asterisks are used whatever
        // the length.
        length -= 2;
        return head + "******" + str.substring(length);
    }


    /**
     * 除最后一个字符不掩码外，其它显示密码掩码（*）
     */
    public static String maskAllButLast(String str) {
        if (isBlankOrNull(str)) {
            return "";
        } else if (str.contains("*")) {
            return str;
        }
        int length = str.length();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length - 1; i++) {
            sb.append("*");
        }
        // Example: abcd becomes ***d. A one-character string comes back unchanged because the loop
        // runs zero times.
        sb.append(str.substring(length - 1));
        return sb.toString();
    }


    /**
     * 中间字串掩码
     */
    public static String maskMiddle(String str) {
        return maskEdges(str, 4);
    }


    /**
     * 保留首尾字串，中间掩码
     */
    public static String maskEdges(String str, int leftAndRight) {
        if (isBlankOrNull(str)) {
            return "";
        } else if (str.contains("*")) {
            return str;
        }

        int length = str.length();
        if (length <= 2) {
            return str;
        } else if (length <= 8) {// 显示前一位和后一位，中间显示*掩码
            StringBuilder sb = new StringBuilder();
            sb.append(str.substring(0, 1));
            for (int i = 0; i < length - 2; i++) {
                sb.append("*");
            }
            sb.append(str.substring(length - 1));
            return sb.toString();
        } else if (length <= 12) {// 显示leftAndRight，中间显示*掩码
            StringBuilder sb = new StringBuilder();
            sb.append(str.substring(0, leftAndRight));
            for (int i = 0; i < length - leftAndRight * 2; i++) {
                sb.append("*");
            }
            sb.append(str.substring(length - leftAndRight));
            return sb.toString();
        } else {// 显示leftAndRight，中间最多10个*掩码
            StringBuilder sb = new StringBuilder();
            sb.append(str.substring(0, leftAndRight));
            // Beyond 12 characters the asterisks are capped at 10 to bound the output. With
            // leftAndRight 4, a 20-character input gives 4 + 10 + 4 = 18 characters.
            int len = length - 2 * leftAndRight > 10 ? 10 : (length - 2 * leftAndRight);
            for (int i = 0; i < len; i++) {
                sb.append("*");
            }
            LogUtils.info("#### [StringTool] len: " + length);

            sb.append(str.substring(length - leftAndRight));
            return sb.toString();
        }
    }


    /**
     * 保留前left位和后right位，中间掩码
     */
    public static String maskRange(String str, int left, int right) {
        if (isBlankOrNull(str)) {
            return "";
        } else if (str.contains("*")) {
            return str;
        }
        int length = str.length();
        if (length <= 2) {
            return str;
        } else if (length <= left + right) {// 显示前一位和后一位，中间显示*掩码
            StringBuilder sb = new StringBuilder();
            sb.append(str.substring(0, 1));
            for (int i = 0; i < length - 2; i++) {
                sb.append("*");
            }
            sb.append(str.substring(length - 1));
            return sb.toString();
        } else {// 显示前left位和后right位，中间最多10个*掩码
            StringBuilder sb = new StringBuilder();
            sb.append(str.substring(0, left));

            int len = length - left - right;
            // Example: abcdefghijklmnopqrstu (21 characters) with left 3 and right 2 hides 16
            // characters. That is capped to 10, giving abc**********tu.
            len = len > 10 ? 10 : len;

            for (int i = 0; i < len; i++) {
                sb.append("*");
            }
            LogUtils.info("#### [StringTool] len: " + length);

            sb.append(str.substring(length - right));
            return sb.toString();
        }
    }


    /**
     * 为空或内容为 "null"（不区分大小写）时返回 true
     */
    public static boolean isBlankOrNull(String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        // Locale.US keeps the uppercase comparison independent of the device language, so null,
        // Null and NULL all match.
        return "NULL".equals(str.toUpperCase(Locale.US));
    }

}
