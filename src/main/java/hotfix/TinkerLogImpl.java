/*
 * Routes Tinker's hot-patch log calls to android.util.Log. String.format runs only when arguments
 * were passed, so a message with no params is printed as is, even if it holds a percent sign.
 * Verbose, info and debug lines are dropped unless PatchManager.isEnabled is true at the moment of
 * the call; warnings, errors and stack traces are always written.
 */
package hotfix;

import android.util.Log;

import com.tencent.tinker.lib.util.TinkerLog;

import patch.PatchManager;

/**
 * Tinker's log output through android.util.Log. Verbose, debug and info lines are written only
 * while PatchManager is enabled; warnings and errors always.
 */
public class TinkerLogImpl implements TinkerLog.TinkerLogImp {

    private static String format(String format, Object... params) {
        return (params == null || params.length == 0) ? format : String.format(format, params);
    }

    @Override
    public void v(String tag, String format, Object... params) {
        if (PatchManager.isEnabled()) {
            Log.v(tag, format(format, params));
        }
    }

    @Override
    public void i(String tag, String format, Object... params) {
        if (PatchManager.isEnabled()) {
            Log.i(tag, format(format, params));
        }
    }

    @Override
    public void w(String tag, String format, Object... params) {
        Log.w(tag, format(format, params));
    }

    @Override
    public void d(String tag, String format, Object... params) {
        if (PatchManager.isEnabled()) {
            Log.d(tag, format(format, params));
        }
    }

    @Override
    public void e(String tag, String format, Object... params) {
        Log.e(tag, format(format, params));
    }

    @Override
    public void printErrStackTrace(String tag, Throwable tr, String format, Object... params) {
        // The throwable is handed to Log.e, which prints its stack trace after the message.
        Log.e(tag, format(format, params), tr);
    }
}
