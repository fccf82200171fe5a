/*
 * Tests the definition feature against a local DefinitionServer that answers from a TSV file and
 * records every request it gets. DefinitionActivity is driven end to end. open stores the server's
 * URL and key in the default shared preferences, registers a listener that appends lookup and
 * dismissal events to heard, starts the screen and waits for the lookup to report. WordApi and
 * Wordnik are also called directly, and the recorded requests show what each client put in its GET
 * or POST. The server is closed after every test.
 */
package com.cydaren.anagram

import android.content.Intent
import android.os.Looper
import android.widget.ScrollView
import android.widget.TextView
import androidx.preference.PreferenceManager
import definitions.DefinitionServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DefinitionTest {
    private val server = DefinitionServer(File("stubs/definitions/definitions.tsv"))
    /**
     * Events in order, as "lookup WORD found" or "dismissed WORD found".
     */
    private val heard = ArrayList<String>()

    @After
    fun stop() = server.close()

    /** Opens the screen for word and waits for its lookup; returns the shown text. */
    private fun open(word: String, key: String = server.apiKey): Pair<org.robolectric.android.controller.ActivityController<DefinitionActivity>, String> {
        // commit writes synchronously, so the values are in place before the activity is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString(DefinitionActivity.PREF_API_URL, server.url).putString(DefinitionActivity.PREF_API_KEY, key).commit()
        DefinitionActivity.register(object : DefinitionActivity.DefinitionListener {
            override fun onDefinitionLookup(word: String, definitionFound: Boolean) { heard.add("lookup $word $definitionFound") }
            override fun onDefinitionDismissed(word: String, definitionFound: Boolean) { heard.add("dismissed $word $definitionFound") }
        })
        val intent = Intent(RuntimeEnvironment.getApplication(), DefinitionActivity::class.java).putExtra(DefinitionActivity.EXTRA_WORD, word)
        val controller = Robolectric.buildActivity(DefinitionActivity::class.java, intent).setup()
        // Waits up to 200 rounds of 20 ms, about 4 s; each round sleeps, then drains the main
        // looper so a result posted to it is delivered. Once heard has an entry, the remaining
        // rounds do nothing.
        repeat(200) {
            if (heard.isEmpty()) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        // The screen's content is a ScrollView holding one TextView, which shows either the
        // definitions or the message.
        val scroll = controller.get().findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ScrollView
        return controller to (scroll.getChildAt(0) as TextView).text.toString()
    }

    @Test
    fun knownWordShowsItsDefinitions() {
        val (controller, text) = open("TEA")
        assertTrue(text, text.contains("(noun) A drink made by pouring boiling water") && text.contains("(verb) To take afternoon tea."))
        // The activity title is the word.
        assertEquals("TEA", controller.get().title)
        controller.get().finish()
        // After finish and the lifecycle calls, the dismissal event follows the lookup and keeps
        // its found flag.
        controller.pause().stop().destroy()
        assertEquals(listOf("lookup TEA true", "dismissed TEA true"), heard)
    }

    @Test
    fun unknownWordShowsNotFound() {
        val (_, text) = open("QZIU")
        // The not-found text names the word, and the lookup reports false.
        assertEquals("No definition found for QZIU.", text)
        assertEquals(listOf("lookup QZIU false"), heard)
    }

    @Test
    fun serverErrorReachesTheUser() {
        val (_, text) = open("TEA", key = "wrong")
        // With a wrong key, the server's error body is shown as it arrived.
        assertEquals("Definitions could not be fetched: {\"message\":\"Invalid api_key\"}", text)
        assertEquals(listOf("lookup TEA false"), heard)
    }

    @Test
    fun requestsCarryWhatTheCodePutsInThem() = runBlocking {
        val api = WordApi(server.url, server.apiKey)
        // In scrabble mode the GET sends the word lower case, with limit 4 and the fixed query
        // flags below.
        assertEquals(3, api.getDefinitions("TEA", true).size)
        val get = server.requests.last()
        assertEquals("tea", get.word)
        assertEquals(mapOf("api_key" to server.apiKey, "sourceDictionaries" to "all", "useCanonical" to "false",
            "includeTags" to "true", "includeRelated" to "true", "limit" to "4"), get.query)
        // Outside scrabble mode the word keeps its case and the service may find its canonical form.
        assertEquals("(noun) tea", api.getDefinitions("Tea", false).first().let { "(${it.partOfSpeech}) ${it.word}" })
        assertEquals("Tea", server.requests.last().word)

        // The RPC variant posts JSON with the key in a header; the body keeps the word as given,
        // while the server records it lower case.
        assertEquals(2, api.getDefinitionsRPC("EAT", true).size)
        val post = server.requests.last()
        assertEquals("POST", post.method)
        assertEquals("eat", post.word)
        assertEquals(server.apiKey, post.apiKeyHeader)
        assertEquals("{\"params\":{\"word\":\"EAT\",\"lang\":\"en\",\"scrabble_mode\":true,\"row_limit\":4}}", post.body)
        val error = runCatching { WordApi(server.url, "wrong").getDefinitionsRPC("EAT", true) }.exceptionOrNull()
        // Failures come back as ApiException carrying the status code and reason.
        assertEquals("401: Unauthorized", (error as ApiException).message)
    }

    @Test
    fun wordnikDropsProperNounsAndKeepsEntriesWithoutPartOfSpeech() {
        // The fifth argument is the limit, seen as 10 in the query.
        val wordnik = Wordnik(server.apiKey, true, false, false, 10, server.endpoint)
        // PARIS keeps only its noun entry; its proper-noun entry is dropped.
        assertEquals(listOf("noun"), wordnik.fetchDefinitions("PARIS").map { it.partOfSpeech })
        assertEquals("paris", server.requests.last().word)
        assertEquals("10", server.requests.last().query["limit"])
        // An entry with no part of speech is kept, with an empty string in that place.
        val qi = wordnik.fetchDefinitions("QI").single()
        assertEquals("", qi.partOfSpeech)
        assertEquals("QI", qi.source)
        assertEquals("local", qi.sourceDictionary)
        assertTrue(wordnik.fetchDefinitions("QZIU").isEmpty())
        val error = runCatching { Wordnik("wrong", true, false, false, 10, server.endpoint).fetchDefinitions("QI") }.exceptionOrNull()
        // A wrong key raises Wordnik's own ApiException instead of giving an empty list.
        assertTrue(error is Wordnik.ApiException)
    }
}
