/*
 * Extends the Tinker library's default load reporter so that load outcomes are also passed to
 * PatchReportHandler. Each override calls the inherited handler first and then forwards only part
 * of its arguments, usually an error or file-type code. onLoadResult also reports a successful
 * load with its cost, and queues a one-shot idle task that reports when a retried patch load is
 * recorded.
 */
package patch;

import android.content.Context;
import android.os.Looper;
import android.os.MessageQueue;

import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.util.UpgradePatchRetry;
import com.tencent.tinker.loader.shareutil.ShareConstants;

import java.io.File;

public class TinkerLoadReporter extends DefaultLoadReporter {

    public TinkerLoadReporter(Context context) {
        super(context);
    }
    @Override
    public void onLoadPatchListenerReceiveFail(File path, int errorCode) {
        super.onLoadPatchListenerReceiveFail(path, errorCode);
        // Only the error code is forwarded; the patch path is not.
        PatchReportHandler.reportListenerReceiveFail(errorCode);
    }

    @Override
    public void onLoadResult(File patchDirectory, int loadCode, long cost) {
        super.onLoadResult(patchDirectory, loadCode, cost);

        // Only ERROR_LOAD_OK sends a success report with its cost; any other load code sends
        // nothing from this branch.
        if (loadCode == ShareConstants.ERROR_LOAD_OK) {
            PatchReportHandler.reportLoadSuccess(cost);
        }

        // This idle task is queued whatever loadCode is, so the retry check also runs after a
        // failed load.
        Looper.getMainLooper().myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (UpgradePatchRetry.getInstance(context).onPatchRetryLoad()) {
                    PatchReportHandler.reportPatchRetryLoad();
                }
                // Returning false removes the idle handler after its first run, so each load
                // result checks for a retry once.
                return false;
            }
        });
    }

    @Override
    public void onLoadException(Throwable e, int errorCode) {
        super.onLoadException(e, errorCode);
        PatchReportHandler.reportLoadException(e, errorCode);
    }

    @Override
    public void onLoadFileNotFound(File file, int fileType, boolean isDirectory) {
        super.onLoadFileNotFound(file, fileType, isDirectory);
        // Only the file type is forwarded; the file and the isDirectory flag are dropped.
        PatchReportHandler.reportFileNotFound(fileType);
    }

    @Override
    public void onLoadFileMd5Mismatch(File file, int fileType) {
        super.onLoadFileMd5Mismatch(file, fileType);
        PatchReportHandler.reportFileMd5Mismatch(fileType);
    }

    @Override
    public void onLoadPatchVersionChanged(String oldVersion, String newVersion, File directory, String currentPatchName) {
        // Nothing is forwarded here; only the inherited handling runs.
        super.onLoadPatchVersionChanged(oldVersion, newVersion, directory, currentPatchName);
    }

    @Override
    public void onLoadPatchInfoCorrupted(String oldVersion, String newVersion, File patchInfoFile) {
        super.onLoadPatchInfoCorrupted(oldVersion, newVersion, patchInfoFile);
        PatchReportHandler.reportLoadPatchInfoCorrupted();
    }

    @Override
    public void onLoadInterpret(int loadCode, Throwable e) {
        super.onLoadInterpret(loadCode, e);
        // Both the load code and the throwable are forwarded.
        PatchReportHandler.reportInterpretError(loadCode, e);
    }

    @Override
    public void onLoadPackageCheckFail(File file, int errorCode) {
        super.onLoadPackageCheckFail(file, errorCode);
        PatchReportHandler.reportLoadPackageCheckFail(errorCode);
    }
}
