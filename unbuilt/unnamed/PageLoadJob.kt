package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs a search while holding the session's lock, groups the found words,
 * reports the counts and hands the grouped result over on the main thread.
 */
class PageLoadJob(
    private val session: AnagramSearcher,
    private val appContext: Context,
    private val settings: SearchType,
    private val fileName: String,
    private val textSource: WordSorting,
    private val format: GroupSorting,
    private val encoding: String,
    private val resultLimit: Int,
    private val startTime: Long,
    private val titleFormatter: ResultCallback,
    private val wordFormatter: ResultCallback,
    private val textFormatter: ResultCallback,
    private val keyFormatter: ResultCallback,
    private val rowFormatter: ResultCallback,
    private val ascending: Boolean,
    private val taskRunner: TaskRunner,
    private val actor: ActorRef,
) {

    suspend fun run() {
        // Locked outside the try, so a failed lock never reaches the unlock in finally.
        session.resultCache.lock()
        try {
            session.runSearch(appContext, settings, fileName)

            // Apply requested sorting and grouping.
            session.searchEngine.setSorting(textSource)
            val result = session.searchEngine.result
            session.searchEngine.setGrouping(format)

            // Build the word entries of each group.
            val tiles = result.groups.toList().map { group ->
                val items = group.indices.toList().map { i ->
                    val chars = result.words[i]
                    // With no counts recorded, every entry gets a count of 0 instead of indexing
                    // the empty counts.
                    WordEntry(
                        String(chars),
                        session.alphabet.sortKey(chars),
                        if (result.counts.isEmpty()) 0 else result.counts[i],
                    )
                }
                LetterTile(group.label, items)
            }

            // Total number of words across all groups.
            val wordCount = tiles.sumOf { it.tiles.size }

            AppUtils.reportSearchToCrashlytics(
                settings, fileName, session.wordList.language, wordCount,
            )

            AppUtils.logSearchEvent(
                appContext, settings, encoding,
                session.wordList.language, resultLimit, wordCount,
                System.currentTimeMillis() - startTime,
            )

            // Hand the result over on the main thread.
            val state = ResultsPresenter(
                titleFormatter, settings,
                wordFormatter, encoding,
                textFormatter, textSource,
                keyFormatter, format,
                rowFormatter, tiles,
                ascending,
                taskRunner,
                actor,
            )
            // The presenter runs on the main thread while the cache lock is still held; unlock
            // waits until it returns.
            withContext(Dispatchers.Main, state)
        } finally {
            // Released on every path, including a failed search or presenter.
            session.resultCache.unlock()
        }
    }
}
