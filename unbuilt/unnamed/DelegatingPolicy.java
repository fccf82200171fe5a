/*
 * Subclass of s28 whose constructor only forwards its y28 argument to the superclass.
 */
package unnamed;

public final class DelegatingPolicy extends s28 {
    public DelegatingPolicy(y28 y28) {
        super(y28);
    }
}
