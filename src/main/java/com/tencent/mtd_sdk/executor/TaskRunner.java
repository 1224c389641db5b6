/*
 * Declares no methods; ThreadPoolTaskRunner implements it as a type tag.
 */
package com.tencent.mtd_sdk.executor;

public interface TaskRunner {
}
