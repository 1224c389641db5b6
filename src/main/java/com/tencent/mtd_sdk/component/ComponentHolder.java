/*
 * Wraps a ComponentStore in a BaseConfig subclass, so the store travels together with the
 * inherited reportData field.
 */
package com.tencent.mtd_sdk.component;

import com.tencent.mtd_sdk.componentapi.ComponentStore;
import com.tencent.mtd_sdk.config2.BaseConfig;

public class ComponentHolder extends BaseConfig {

    public final ComponentStore store;

    public ComponentHolder(ComponentStore store) {
        this.store = store;
    }
}
