/*
 * Immutable description of a progress value within a float range and a step count, with
 * value-based equality. EMPTY is the all-zero instance. A NaN current value is rejected when an
 * instance is constructed.
 */
package unnamed;

public final class ProgressBarRangeInfo {
    public static final ProgressBarRangeInfo EMPTY = new ProgressBarRangeInfo(0.0f, 0, new FloatInterval(0.0f, 0.0f));
    public final float current;
    public final FloatInterval range;
    public final int steps;

    public ProgressBarRangeInfo(float current, int steps, FloatInterval range) {
        this.current = current;
        this.range = range;
        this.steps = steps;
        // NaN is refused because NaN == NaN is false, which would make such an instance unequal to
        // itself in equals.
        if (Float.isNaN(current)) {
            ErrorReporter.throwIllegalArgument("current must not be NaN");
            throw null;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressBarRangeInfo)) {
            return false;
        }
        ProgressBarRangeInfo other = (ProgressBarRangeInfo) obj;
        return this.current == other.current && this.range.equals(other.range) && this.steps == other.steps;
    }

    public final int hashCode() {
        // Combines current, range and steps in that order with a multiplier of 31, the usual
        // polynomial hash over the same fields that equals compares.
        return Integer.hashCode(this.steps) + ((this.range.hashCode() + (Float.hashCode(this.current) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ProgressBarRangeInfo(current=");
        sb.append(this.current);
        sb.append(", range=");
        sb.append(this.range);
        sb.append(", steps=");
        return StringBuilders.appendAndClose(sb, this.steps, ')');
    }
}
