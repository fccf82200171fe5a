/*
 * Declares a final FragmentManager subclass that adds no members of its own.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

public final class ScrollTrackHolder extends FragmentManager {
}
