/*
 * Suspends the caller for the given number of milliseconds using the coroutine delay function.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayWrapper : suspend (Long) -> Unit {

    override suspend fun invoke(delayMillis: Long) {

        delay(delayMillis)

    }

}
