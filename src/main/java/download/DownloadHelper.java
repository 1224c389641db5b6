/*
 * Lets callers handle a download through one callback. start builds and enqueues a task, and an
 * anonymous DownloadListener1 forwards throttled progress. On taskEnd the listener calls
 * onComplete and then exactly one of onSuccess or onFailure. The hooks for start, retry and
 * connect do nothing. A null callback is allowed: the task still runs but nothing is reported.
 */
package download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

/**
 * Starts an okdownload task for url into dir/name and reports to callback on the main thread.
 * The returned task can be cancelled.
 */
public final class DownloadHelper {

    /**
     * Progress and failure carry the task url, so a callback shared by several tasks can tell them
     * apart.
     */
    public interface DownloadCallback {
        void onProgress(long offset, long total, String url);

        /** Called when the task ends, however it ended, before onSuccess or onFailure. */
        void onComplete();

        void onSuccess(String filePath);

        void onFailure(String url, String error);
    }

    private DownloadHelper() {
    }

    public static DownloadTask start(String url, String dir, String name, DownloadCallback callback) {
        DownloadTask task = new DownloadTask.Builder(url, dir, name)
                .setMinIntervalMillisCallbackProcess(200)
                .setPassIfAlreadyCompleted(false)
                .build();
        task.enqueue(new DownloadListener1() {
            @Override
            public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
            }

            @Override
            public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
            }

            @Override
            public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                // totalLength can be unknown to the server, so callers should not assume it is
                // positive.
                if (callback != null) callback.onProgress(currentOffset, totalLength, task.getUrl());
            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause,
                                @NonNull Listener1Assist.Listener1Model model) {
                if (callback == null) return;
                callback.onComplete();
                // Success needs both a COMPLETED cause and a file. A completed task with no file
                // is reported as a failure.
                if (cause == EndCause.COMPLETED && task.getFile() != null) {
                    callback.onSuccess(task.getFile().getAbsolutePath());
                } else {
                    // The error text is the underlying exception when there is one, or else the
                    // end cause name, such as CANCELED or ERROR.
                    callback.onFailure(task.getUrl(), realCause != null ? realCause.toString() : cause.name());
                }
            }
        });
        // Keep the task to cancel it. A cancelled task still reaches taskEnd and reports onFailure
        // with CANCELED.
        return task;
    }
}
