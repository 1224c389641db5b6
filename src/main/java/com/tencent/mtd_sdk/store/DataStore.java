package com.tencent.mtd_sdk.store;

/**
 * What SdkContext.createDataStore hands out: the SDK's components (ComponentFactory).
 */
public interface DataStore {
}
