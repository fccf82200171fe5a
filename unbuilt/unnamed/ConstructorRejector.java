/*
 * An f99 whose K throws IllegalStateException naming the given ln0 for every kind; neither branch
 * returns.
 */
package unnamed;

public final class ConstructorRejector extends f99 {
    public final int kind;

    public ConstructorRejector(
            zb3 name,
            int i
    ) {
        super(name);
        this.kind = i;
    }

    @Override
    public final Object K(
            ln0 log,
            Object state
    ) {
        switch (this.kind) {
            case 0: {
                // The state is cast first, so a non-null value that is not a pv6 fails with
                // ClassCastException instead.
                pv6 context = (pv6) state;
                throw new IllegalStateException("No constructors should appear here: " + log);
            }
            default: {
                pv6 context = (pv6) state;
                throw new IllegalStateException("No constructors should appear here: " + log);
            }
        }

    }
}
