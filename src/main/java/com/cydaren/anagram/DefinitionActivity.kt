/*
 * Shows a loading text, runs the lookup for the intent's word on the IO dispatcher inside a
 * main-scope coroutine, then replaces the text with the formatted definitions, a not-found line or
 * an error line. The single listener held in the companion is told the result when the lookup
 * ends. It is told again, with the same found flag, when the screen finishes, after the scope has
 * been cancelled in onDestroy.
 */
package com.cydaren.anagram

import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the definitions of the word given in the intent, fetched with WordApi from the service
 * that the settings PREF_API_URL and PREF_API_KEY name (blank: WordApi's own), and tells the
 * registered listener when the lookup ends and when the screen is dismissed.
 */
class DefinitionActivity : AppCompatActivity() {

    /**
     * Both calls run on the main thread; definitionFound is false when nothing was found or the
     * lookup failed.
     */
    interface DefinitionListener {
        fun onDefinitionLookup(word: String, definitionFound: Boolean)
        fun onDefinitionDismissed(word: String, definitionFound: Boolean)
    }

    private val scope = MainScope()
    private lateinit var textView: TextView
    private var word = ""
    private var definitionFound = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives an empty word, which is still looked up.
        word = intent.getStringExtra(EXTRA_WORD) ?: ""
        title = word
        textView = TextView(this)
        textView.setPadding(32, 32, 32, 32)
        textView.textSize = 18f
        textView.text = getString(R.string.definition_loading, word)
        setContentView(ScrollView(this).apply { addView(textView) })

        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val api = WordApi(prefs.getString(PREF_API_URL, "") ?: "", prefs.getString(PREF_API_KEY, "") ?: "")
        scope.launch {
            textView.text = try {
                val definitions = withContext(Dispatchers.IO) { api.getDefinitions(word, true) }
                definitionFound = definitions.isNotEmpty()
                if (definitionFound) definitions.joinToString("\n\n") { format(it) }
                else getString(R.string.definition_not_found, word)
            } catch (e: Exception) {
                // Any exception from the lookup, such as WordApi's ApiException, is shown with its
                // message instead of ending the screen.
                getString(R.string.definition_error, e.message ?: e.toString())
            }
            listener?.onDefinitionLookup(word, definitionFound)
        }
    }

    private fun format(definition: Definition): String {
        // Example: part of speech noun, text "a hot drink", no attribution and source dictionary
        // "dict" give "(noun) a hot drink" with "— dict" on the next line.
        val partOfSpeech = if (definition.partOfSpeech.isNullOrBlank()) "" else "(${definition.partOfSpeech}) "
        val source = definition.attributionText ?: definition.sourceDictionary ?: ""
        return "$partOfSpeech${definition.text ?: ""}\n— $source"
    }

    override fun onDestroy() {
        scope.cancel()
        // isFinishing is false when the activity is only recreated, as on rotation, so dismissal
        // is reported once, when the user leaves.
        if (isFinishing) listener?.onDefinitionDismissed(word, definitionFound)
        super.onDestroy()
    }

    companion object {
        const val EXTRA_WORD = "word"
        const val PREF_API_URL = "definition_api_url"
        const val PREF_API_KEY = "definition_api_key"

        /**
         * One process-wide listener; register replaces any earlier one, and with none set the
         * calls are skipped.
         */
        private var listener: DefinitionListener? = null

        fun register(listener: DefinitionListener) {
            this.listener = listener
        }
    }
}
