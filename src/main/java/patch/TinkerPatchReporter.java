/*
 * Extends the Tinker library's default patch reporter so that events during patch installation,
 * from the service start to the final result, are also passed to PatchReportHandler. Each override
 * calls the inherited handler first and then forwards a reduced set of arguments, often only an
 * error code, a file type or a throwable.
 */
package patch;

import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;
import java.util.List;

public class TinkerPatchReporter extends DefaultPatchReporter {

    public TinkerPatchReporter(Context context) {
        super(context);
    }

    @Override
    public void onPatchServiceStart(Intent intent) {
        super.onPatchServiceStart(intent);
        PatchReportHandler.reportServiceStart();
    }

    @Override
    public void onPatchDexOptFail(File patchFile, List<File> dexFiles, Throwable t) {
        super.onPatchDexOptFail(patchFile, dexFiles, t);
        // Only the throwable is forwarded; the patch file and the dex file list are not.
        PatchReportHandler.reportDexOptFail(t);
    }

    @Override
    public void onPatchPackageCheckFail(File patchFile, int errorCode) {
        super.onPatchPackageCheckFail(patchFile, errorCode);
        PatchReportHandler.reportPackageCheckFail(errorCode);
    }

    @Override
    public void onPatchVersionCheckFail(File patchFile, SharePatchInfo oldPatchInfo, String patchFileVersion) {
        super.onPatchVersionCheckFail(patchFile, oldPatchInfo, patchFileVersion);
        // No arguments are forwarded, so the versions involved are not reported.
        PatchReportHandler.reportVersionCheckFail();
    }

    @Override
    public void onPatchTypeExtractFail(File patchFile, File extractTo, String filename, int fileType) {
        super.onPatchTypeExtractFail(patchFile, extractTo, filename, fileType);
        // Only the file type is forwarded; the target file and entry name are dropped.
        PatchReportHandler.reportTypeExtractFail(fileType);
    }

    @Override
    public void onPatchResult(File patchFile, boolean success, long cost) {
        super.onPatchResult(patchFile, success, cost);
        // The handler takes cost before success, the reverse of this callback's parameter order.
        PatchReportHandler.reportPatchResult(cost, success);
    }

    @Override
    public void onPatchException(File patchFile, Throwable e) {
        super.onPatchException(patchFile, e);
        PatchReportHandler.reportPatchException(e);
    }

    @Override
    public void onPatchInfoCorrupted(File patchFile, String oldVersion, String newVersion) {
        super.onPatchInfoCorrupted(patchFile, oldVersion, newVersion);
        // Like the version-check failure, this sends no arguments.
        PatchReportHandler.reportPatchInfoCorrupted();
    }
}
