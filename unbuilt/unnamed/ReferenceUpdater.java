/*
 * Lock-based version of jmb's field updates. The a and b methods write a field directly without
 * locking. The c, d and h methods lock the target object, replace a field only while it still
 * holds the expected head, and report whether they did. The e and g methods swap in a fixed
 * sentinel and return the value they replaced.
 */
package unnamed;

public final class ReferenceUpdater extends jmb {
    public ReferenceUpdater() {
    }
    @Override
    public final void a(hya thread, Thread current) {
        thread.a = current;
    }

    @Override
    public final void b(hya waiter, hya next) {
        waiter.b = next;
    }

    @Override
    public final boolean c(iya state, hya head, hya updated) {
        // Synchronizing on the state object makes the check and the write one step with respect to
        // every other method here that locks the same object.
        synchronized (state) {
            if (state.c != head) return false;
            state.c = updated;
            return true;
        }
    }

    @Override
    public final boolean d(bya state, yxa head, yxa updated) {
        synchronized (state) {
            if (state.b != head) return false;
            state.b = updated;
            return true;
        }
    }

    @Override
    public final hya e(bya state) {
        hya update = hya.c;
        synchronized (state) {
            hya current = state.c;
            // When the field already holds the sentinel it is left as is, and the sentinel itself
            // is returned.
            if (current != update) {
                state.c = update;
            }
            return current;
        }
    }

    @Override
    public final yxa g(bya state) {
        yxa update = yxa.d;
        synchronized (state) {
            yxa current = state.b;
            if (current != update) {
                state.b = update;
            }
            return current;
        }
    }

    @Override
    public final boolean h(iya state, Object head, Object updated) {
        synchronized (state) {
            if (state.a != head) return false;
            state.a = updated;
            return true;
        }
    }
}
