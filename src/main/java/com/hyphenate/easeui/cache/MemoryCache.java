package com.hyphenate.easeui.cache;

import java.util.HashMap;
import java.util.Map;

/** Values handed from one screen to the next within the process (such as the photos a big-image view shows). */
public class MemoryCache {
    private static final MemoryCache instance = new MemoryCache();
    private final Map<String, Object> values = new HashMap<>();

    public static MemoryCache getInstance() {
        return instance;
    }

    public synchronized void cache(String key, Object value) {
        values.put(key, value);
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }
}
