/*
 * Holds a list of states and a parallel array with one prefetched list per state, plus index,
 * count and done fields that track progress through them.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class NestedPrefetchController {
    public final gy4 owner;
    public final List states;
    public final List[] prefetched;
    public int index;
    public int count;
    public boolean done;

    public NestedPrefetchController(gy4 root, List states) {
        this.owner = root;
        this.states = states;
        this.prefetched = new List[states.size()];
        // An empty state list is reported through ux2.a, but construction still continues with a
        // zero-length array.
        if (((Collection)states).isEmpty()) {
            ux2.a("NestedPrefetchController shouldn't be created with no states");
        }
    }
}
