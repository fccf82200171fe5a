/*
 * Comparator over Comparable values: natural order for kind 0 and reversed order for any other
 * kind. The two shared instances return each other from reverse(), and toString names the matching
 * ordering.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering extends BaseOrdering implements Serializable
{
    public static final NaturalOrdering NATURAL_ORDERING = new NaturalOrdering(0);
    public static final NaturalOrdering REVERSE_ORDERING = new NaturalOrdering(1);
    public final int kind;
    
    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                final Comparable comparable = (Comparable)o;
                final Comparable comparable2 = (Comparable)o2;
                // getClass() throws NullPointerException for a null first value, and identical
                // values return 0 without calling compareTo.
                comparable.getClass();
                if (comparable == comparable2) {
                    return 0;
                }
                // Arguments are swapped, so compare(1, 2) returns 2.compareTo(1), which is
                // positive.
                return comparable2.compareTo(comparable);
            }
            case 0: {
                final Comparable comparable3 = (Comparable)o;
                final Comparable comparable4 = (Comparable)o2;
                comparable3.getClass();
                // Both values are null-checked before compareTo runs.
                comparable4.getClass();
                return comparable3.compareTo(comparable4);
            }
        }
    }
    
    @Override
    public final String toString() {
        switch (this.kind) {
            default: {
                return "Ordering.natural().reverse()";
            }
            case 0: {
                return "Ordering.natural()";
            }
        }
    }
    
    @Override
    public final BaseOrdering reverse() {
        switch (this.kind) {
            default: {
                return NaturalOrdering.NATURAL_ORDERING;
            }
            case 0: {
                return NaturalOrdering.REVERSE_ORDERING;
            }
        }
    }
    
    public NaturalOrdering(final int kind) {
        super(0);
        this.kind = kind;
    }
}
