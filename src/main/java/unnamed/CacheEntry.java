/*
 * Plain mutable holder for one cached item: payload bytes and size, MIME type, item list, timing
 * values and an extras map.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class CacheEntry {
    public long timestamp;
    public long size;
    public String mimeType;
    public byte[] payload;
    public List items;
    public long expiry;
    public long lastAccess;
    public Map extras = Collections.EMPTY_MAP;
}
