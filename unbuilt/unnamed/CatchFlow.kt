package unnamed

import kotlin.coroutines.coroutineContext

class CatchFlow(
    @JvmField val upstream: Flow<Any?>,
    @JvmField val action: ErrorHandler,
    @JvmField val mode: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> {
                // Runs the completion action after the upstream ends, with the failure if there was one.
                val completionAction = action as CompletionAction
                try {
                    upstream.collect(collector)
                } catch (t: Throwable) {
                    // The action sees the failure, and t is rethrown once it returns, so the
                    // completion action never turns a failure into a normal end.
                    invokeSafely(RethrowingCollector(t), completionAction, t)
                    throw t
                }
                // On normal completion the action gets a null cause, and its emissions go through
                // a collector bound to this coroutine's context.
                val checkedCollector = CheckedCollector(collector, coroutineContext)
                try {
                    completionAction.invoke(checkedCollector, null)
                } finally {
                    // Released even when the action throws.
                    checkedCollector.releaseIntercepted()
                }
            }
            1 -> {
                // Hands an upstream failure to the catch action.
                val exception = catchImpl(upstream, collector)
                if (exception != null) {
                    (action as CatchAction).invoke(collector, exception)
                }
            }
            else -> {
                val retryFlow = upstream as RetryFlow<*>
                val retryCollector = RetryCollector(0, action as RetryAction, collector)
                try {
                    retryFlow.collect(retryCollector)
                } catch (ex: RetryException) {
                    // Only an abort raised by this collector ends the collection quietly.
                    if (ex.owner !== retryCollector) throw ex
                    CollectionCheck.ensureActive(coroutineContext)
                }
            }
        }
    }
}
