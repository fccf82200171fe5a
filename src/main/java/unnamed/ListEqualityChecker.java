/*
 * Declares a single comparison that reports whether two raw ArrayLists count as equal.
 */
package unnamed;

import java.util.ArrayList;

public interface ListEqualityChecker {
   boolean areEqual(ArrayList first, ArrayList second);
}
