/*
 * Collects the dispatcher's events into an EventCollector for the target; indices 0 to 2 pass
 * through and any other index becomes 3.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun launchParallel(dispatcher: ParallelDispatcher, target: ParallelTarget, scope: CoroutineScope, index: Int) {
    when (index) {
        0 -> dispatcher.events.collect(EventCollector(target, 0))
        1 -> dispatcher.events.collect(EventCollector(target, 1))
        2 -> dispatcher.events.collect(EventCollector(target, 2))
        else -> dispatcher.events.collect(EventCollector(target, 3))
    }
}
