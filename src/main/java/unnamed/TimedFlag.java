/*
 * Immutable record of two long bounds, start and end, plus an on/off flag.
 */
package unnamed;

public final class TimedFlag {
    public final long start;
    public final long end;
    public final boolean enabled;

    public TimedFlag(long start, long end, boolean enabled) {
        this.start = start;
        this.end = end;
        this.enabled = enabled;
    }
}
