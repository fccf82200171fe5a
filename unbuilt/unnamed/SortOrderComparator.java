/*
 * Compares two SortItem objects that share a type, using a separate rule per type. The rules cover
 * boolean and flag values (only when strict), timestamps, key parts by rank, children compared
 * recursively, and weights. Before the switch picks a rule, the type is added to an offset derived
 * from a seed array. Items of different types are passed to ErrorReporter.fail, and a
 * ComparisonException raised inside a rule is logged; both cases then compare as 0.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;

public final class SortOrderComparator implements Comparator {
    /**
     * strict enables the boolean and flag rules; without it, those rules throw
     * IllegalArgumentException.
     */
    public final boolean strict;

    public SortOrderComparator(boolean strict) {
        this.strict = strict;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Seeds for the offset that is added to the item type in the switch below.
        int[] seeds = {};
        int seed0 = seeds[0];
        int seed1 = seeds[1];
        int seed2 = seeds[2];
        int seed3 = seeds[3];
        int seed4 = seeds[4];
        int seed5 = seeds[5];
        int seed6 = seeds[6];
        int seed7 = seeds[7];
        // mixed and reduced are combined by XOR below into the offset added to type, so the chosen
        // case depends on the seeds as well as the type.
        int mixed = IntHash.combine(seed1 & ~seed0 | seed2, seed0 & seed3 | seed4, seed5, seed6);
        int reduced = seed7 % 496612959;
        SortItem left = (SortItem) first;
        SortItem right = (SortItem) second;
        int type = left.type;
        // Only items of the same type are compared by content. Otherwise the method calls
        // ErrorReporter.fail and returns 0.
        if (type == right.type) {
            int offset = reduced ^ mixed;
            ComparisonException failure;
            handled: {
                if (type != 0) {
                    boolean strict = this.strict;
                    byType: switch (type + offset) {
                        case 1:
                            try {
                                if (false) {
                                    throw (ComparisonException) null;
                                }
                                // This IllegalArgumentException is not a ComparisonException, so
                                // it leaves the method instead of reaching the logging path.
                                if (!strict) {
                                    throw new IllegalArgumentException();
                                }
                                // false sorts before true: left true and right false gives 1.
                                if (left.booleanValue() != right.booleanValue()) {
                                    return left.booleanValue() ? 1 : -1;
                                }
                                return 0;
                            } catch (ComparisonException e) {
                                failure = e;
                                break handled;
                            }
                        case 2:
                            try {
                                if (false) {
                                    throw (ComparisonException) null;
                                }
                                // Earlier timestamps sort first.
                                return Long.compare(left.timestamp(), right.timestamp());
                            } catch (ComparisonException e) {
                                failure = e;
                                break handled;
                            }
                        case 3:
                            try {
                                if (false) {
                                    throw (ComparisonException) null;
                                }
                                // Parts are compared pairwise by SortKey.rank, and the first
                                // unequal pair decides. If one key runs out first, the shorter one
                                // sorts first: ranks [1,2] against [1,2,0] gives -1.
                                SortKey leftKey = left.key();
                                SortKey rightKey = right.key();
                                int leftIndex = 0;
                                int rightIndex = 0;
                                int result;
                                while (true) {
                                    int length = leftKey.parts.length;
                                    if (leftIndex >= length || rightIndex >= rightKey.parts.length) {
                                        result = Integer.compare(length, rightKey.parts.length);
                                        return result;
                                    }
                                    result = Integer.compare(SortKey.rank(leftKey.part(leftIndex)),
                                            SortKey.rank(rightKey.part(rightIndex)));
                                    if (result != 0) {
                                        break;
                                    }
                                    leftIndex++;
                                    rightIndex++;
                                }
                                return result;
                            } catch (ComparisonException e) {
                                failure = e;
                                break handled;
                            }
                        case 4:
                            try {
                                if (false) {
                                    throw (ComparisonException) null;
                                }
                                // Children are compared pairwise by calling compare recursively,
                                // and the first non-zero result wins. If the left side runs out
                                // first the result is -1. If the right side runs out first, break
                                // byType leaves the switch and the code after it returns 1. Equal
                                // lengths with all children equal give 0.
                                Iterable iterable = left.children();
                                Iterable iterable2 = right.children();
                                Iterator iterator = iterable.iterator();
                                Iterator iterator2 = iterable2.iterator();
                                int result;
                                do {
                                    if (!iterator.hasNext()) {
                                        if (iterator2.hasNext()) {
                                            return -1;
                                        }
                                        return 0;
                                    }
                                    if (!iterator2.hasNext()) {
                                        break byType;
                                    }
                                    result = compare(iterator.next(), iterator2.next());
                                } while (result == 0);
                                return result;
                            } catch (ComparisonException e) {
                                failure = e;
                                break handled;
                            }
                        case 5:
                            try {
                                if (false) {
                                    throw (ComparisonException) null;
                                }
                                if (!strict) {
                                    throw new IllegalArgumentException();
                                }
                                if (left.flagValue() != right.flagValue()) {
                                    return left.flagValue() ? 1 : -1;
                                }
                                return 0;
                            } catch (ComparisonException e) {
                                failure = e;
                                break handled;
                            }
                        case 6:
                            try {
                                if (false) {
                                    throw (ComparisonException) null;
                                }
                                // Double.compare orders NaN above every other value and -0.0 below
                                // 0.0.
                                return Double.compare(left.weight(), right.weight());
                            } catch (ComparisonException e) {
                                failure = e;
                                break handled;
                            }
                        // Any other sum of type and offset compares as equal.
                        default:
                            return 0;
                    }
                    // Reached only through break byType from the children rule, when the right
                    // side has fewer children.
                    try {
                        if (false) {
                            throw (ComparisonException) null;
                        }
                        return 1;
                    } catch (ComparisonException e) {
                        failure = e;
                    }
                } else {
                    try {
                        if (false) {
                            throw (ComparisonException) null;
                        }
                        throw null;
                    } catch (ComparisonException e) {
                        failure = e;
                    }
                }
            }
            // Every ComparisonException caught above ends here: it is logged with an empty message
            // and the items count as equal.
            ErrorLogger.report(MessageUtils.of(""), failure);
            return 0;
        }
        ErrorReporter.fail();
        return 0;
    }
}
