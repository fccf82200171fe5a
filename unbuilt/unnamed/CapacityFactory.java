/*
 * Value factory that builds a CapacityHolder for a fixed capacity; two factories are equal and
 * hash alike exactly when their capacities match.
 */
package unnamed;

public final class CapacityFactory extends ValueFactory
{
    public final int capacity;
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof CapacityFactory && this.capacity == ((CapacityFactory)o).capacity);
    }
    
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.capacity);
    }
    
    @Override
    public final Object create() {
        return new CapacityHolder(this.capacity);
    }
    
    public CapacityFactory(final int capacity) {
        this.capacity = capacity;
    }
}
