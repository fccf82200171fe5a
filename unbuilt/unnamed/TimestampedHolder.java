/*
 * A BaseNode holding an enabled flag, a timestamp and a Source.
 */
package unnamed;

public final class TimestampedHolder extends BaseNode {
    public boolean enabled;
    public long timestamp;
    public Source source;
}
