/*
 * Passes the map and safe flag to ValueMap and prints entries after "Parameters ".
 */
package unnamed;

import java.util.Map;

/** Holds a set of parameters. */
public final class ParameterSet extends ValueMap implements ParameterValues {
    public ParameterSet(Map params, boolean safe) {
        super(params, safe);
    }

    @Override
    public final String toString() {
        return "Parameters " + entries();
    }
}
