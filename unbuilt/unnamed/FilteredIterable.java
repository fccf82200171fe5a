/*
 * A lazily filtered sequence: iterator() hands this object to a new FilteringIterator, which reads
 * source, inclusive and filter when iterating.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterable implements ItemSequence {

    public final ItemSequence source;

    public final boolean inclusive;

    public final ElementFilter filter;

    public FilteredIterable(ItemSequence source, boolean inclusive, ElementFilter filter) {
        this.source = source;
        this.inclusive = inclusive;
        this.filter = filter;
    }

    @Override
    public final Iterator iterator() {
        return new FilteringIterator(this);
    }
}
