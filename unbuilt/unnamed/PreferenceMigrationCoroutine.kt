package unnamed

import android.content.SharedPreferences
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PreferenceMigrationCoroutine {
    /**
     * Launches a [ChildTask] for every received item, preferring a newer item if one is already waiting.
     */
    suspend fun migrateItems(items: ItemSequence, scope: CoroutineScope, taskBody: TaskBody, first: ActorRef, second: ActorRef) {
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // If a newer item can be taken at once, it replaces item, and item gets no task.
            val latest = ValueNormalizer.getOrNull(items.tryTake()) ?: item
            scope.launch(block = ChildTask(latest, taskBody, first, second))
        }
    }

    /**
     * Passes the value through every gate that accepts it, recording a [ResultEntry] for each applied gate.
     */
    suspend fun migratePreferences(input: Any?, list: List<PreferenceGate>, target: ArrayList<ResultEntry>): Any? {
        var value = input

        // Gates run in list order, and each sees the value left by earlier gates. An empty list
        // returns input unchanged.
        for (gate in list) {
            if (gate.shouldApply(value)) {
                // The entry is added before transform, so it stays even if transform throws.
                target.add(ResultEntry(gate))

                value = gate.transform(PreferenceStore(
                    gate.preferences.value as SharedPreferences,
                    gate.keys
                ), value)
            }
        }

        return value
    }

    /**
     * Marks the job of [scope] as the current mutation, cancelling the previous one,
     * and runs [action] while holding the mutex.
     * @param action target action
     * @return value from target action
     * @throws CancellationException if the previous mutation may not be interrupted
     */
    suspend fun <R> runMutation(scope: CoroutineScope, holder: MutexHolder, action: suspend () -> R): R {
        val job = scope.coroutineContext[Job]
        // Throws NullPointerException when the scope has no Job.
        val token = MutationToken(job!!)

        while (true) {
            val current = holder.current
            val previous = current.get()
            if (previous != null) {
                val priority = MutationPriority.Default
                if (priority < priority) {
                    throw CancellationException("Current mutation had a higher priority")
                }
            }

            // A failed swap means another mutation changed current meanwhile, so the loop reads it
            // again and retries.
            if (current.compareAndSet(previous, token)) {
                if (previous != null) {
                    previous.job.cancel(InterruptCause("Mutation interrupted", 1))
                }
                // This waits until the cancelled previous mutation releases the mutex in its own
                // finally block.
                holder.mutex.lock()
                return try {
                    action.invoke()
                } finally {
                    // Clear the current mutation only if it is still ours
                    while (!current.compareAndSet(token, null) && current.get() === token) {
                    }
                    holder.mutex.unlock(null)
                }
            }
        }
    }

    /**
     * Runs a [ScopedRunner] over [provider] with the given handlers.
     */
    suspend fun runScoped(
        scope: CoroutineScope,
        provider: ScopeProvider,
        init: Function1<*, *>?,
        dispose: Function1<*, *>?,
        action: Function3<*, *, *, *>?,
        release: Function1<*, *>?
    ) {
        val adapter = ScopeAdapter(provider)

        val runner = ScopedRunner(scope, adapter, init, dispose, action, release)
        CoroutineBuilders.awaitEach(provider, runner)
    }

    /**
     * Sends everything from [producer] into [output], then finishes [output], cancels and joins
     * [handle] and rethrows a non-cancellation failure of [completion].
     */
    suspend fun runWithJob(output: TaskChannel, producer: Producer, handle: JobHandle?, completion: TaskChannel) {
        try {
            try {
                ProducerSupport.sendAll(producer, output)
            } catch (t: Throwable) {
                // Closing with the cause lets receivers see the failure before it is rethrown.
                ChannelSupport.closeWithCause(output, t)
                throw t
            }
        } finally {
            output.finish()
            if (handle != null) {
                // The job is cancelled before the join, so the join does not wait for work that is
                // still running.
                CoroutineBuilders.cancel(handle.job)
            }
            if (handle != null) {
                (handle.task() as JoinableTask).join()
            }
            val failure = completion.failure()
            if (failure != null) {
                val cause = ExceptionUnwrapper.unwrap(failure)
                // Cancellation is ignored. Any other failure thrown here replaces an exception
                // already propagating from the try.
                if (cause != null && cause !is CancellationException) {
                    throw cause
                }
            }
            CoroutineBuilders.cancel(completion)
        }
    }
}
