/*
 * Reads the item at a fixed index of owner.model.items each time invoke runs, so later list
 * changes show through.
 */
package unnamed;

public final class IndexedSupplier implements ValueProvider {
    public final Registry owner;
    public final int index;

    public IndexedSupplier(Registry owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        return owner.model.items.get(index);
    }
}
