/*
 * Narrows ValueSource so that asMap is declared to return a Map.
 */
package unnamed;

import java.util.Map;

public interface MapValueSource extends ValueSource {
    @Override
    Map asMap();
}
