/*
 * Wraps a yn0 and delegates equality, hash code and string form to it, so two wrappers are equal
 * exactly when their values are equal.
 */
package unnamed;

public final class NormalClassWrapper extends rb3 {
    public final yn0 value;

    public NormalClassWrapper(yn0 value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once; otherwise only another NormalClassWrapper with
        // an equal value matches, which keeps equals consistent with hashCode.
        if (this != other) {
            if (other instanceof NormalClassWrapper) {
                NormalClassWrapper wrapper = (NormalClassWrapper) other;
                if (this.value.equals(wrapper.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null value makes both equals and hashCode throw NullPointerException.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NormalClass(value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }

}
