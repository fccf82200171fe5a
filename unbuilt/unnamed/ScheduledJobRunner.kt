/*
 * Manages a pair of jobs held in a TimerJobHolder. restartJob cancels any pending cancel job and
 * launches a run job if none exists, while startJobIfIdle launches a cancel job on the main
 * dispatcher if none is pending. Both first require entries to be set, and if it has any entry
 * they call Failures.raise and return without touching the jobs.
 */
package unnamed

class ScheduledJobRunner() : ResultCollector() {

    var job: TimerJobHolder? = null
    var entries: EntryMap? = null

    override fun restartJob() {
        val iterator = entries!!.iterator()
        if (iterator.hasNext()) {
            iterator.next().value!!
            Failures.raise()
            return
        }

        val state = job
        if (state != null) {
            state.cancelJob?.cancel(null)
            state.cancelJob = null
            if (state.runJob == null) {
                state.runJob = state.scope.launchJob(
                    block = JobBlock(state, null, 6)
                )
            }
        }
    }

    override fun startJobIfIdle() {
        val iterator = entries!!.iterator()
        if (iterator.hasNext()) {
            iterator.next().value!!
            Failures.raise()
            return
        }

        val state = job
        if (state != null) {
            if (state.cancelJob == null) {
                state.cancelJob = state.scope.launchJob(
                    MainDispatchers.dispatcher,
                    block = ScheduledBlock(state, null, 3)
                )
            } else {
                // Reached when a cancel job is already pending.
                Failures.illegalState("Cancel call cannot happen without a maybeRun")
            }
        }
    }

    suspend fun awaitIdle() {
    }
}
