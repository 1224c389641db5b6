/*
 * Checks the installed package's signing certificates against one expected SHA-1 fingerprint.
 * verify gets the certificates from readSignatures, turns each into colon-separated uppercase hex
 * with sha1, and compares them with the expected value. A missing package or a failed digest ends
 * as a non-match rather than an exception.
 */
package utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.security.MessageDigest;
import java.util.Locale;

/**
 * Compares the SHA-1 fingerprint of the certificate the installed APK is signed with against an
 * expected fingerprint ("AA:BB:..." form).
 */
public class AppSignature {

    private final Context context;
    private final String expectedSha1;

    public AppSignature(Context context, String expectedSha1) {
        this.context = context;
        this.expectedSha1 = expectedSha1;
    }

    /**
     * True only when one of the APK's signing certificates has the expected fingerprint.
     */
    public boolean verify() {
        // If either value is null the check fails before the package manager is queried.
        if (context == null || expectedSha1 == null) {
            return false;
        }
        for (Signature signature : readSignatures()) {
            // equalsIgnoreCase also accepts an expected value written in lower-case hex.
            if (expectedSha1.equalsIgnoreCase(sha1(signature.toByteArray()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The annotation silences the warning from the GET_SIGNATURES path, which is deprecated from
     * API 28 on.
     */
    @SuppressWarnings("deprecation")
    private Signature[] readSignatures() {
        try {
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            // From API 28, signingInfo gives the current signers. When it or its signer array is
            // null, the code falls through to the older flag below.
            if (Build.VERSION.SDK_INT >= 28) {
                PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
                if (info.signingInfo != null) {
                    Signature[] signers = info.signingInfo.getApkContentsSigners();
                    if (signers != null) {
                        return signers;
                    }
                }
            }
            PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (info.signatures != null) {
                return info.signatures;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // With an empty array, verify's loop runs zero times and verify returns false.
        return new Signature[0];
    }

    private static String sha1(byte[] certificate) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(certificate);
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                if (i > 0) {
                    builder.append(':');
                }
                // Masking with 0xff turns the signed byte into 0..255, so a byte of -1 prints as
                // FF rather than a sign-extended value. Locale.US keeps the hex digits ASCII.
                builder.append(String.format(Locale.US, "%02X", digest[i] & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            // A digest failure returns a string instead of throwing, so verify goes on to the
            // remaining signatures.
            return "";
        }
    }
}
