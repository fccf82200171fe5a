package unnamed

import android.content.Context
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier

/**
 * Classifies text selections with a platform [TextClassifier] and caches the last result.
 *
 * [classifyTextInternal] will make sure that no new classification work will be triggered if the
 * text selection matches the one classified previously.
 */
class CachedTextClassifier(
    private val scope: TaskContext,
    private val context: Context,
    private val settings: ClassifierSettings,
    private val localePreferences: LocaleSet?
    ) : TextClassifierHolder {
    /**
     * The platform [TextClassifier], or null if none has been set.
     */
    var classifier: TextClassifier? = null

    private val mutex: SuspendLock

    private val cachedResult: MutableValue<ClassificationResult?>

    private val lock: Any

    init {
        mutex = SuspendLock()
        cachedResult = mutableValueOf(null)
        lock = Any()
    }

    /**
     * Classifies [text] at [selection] with [classifier] only if the selection is different from
     * the one that was last processed.
     */
    suspend fun classifyTextInternal(text: CharSequence, selection: Long, classifier: TextClassifier) {
        // The lock covers only the cache check, not the classification, so concurrent calls for
        // one selection can each classify and the later store wins.
        mutex.lock()
        try {
            // Work is skipped only when both the selection and the text equal the cached ones.
            cachedResult.value?.let { cached ->
                if (TextSelection.isEqual(selection, cached.selection) && text == cached.text) return
            }
        } finally {
            mutex.unlock(null)
        }

        val result =
            classifier.classifyText(
                TextClassification.Request.Builder(
                    text,
                    TextSelection.start(selection),
                    TextSelection.end(selection)
                )
                    .setDefaultLocales(buildLocaleList())
                    .build()
            )

        // Store the classification result together with the text and selection it belongs to.
        mutex.lock()
        try {
            // Text and selection are kept with the result so the next call can compare against
            // them.
            cachedResult.value = ClassificationResult(text, selection, result)
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * All preferred locales are passed in order; without preferences only the first current
     * platform locale is used.
     */
    fun buildLocaleList(): LocaleList {
        return localePreferences?.run {
            LocaleList(*this.map { it.platformLocale }.toTypedArray())
        } ?: LocaleList(PlatformLocales.current().entries[0].platformLocale)
    }

    /**
     * Runs a classification of the selected part of [text] in [scope].
     */
    suspend fun classifyText(text: CharSequence, selection: Long) {
        // Return early if the text is empty or the selection is collapsed.
        if (text.isEmpty() || TextSelection.isCollapsed(selection)) {
            return
        }

        val callback = ClassifyLambda(selection, null, this, text)

        runIn(
            scope,
            ScopedLambda(this, callback, null, 7)
        )
    }
}
