package com.tencent.mtd_sdk.componentapi;

import com.tencent.mtd_sdk.store.DataSource;

/**
 * A component's collected values: each collected value is kept under its position in the call.
 */
public class ComponentStore implements DataSource {
    private Result result;

    @Override
    public synchronized void collect(String... values) {
        if (result == null) {
            result = new Result();
        }
        for (int i = 0; i < values.length; i++) {
            result.values.put(i, values[i]);
        }
    }

    @Override
    public synchronized Result getResult() {
        return result;
    }

    @Override
    public synchronized void clear() {
        result = null;
    }
}
