/*
 * Holds two process-wide AtomicReference slots, both starting empty, that any caller can read, set
 * or swap atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class AtomicRefHolder {
    public static final AtomicReference primaryRef = new AtomicReference<>();
    public static final AtomicReference secondaryRef = new AtomicReference<>();

    static {
        new AtomicBoolean();
    }
}
