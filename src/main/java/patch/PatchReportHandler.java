/*
 * A static sink that turns each load or patch event into one TinkerLog line. Levels follow
 * severity: info for successes and progress, a warning for a refused patch, errors for failed
 * checks, and printErrStackTrace whenever a Throwable is passed, so its stack goes into the log
 * too. There is no state beyond the tag, and the private constructor keeps the class from being
 * instantiated.
 */
package patch;

import com.tencent.tinker.lib.util.TinkerLog;

/**
 * Where TinkerLoadReporter and TinkerPatchReporter send each load and patch event: one log line a
 * event under the tag "Tinker.PatchReport".
 */
public final class PatchReportHandler {

    /**
     * Shared by every line, so one filter on this tag shows all load and patch events.
     */
    private static final String TAG = "Tinker.PatchReport";

    private PatchReportHandler() {
    }

    public static void reportListenerReceiveFail(int errorCode) {
        // Printf-style formatting; each %d takes the int or long argument that follows.
        TinkerLog.w(TAG, "patch listener refused the patch, code: %d", errorCode);
    }

    public static void reportLoadSuccess(long cost) {
        TinkerLog.i(TAG, "patch loaded in %d ms", cost);
    }

    public static void reportPatchRetryLoad() {
        TinkerLog.i(TAG, "patch retried on load");
    }

    public static void reportLoadException(Throwable e, int errorCode) {
        // The throwable comes before the format string, and the error code fills its %d.
        TinkerLog.printErrStackTrace(TAG, e, "load exception, code: %d", errorCode);
    }

    public static void reportFileNotFound(int fileType) {
        TinkerLog.e(TAG, "patch file not found, type: %d", fileType);
    }

    public static void reportFileMd5Mismatch(int fileType) {
        TinkerLog.e(TAG, "patch file md5 mismatch, type: %d", fileType);
    }

    public static void reportLoadPatchInfoCorrupted() {
        TinkerLog.e(TAG, "patch info corrupted on load");
    }

    /**
     * Here the code parameter comes first and the throwable second, unlike reportLoadException.
     */
    public static void reportInterpretError(int loadCode, Throwable e) {
        TinkerLog.printErrStackTrace(TAG, e, "interpret error, code: %d", loadCode);
    }

    public static void reportLoadPackageCheckFail(int errorCode) {
        TinkerLog.e(TAG, "package check failed on load, code: %d", errorCode);
    }

    public static void reportServiceStart() {
        TinkerLog.i(TAG, "patch service started");
    }

    public static void reportDexOptFail(Throwable t) {
        TinkerLog.printErrStackTrace(TAG, t, "dex opt failed");
    }

    public static void reportPackageCheckFail(int errorCode) {
        TinkerLog.e(TAG, "package check failed on patch, code: %d", errorCode);
    }

    public static void reportVersionCheckFail() {
        TinkerLog.e(TAG, "patch version check failed");
    }

    public static void reportTypeExtractFail(int fileType) {
        TinkerLog.e(TAG, "patch extract failed, type: %d", fileType);
    }

    public static void reportPatchResult(long cost, boolean success) {
        // The arguments are passed as success then cost, reversing the parameter order, so %b gets
        // the boolean and %d the time; e.g. true and 120 log "patch result: true in 120 ms".
        TinkerLog.i(TAG, "patch result: %b in %d ms", success, cost);
    }

    public static void reportPatchException(Throwable e) {
        TinkerLog.printErrStackTrace(TAG, e, "patch exception");
    }

    public static void reportPatchInfoCorrupted() {
        TinkerLog.e(TAG, "patch info corrupted on patch");
    }
}
