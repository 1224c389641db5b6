package version;

import android.text.TextUtils;

/**
 * Compares a server version code with the installed version name. The code counts the name's
 * digits run together: "1.2.3" is code 123.
 */
public final class VersionUtils {

    private VersionUtils() {
    }

    /**
     * 1 when the server's code is newer than the installed version, 0 when equal, -1 when older.
     */
    public static int compareVersion(int verCode, String versionName) {
        return Integer.compare(verCode, toCode(versionName));
    }

    private static int toCode(String versionName) {
        if (TextUtils.isEmpty(versionName)) {
            return 0;
        }
        String digits = versionName.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
