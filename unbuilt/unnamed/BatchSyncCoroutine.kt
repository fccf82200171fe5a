/*
 * Loads the holder's data, runs each of the owner's pending actions once against a helper, then
 * returns a DataHolder2 of the result's hash, the holder's counter and the result. The helper gets
 * the same lock, flag and output holder that this method uses.
 */
package unnamed

internal class BatchSyncCoroutine(
    private val holder: StoreHolder,
    private val owner: PortalConfig2
) : suspend () -> DataHolder2 {

    override suspend fun invoke(): DataHolder2 {
        val mutex = SuspendLock()
        val returnValue = ValueWrapper()
        val output = ObjectRef()

        output.value = holder.load(true).data

        val helper = ScheduledHelper(mutex, returnValue, output, holder)

        // Run the pending actions once, then drop them.
        val actions = owner.pendingActions
        if (actions != null) {
            for (entry in actions) {
                entry.invoke(helper)
            }
        }

        owner.pendingActions = null

        mutex.lock()
        try {
            returnValue.value = true
        } finally {
            mutex.unlock(null)
        }

        val result = output.value
        // A null result hashes to 0.
        val hash = result?.hashCode() ?: 0
        val count = holder.counter().fetch()

        return DataHolder2(
            hash,
            count,
            result
        )
    }
}
