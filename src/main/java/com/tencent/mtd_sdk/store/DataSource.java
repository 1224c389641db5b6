package com.tencent.mtd_sdk.store;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects the values of one report, keyed by field id.
 */
public interface DataSource {

    void collect(String... values);

    /**
     * Null until something is collected.
     */
    Result getResult();

    void clear();

    class Result {
        public Map<Integer, String> values = new HashMap<>();
    }
}
