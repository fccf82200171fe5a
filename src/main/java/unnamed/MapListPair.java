/*
 * Pairs a raw Map with a raw List in final fields, and EMPTY is one shared instance built from the
 * Collections empty map and empty list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MapListPair
{
    public static final MapListPair EMPTY;
    public final Map map;
    public final List list;
    
    static {
        EMPTY = new MapListPair(Collections.emptyMap(), Collections.emptyList());
    }
    
    public MapListPair(final Map map, final List list) {
        this.map = map;
        this.list = list;
    }
}
