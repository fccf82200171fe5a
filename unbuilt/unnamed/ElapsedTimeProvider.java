/*
 * Single-method interface that returns a long delay from a TimerContext, a TimeSource and two long
 * values.
 */
package unnamed;

public interface ElapsedTimeProvider {
    long computeDelay(TimerContext timerContext, long startValue, TimeSource timeSource, long endValue);
}
