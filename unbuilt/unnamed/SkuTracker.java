/*
 * Holds a list of pending items and the set of known SKUs, made by combining ProductIds.BASE with
 * SkuCatalog.EXTRA.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class SkuTracker {
    public final ArrayList pending = new ArrayList<>();
    public final Set skus = SetUtils.toSet(ListUtils.plus(ProductIds.BASE, (Iterable) SkuCatalog.EXTRA));
}
