/*
 * Holds a result value that is either a ResultFailure carrying an exception or a plain success
 * value. Instances are compared and hashed by that value.
 */
package unnamed;

import java.io.Serializable;

public final class me5 implements Serializable {
    public final Object value;

    public me5(Object value) {
        this.value = value;
    }

    public static final Throwable getException(Object value) {
        Throwable exception;
        // Any non-failure value, including null, gives null.
        if (value instanceof ResultFailure) {
            exception = ((ResultFailure)value).exception;
        } else {
            exception = null;
        }

        return exception;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal;
        if (other instanceof me5 && SearchHelpers.objectsEqual(this.value, ((me5)other).value)) {
            equal = true;
        } else {
            equal = false;
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        int hash;
        // A null value hashes to 0.
        if (this.value == null) {
            hash = 0;
        } else {
            hash = this.value.hashCode();
        }

        return hash;
    }

    @Override
    public final String toString() {
        Object value = this.value;
        String text;
        if (value instanceof ResultFailure) {
            text = ((ResultFailure)value).toString();
        } else {
            // A success holding 5 prints as Success(5); a failure uses its own text.
            text = "Success(" + value + ')';
        }

        return text;
    }
}
