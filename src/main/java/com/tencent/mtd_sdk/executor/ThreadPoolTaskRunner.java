/*
 * Runs submitted tasks on a thread pool that is created on the first execute call and then reused.
 * Each task is wrapped in a PriorityRunnable because the pool's PriorityBlockingQueue needs
 * Comparable elements. Since compareTo always returns 0, no task is ranked ahead of another.
 */
package com.tencent.mtd_sdk.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolTaskRunner implements TaskRunner {
    public PriorityBlockingQueue<Runnable> taskQueue = new PriorityBlockingQueue<>(5);
    public volatile ExecutorService executor;

    public void execute(Runnable runnable, String str, int i) {
        if (executor == null) {
            synchronized (ThreadPoolTaskRunner.class) {
                if (executor == null) {
                    // There are four core threads, and the priority queue grows without limit.
                    // Tasks beyond those four therefore wait in the queue rather than starting
                    // extra threads.
                    executor = new ThreadPoolExecutor(4, 6, 3L, TimeUnit.SECONDS, this.taskQueue);
                }
            }
        }
        try {
            executor.execute(new PriorityRunnable(runnable));
        } catch (Throwable th) {
            StringBuilder sb = new StringBuilder();
            sb.append("taskName=");
            sb.append(str);
            throw th;
        }
    }

    public static class PriorityRunnable implements Runnable, Comparable<PriorityRunnable> {
        public Runnable task;

        public PriorityRunnable(Runnable runnable) {
            this.task = runnable;
        }

        @Override // java.lang.Comparable
        public int compareTo(PriorityRunnable priorityRunnable) {
            return 0;
        }

        @Override // java.lang.Runnable
        public void run() {
            Runnable runnable = this.task;
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
