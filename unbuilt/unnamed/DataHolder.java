/*
 * Immutable wrapper that holds a single Payload reference.
 */
package unnamed;

public final class DataHolder {
    public final Payload data;

    public DataHolder(Payload data) {
        this.data = data;
    }
}
