/*
 * Runs two Consumers in turn on the same argument and always returns Unit.INSTANCE. unKSrc selects
 * the branch: with 0, a null first is skipped; with any other value, both are called without a
 * null check.
 */
package unnamed;

public final class ComposedAction implements Consumer {
    public final Consumer first,second;
    public final int unKSrc;

    public ComposedAction(Consumer first, Consumer second, int unknownKotlinSourceSet) {
        this.unKSrc = unknownKotlinSourceSet;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p) {
        int id = this.unKSrc;
        final Unit u = Unit.INSTANCE;
        final Consumer second = this.second;
        final Consumer first = this.first;

        switch (id) {
        case 0:
            // Only this branch tolerates a null first; second is called in every branch.
            if (first != null) 
                first.invoke(p);
            second.invoke(p);
            return u;
        case 1:
            first.invoke(p);
            second.invoke(p);
            return u;
        default:
            first.invoke(p);
            second.invoke(p);
            return u;
        }
    }
}
