/*
 * Abstract base for Spannable text types, declaring no members of its own.
 */
package unnamed;

import android.text.Spannable;

public abstract class StyledSpannable implements Spannable {
}
