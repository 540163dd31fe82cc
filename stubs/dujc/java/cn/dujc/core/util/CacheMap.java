// Stand-in for the cn.dujc base library, written from the app's calls: a bounded least-recently-used map.
package cn.dujc.core.util;

import java.util.LinkedHashMap;

public class CacheMap<K, V> extends LinkedHashMap<K, V> {

    private static final int MAX_SIZE = 64;

    public CacheMap() {
        super(16, 0.75f, true);
    }

    @Override
    protected boolean removeEldestEntry(Entry<K, V> eldest) {
        return size() > MAX_SIZE;
    }
}
