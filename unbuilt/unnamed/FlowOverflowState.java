/*
 * A state with no fields: any two instances are equal, hashCode is a constant built from kb2.Clip
 * and zeros to match, and toString reports type Clip with both minimums at 0.
 */
package unnamed;

public final class FlowOverflowState {
    /**
     * Orients the constraints with fk3.Horizontal, then for each non-null indicator derives
     * mainAxisSize from m(kz0.g(...)) and pairs it with Q(mainAxisSize) in a tz2. A null indicator
     * is skipped.
     */
    public final void placeOverflowIndicators(j14 firstIndicator, j14 secondIndicator, long constraints) {
        long orientedConstraints = qm9.o(constraints, fk3.Horizontal);
        if (firstIndicator != null) {
            int mainAxisSize = firstIndicator.m(kz0.g(orientedConstraints));
            new tz2(tz2.a(mainAxisSize, firstIndicator.Q(mainAxisSize)));
        }
        if (secondIndicator != null) {
            int mainAxisSize = secondIndicator.m(kz0.g(orientedConstraints));
            new tz2(tz2.a(mainAxisSize, secondIndicator.Q(mainAxisSize)));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlowOverflowState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(0) + va3.a(0, kb2.Clip.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "FlowLayoutOverflowState(type=" + kb2.Clip + ", minLinesToShowCollapse=0, minCrossAxisSizeToShowCollapse=0)";
    }
}
