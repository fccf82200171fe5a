/*
 * Runs the source's delayer for duration, swapping the argument order when reverseDirection is
 * set.
 */
package unnamed

suspend fun timedDelay(
  reverseDirection: Boolean,
  source: DelaySource,
  duration: Long
) {
  val delayer = source.delayer

  if (!reverseDirection) {
    delayer.delay(0L, duration)
  } else {
    delayer.delay(duration, 0L)
  }
}
