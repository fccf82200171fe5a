/*
 * Fetches definitions of a word over HTTP and decodes the JSON reply into a list of Definition,
 * using one lazily built Ktor client. getDefinitions sends a GET with query parameters.
 * getDefinitionsRPC POSTs a JSON params object and passes the key as a header. Both substitute the
 * word into the {word} placeholder of apiUrl. Any status other than 200 is logged and raised as an
 * ApiException.
 */
package com.cydaren.anagram

import android.util.Log
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import java.util.Locale
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

class WordApi constructor(
    private var apiUrl: String = WORDNIK_URL,
    private var apiKey: String = WORDNIK_API_KEY
) {

    companion object {
        private const val WORDNIK_URL = "https://api.wordnik.com/v4/word.json/{word}/definitions"
        private const val WORDNIK_API_KEY = "YOUR_WORDNIK_API_KEY"
    }

    /**
     * A blank URL resets both fields to the defaults, so a custom key passed with a blank URL is
     * discarded.
     */
    init {
        if (apiUrl.isBlank()) {
            apiUrl = WORDNIK_URL; apiKey = WORDNIK_API_KEY
        }
    }

    /**
     * Built on first request and then reused; ignoreUnknownKeys lets replies carry fields that
     * Definition does not declare.
     */
    private val ktorClient by lazy {
        HttpClient(CIO) {
            install(ContentNegotiation) {
                json(Json { ignoreUnknownKeys = true })
            }
        }
    }

    /**
     * Sent as sourceDictionaries on every GET request.
     */
    private val dictionaries = "all"

    @Throws(ApiException::class)
    suspend fun getDefinitions(word: String, scrabbleMode: Boolean): List<Definition> {
        // Scrabble mode lowercases with the device locale and asks for non-canonical forms;
        // otherwise the word keeps its case and canonical forms are requested.
        val sendWord = if (scrabbleMode) word.lowercase(Locale.getDefault()) else word
        // String.replace substitutes every occurrence of {word}, and a URL without the placeholder
        // is sent unchanged.
        val sendUrl = apiUrl.replace("{word}", sendWord)
        val response: HttpResponse = ktorClient.prepareRequest {
            url(sendUrl)
            parameter("api_key", apiKey)
            parameter("sourceDictionaries", dictionaries)
            parameter("useCanonical", if (!scrabbleMode) "true" else "false")
            parameter("includeTags", true)
            parameter("includeRelated", true)
            parameter("limit", 4)
            method = HttpMethod.Get
        }.execute()
        // Only 200 counts as success, so other 2xx codes also raise ApiException, with the
        // response text as its message.
        if (response.status == HttpStatusCode.OK) {
            return response.body()
        } else {
            Log.w("WordAPI", response.bodyAsText())
            throw ApiException(response.bodyAsText())
        }
    }

    @Throws(ApiException::class)
    suspend fun getDefinitionsRPC(word: String, scrabbleMode: Boolean, lang: String = "en"): List<Definition> {
        val sendWord = if (scrabbleMode) word.lowercase(Locale.getDefault()) else word
        val sendUrl = apiUrl.replace("{word}", sendWord)
        // The payload carries the word as passed in, not the lowercased sendWord used in the URL,
        // and caps results at 4 rows.
        val payload = buildJsonObject {
            putJsonObject("params") {
                put("word", word)
                put("lang", lang)
                put("scrabble_mode", scrabbleMode)
                put("row_limit", 4)
            }
        }
        Log.d("WordAPI", payload.toString())

        val response: HttpResponse = ktorClient.prepareRequest {
            url(sendUrl)
            headers {
                append(HttpHeaders.Accept, "application/json")  // don't use standard, API error
                append("apiKey", apiKey)
            }
            contentType(ContentType.Application.Json)
            setBody(payload)
            method = HttpMethod.Post
        }.execute()
        // On failure the exception message holds only the status code and description, for example
        // "404: Not Found", while the body text goes to the log.
        if (response.status == HttpStatusCode.OK) {
            return response.body()
        } else {
            Log.w("WordAPI", "${response.status.value}: ${response.status.description}")
            val msg = response.bodyAsText()
            Log.w("WordAPI", msg)
            throw ApiException("${response.status.value}: ${response.status.description}")
        }
    }
}
