/*
 * Handles the outcome of a Tinker patch run: it logs the result and stops the patch service
 * process. On success it also removes the raw patch file and, when the base class reports that a
 * restart is needed, ends the app process. That happens at once if the app is in the background,
 * or later once the screen turns off. A failed result gets only the log and the service stop.
 */
package com.brimetor.art.tinker.service;

import patch.ProcessHelper;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.TinkerServiceInternals;

import java.io.File;

public class ResultService extends DefaultTinkerResultService {
    private static final String TAG = "Tinker.SampleResultService";

    @Override
    public void onPatchResult(final PatchResult result) {
        // A null result is logged and ignored, so no process is stopped.
        if (result == null) {
            TinkerLog.e(TAG, "SampleResultService received null result!!!!");
            return;
        }
        TinkerLog.i(TAG, "SampleResultService receive result: %s", result.toString());

        // Runs for both success and failure, before any file is removed.
        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());

        if (result.isSuccess) {
            // The raw file is deleted only after a successful patch; on failure it stays where it
            // was.
            this.deleteRawPatchFile(new File(result.rawPatchFilePath));
            //restart only when the app is in the background
            if (checkIfNeedKill(result)) {
                if (ProcessHelper.isBackground()) {
                    TinkerLog.i(TAG, "it is in background, just restart process");
                    killAppProcess();
                } else {
                    //restart when the screen is off
                    TinkerLog.i(TAG, "tinker wait screen to restart process");
                    // The waiter is handed a callback, so the process ends only when that callback
                    // runs after the screen goes off.
                    new ProcessHelper.ScreenOffWaiter(getApplicationContext(), new ProcessHelper.ScreenOffWaiter.Callback() {
                        @Override
                        public void run() {
                            killAppProcess();
                        }
                    });
                }
            } else {
                TinkerLog.i(TAG, "I have already install the newly patch version!");
            }
        }
    }

    /**
     * Ends the current process directly by its own pid; this class runs no cleanup first.
     */
    public final void killAppProcess() {
        TinkerLog.i(TAG, "app is background now, i can kill quietly");
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
