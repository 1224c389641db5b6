package com.tencent.mtd_sdk.componentapi;

import com.tencent.mtd_sdk.store.DataStore;

/**
 * The SDK's component set; ComponentFactory builds it.
 */
public interface ComponentApi extends DataStore {
}
