/*
 * Gives each holder its own ThreadPoolTaskRunner, created along with the holder.
 */
package com.tencent.mtd_sdk.executor;

public class TaskExecutorHolder {

    public final TaskRunner runner = new ThreadPoolTaskRunner();
}
