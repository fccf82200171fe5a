/*
 * Boolean supplier over an IntHolder's counters: kind 0 reports whether current is below total,
 * any other kind whether current is positive.
 */
package unnamed;

public final class PredicateCheck implements ValueProvider {
    public final int kind;
    public final IntHolder holder;

    public PredicateCheck(IntHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Example: current 3 and total 5 give true; 5 of 5 gives false.
                return holder.current.get() < holder.total.get() ? true : false;
            default:
                return holder.current.get() > 0 ? true : false;
        }
    }
}
