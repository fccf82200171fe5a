/*
 * Maps a count to sharing commands. A positive count emits START; otherwise the emitter yields
 * once, emits STOP, and then waits Long.MAX_VALUE milliseconds before emitting
 * STOP_AND_RESET_REPLAY_CACHE.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class ReplayEmitter(
    private val owner: SharingPolicy
) : suspend (FlowCollector<SharingCommand>, Int) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<SharingCommand>,
        repeatCount: Int
    ) {

        if (repeatCount > 0) {

            collector.emit(SharingCommand.START)

        } else {

            delay(0)

            collector.emit(SharingCommand.STOP)

            delay(Long.MAX_VALUE)

            collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)

        }

    }

}
