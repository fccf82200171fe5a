/*
 * Reads the repository's data flow, either collecting all values into an AtomicCollector seeded
 * with the latest data, or returning only the first value.
 */
package unnamed

class DataCollectCoroutine(
    private val source: DataSource,
) {
    suspend fun streamAll() {
        val repo = source.repository
        val collector = AtomicCollector(source.latestData)
        val flow = repo.data
        flow.collect(collector)
    }

    suspend fun awaitFirst(): Any? {
        return source.repository.data.firstValue()
    }
}
