/*
 * Holds the settings for fetching word definitions, retries a suspending request on retryable
 * failures, and turns a definition response body into a list of definition objects. Parse failures
 * are raised as retryable WordApiException, so a block passed to retryWithBackoff that calls
 * parseDefinitions is retried on empty or malformed bodies.
 */
package unnamed

import android.util.Log

class WordApi {
    @JvmField
    val dictionaries: String

    @JvmField
    var definitionUrl: String = "https://api.wordnik.com/v4/word.json/{word}/definitions"
    @JvmField
    var apiKey: String = "YOUR_WORDNIK_API_KEY"

    // Retries retryable failures with a growing delay, giving up after three attempts or eight seconds.
    suspend fun retryWithBackoff(block: suspend () -> Any?): Any? {
        var delayMs = 300L
        var attempts = 0
        val circuitStart = System.currentTimeMillis()
        while (true) {
            try {
                return block()
            } catch (e: Exception) {
                // Only a WordApiException flagged retryable or an IOException is retried; anything
                // else, including coroutine cancellation, is rethrown at once.
                val retryable = (e as? WordApiException)?.retryable == true || e is java.io.IOException
                val elapsed = System.currentTimeMillis() - circuitStart
                if (!retryable) throw e
                // attempts counts failures, so after waits of 300 then 900 ms the third failure is
                // rethrown; elapsed runs from the first call.
                attempts++
                if (attempts >= 3 || elapsed > 8000L) throw e
                Log.w("WordAPI", "Definition request failed (${e.message}), retry $attempts in ${delayMs}ms")
                delay(delayMs)
                delayMs *= 3L
            }
        }
    }

    companion object {
        @JvmField
        val json = LazyValue.create(JsonConfig(28))
        @JvmField
        val cache = CachedValue(CacheConfig(9))

        @JvmStatic
        fun parseDefinitions(body: String): List<WordDefinitionDto> {
            val trimmed = StringUtils.trim(body).toString()
            // A blank body or a literal null is a retryable failure, not an empty list.
            if (trimmed.isEmpty() || trimmed == "null") {
                throw WordApiException("Empty definition response", true, null)
            }
            return try {
                json.decode(ListDeserializer(WordDefinitionDto.serializer(), 0), trimmed)
            } catch (e: DecodingException) {
                // The decoding error is kept as the cause.
                throw WordApiException("Malformed definition response (${e.message})", true, e)
            }
        }
    }

    init {
        if (StringUtils.isBlank("https://api.wordnik.com/v4/word.json/{word}/definitions")) {
            definitionUrl = "https://api.wordnik.com/v4/word.json/{word}/definitions"
            apiKey = "YOUR_WORDNIK_API_KEY"
        } else {
            definitionUrl = "https://api.wordnik.com/v4/word.json/{word}/definitions"
            apiKey = "YOUR_WORDNIK_API_KEY"
        }

        dictionaries = "all"
    }
}
