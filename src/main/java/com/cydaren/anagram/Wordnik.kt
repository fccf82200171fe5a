/*
 * Fetches dictionary definitions for a word from the Wordnik REST API and turns the JSON reply
 * into WordDefinition objects. The constructor fixes every query option, so fetchDefinitions
 * varies only the word. It builds the request URL, reads the whole response, keeps entries that
 * have text and are not proper nouns, and maps failures to an empty list or an ApiException.
 */
package com.cydaren.anagram

import android.net.Uri
import android.util.Log
import org.json.JSONArray
import org.json.JSONException
import java.io.FileNotFoundException
import java.net.URL
import java.util.Locale

class Wordnik(private val apiKey: String,
              private val canonical: Boolean,
              private val includeTags: Boolean,
              private val includeRelated: Boolean,
              private val limit: Int,
              private val endpoint: String = "https://api.wordnik.com/v4/word.json") {

    private val tag = "Wordnik"
    private val dictionaries = "all"
    private val notCanonical = !canonical

    class ApiException(detailMessage: String, throwable: Throwable) : Exception(detailMessage, throwable)

    @Throws(ApiException::class)
    fun fetchDefinitions(word: String): List<WordDefinition> {
        /**
         * With canonical set, the word is lowercased in the path, so "Cat" requests
         * .../word.json/cat/definitions followed by the query options and the key.
         */
        val url = Uri.parse(endpoint).buildUpon()
                .appendPath(if (canonical) word.lowercase(Locale.getDefault()) else word)
                .appendPath("definitions")
                .appendQueryParameter("limit", limit.toString())
                .appendQueryParameter("sourceDictionaries", dictionaries)
                .appendQueryParameter("useCanonical", if (notCanonical) "true" else "false")
                .appendQueryParameter("includeTags", if (includeTags) "true" else "false")
                .appendQueryParameter("includeRelated", if (includeRelated) "true" else "false")
                .appendQueryParameter("api_key", apiKey)
                .build().toString()

        return try {
            // This is a blocking read of the full body, decoded as UTF-8, so it must not run on
            // the main thread.
            val result = URL(url).readBytes().toString(Charsets.UTF_8)
            val definitions = JSONArray(result)
            val list = mutableListOf<WordDefinition>()
            definitions.let {
                for (i in 0 until it.length()) {
                    val item = it.getJSONObject(i)
                    if (item.has("text")) {
                        val definition = WordDefinition()
                        definition.partOfSpeech = if (item.has("partOfSpeech")) item.getString("partOfSpeech") else ""
                        // A missing partOfSpeech becomes "", which passes this check; only entries
                        // whose part of speech mentions proper noun are dropped.
                        if (!definition.partOfSpeech!!.contains("proper noun")) {
                            // source keeps the word exactly as the caller passed it, not the
                            // lowercased path form.
                            definition.source = word
                            definition.text = item.getString("text")
                            if (item.has("sourceDictionary")) definition.sourceDictionary = item.getString("sourceDictionary")
                            if (item.has("attributionText")) definition.attributionText = item.getString("attributionText")
                            list.add(definition)
                        }
                    }
                }
            }
            list
        } catch (e: FileNotFoundException) {
            Log.w(tag, e.message)
            emptyList<WordDefinition>()
        } catch (e: JSONException) {
            e.printStackTrace()
            throw ApiException("Wrong definition result (${e.message})", e)
        } catch (e: Exception) {
            e.printStackTrace()
            throw ApiException("Retrieve definition error (${e.message})", e)
        }
    }

}
