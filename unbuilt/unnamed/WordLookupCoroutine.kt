/*
 * Looks up definitions for a word by posting a JSON params object to the API's definition URL with
 * the shared HTTP client, returning parsed definitions on HTTP 200. Blank words return an empty
 * list without any request, and every other status is logged and thrown as a WordApiException.
 */
package unnamed

import android.util.Log
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import java.util.Locale
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

suspend fun lookupWord(
    scrabbleMode: Boolean,
    word: String,
    api: WordApi,
    lang: String,
    rowLimit: Int,
): List<Any?> {
    // Only scrabble mode lowercases, using the device's default locale.
    val processedWord = if (scrabbleMode) word.lowercase(Locale.getDefault()) else word
    return if (processedWord.isBlank()) {
        emptyList()
    } else {
        val requestUrl = api.definitionUrl.replace("{word}", processedWord)
        val client = WordApi.cache.value

        val response = client.post {
            method = HttpMethod.Post
            url(requestUrl)
            headers.append("apiKey", api.apiKey)
            contentType(ContentType.Application.Json)
            val payload = buildJsonObject {
                putJsonObject("params") {
                    put("word", processedWord)
                    put("lang", lang)
                    put("scrabble_mode", scrabbleMode)
                    put("row_limit", rowLimit)
                }
            }
            setBody(payload)
            Log.d("WordAPI", payload.toString())
        }
        // The body is read before the status check so it can be logged on failure.
        val body = response.bodyAsText()

        if (response.status == HttpStatusCode.OK) {
            WordApi.parseDefinitions(body)
        } else {
            Log.w("WordAPI", "${response.status.value}: ${response.status.description}")
            Log.w("WordAPI", body)
            // Any status other than 200, including other 2xx codes, throws; the flag is true only
            // for status codes of 500 and above.
            throw WordApiException("${response.status.value}: ${response.status.description}", response.status.value >= 500, null)
        }
    }
}
