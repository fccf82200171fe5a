/*
 * Holds a timeout length in nanoseconds and an optional absolute deadline on the System.nanoTime
 * clock; the setters return this so calls can be chained. throwIfReached checks thread
 * interruption first and the deadline second, throwing InterruptedIOException for either.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class Timeout {
    public long timeoutNanos;
    public boolean deadlineSet;
    public long deadlineNanoTime;

    public static final xk6 NONE = new xk6();

    public Timeout setTimeout(long timeout, TimeUnit unit) {
        unit.getClass();
        // Zero is accepted. A negative value goes to if0.n with a message, and null is returned if
        // that call returns.
        if (timeout >= 0L) {
            this.timeoutNanos = unit.toNanos(timeout);
            return this;
        }
        if0.n(va3.i("timeout < 0: ", timeout));
        return null;
    }

    public long getDeadlineNanoTime() {
        if (this.deadlineSet) {
            return this.deadlineNanoTime;
        }
        ux6.n("No deadline");
        return 0L;
    }

    public Timeout deadline(long timeout) {
        this.deadlineSet = true;
        // The argument is stored as an absolute nanoTime value, not added to the current time.
        this.deadlineNanoTime = timeout;
        return this;
    }

    public boolean isDeadlineSet() {
        return this.deadlineSet;
    }

    public void throwIfReached() throws InterruptedIOException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        }
        // Compared by subtraction so that nanoTime wraparound is handled. For example, deadline
        // 100 and now 150 give -50, which counts as reached.
        if (this.deadlineSet && this.deadlineNanoTime - System.nanoTime() <= 0L) {
            throw new InterruptedIOException("deadline reached");
        }
    }

    public Timeout clearDeadline() {
        this.deadlineSet = false;
        return this;
    }

    public Timeout clearTimeout() {
        this.timeoutNanos = 0;
        return this;
    }
}
