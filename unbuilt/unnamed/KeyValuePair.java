/*
 * Holds a final JobKeyElement key and an arbitrary value together as one pair.
 */
package unnamed;

public final class KeyValuePair {
    public final JobKeyElement key;
    public final Object value;

    public KeyValuePair(JobKeyElement key, Object value) {
        this.key = key;
        this.value = value;
    }
}
