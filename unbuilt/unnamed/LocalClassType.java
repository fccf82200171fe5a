/*
 * Value type wrapping a TypeRef, whose equality, hash code and string form all come from that
 * wrapped type. Two instances are equal exactly when their types are equal, which keeps equals and
 * hashCode consistent. A null type makes equals and hashCode throw NullPointerException.
 */
package unnamed;

public final class LocalClassType extends TypeDescriptor {
    public final TypeRef type;

    public LocalClassType(TypeRef type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LocalClassType) {
                if (this.type.equals(((LocalClassType) obj).type)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        // For example, a type that prints as Foo yields LocalClass(type=Foo).
        return "LocalClass(type=" + this.type + ")";
    }
}
