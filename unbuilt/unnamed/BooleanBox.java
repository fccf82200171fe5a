/*
 * Wraps one boolean as a PrimitiveValue whose equality and hash depend only on the flag, so two
 * boxes holding true are equal and hash alike.
 */
package unnamed;

public final class BooleanBox extends PrimitiveValue {
    public final boolean value;

    public BooleanBox(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other ? true : other instanceof BooleanBox && this.value == ((BooleanBox)other).value;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.value);
    }
}
