/*
 * Runs an empty default-priority task for mode 0; otherwise steps the runner back one position.
 */
package unnamed

class SuspendTaskLoop(val mode: Int, val runner: TaskRunner) {

    suspend fun execute() {
        when (mode) {
            0    -> runner.runWithPriority(Priority.Default) { }
            else -> runner.currentPosition().index.takeIf { it > 0 }?.run { runner.moveTo(this - 1) }
        }
    }
}
