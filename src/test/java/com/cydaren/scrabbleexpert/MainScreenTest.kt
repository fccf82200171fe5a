/*
 * Drives the free MainActivity as a user would: it picks a search type by its label, types letters
 * and taps search. It then reads the words back from the HTML that the WordsView last loaded,
 * where each word appears in an onWordSelected('WORD') call. Messages are read from the latest
 * AlertDialog. The main looper is drained after each action so that posted work finishes before
 * the checks.
 */
package com.cydaren.scrabbleexpert

import android.app.AlertDialog
import android.os.Looper
import android.widget.EditText
import android.widget.Spinner
import com.cydaren.anagram.DefinitionActivity
import com.cydaren.scrabbleexpert.free.MainActivity
import com.cydaren.scrabbleexpert.free.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val typeView = activity.findViewById<Spinner>(R.id.search_type)
    private val lengthView = activity.findViewById<Spinner>(R.id.search_length)

    private fun search(type: String, letters: String): List<String> {
        // Selects by shown label; first throws if no item has that text.
        typeView.setSelection((0 until typeView.count).first { typeView.getItemAtPosition(it) == type })
        activity.findViewById<EditText>(R.id.letters).setText(letters)
        activity.findViewById<android.view.View>(R.id.search).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return page()
    }

    private fun page(): List<String> {
        // Gives no words when no page has been loaded yet.
        val html = shadowOf(activity.findViewById<WordsView>(R.id.words_view)).lastLoadDataWithBaseURL?.data ?: ""
        // Each onWordSelected('...') call in the HTML is one listed word, in page order.
        return Regex("onWordSelected\\('([^']*)'\\)").findAll(html).map { it.groupValues[1] }.toList()
    }

    private fun message() = shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?).message?.toString()

    @Test
    fun opensWithChoosersFilled() {
        // Fifteen search types; the length spinner uses the free-version array.
        assertEquals(15, typeView.count)
        assertEquals("Anagram", typeView.selectedItem)
        assertEquals(activity.resources.getStringArray(R.array.search_length_free).toList(),
            (0 until lengthView.count).map { lengthView.getItemAtPosition(it) })
    }

    @Test
    fun searchShowsTheWordsInThePage() {
        // Lower-case input still gives upper-case words, in alphabetical order.
        assertEquals(listOf("ATE", "EAT", "ETA", "TEA"), search("Anagram", "tea"))
    }

    @Test
    fun typeWithoutLettersRunsOnEmptyInput() {
        // A type that needs no letters runs with the field empty.
        val words = search("2 letters", "")
        assertTrue(words.contains("QT") && words.all { it.length == 2 })
    }

    @Test
    fun brokenRulesAreTold() {
        // Each broken rule shows its own message: Formula 7 refuses wildcards, Build needs two
        // letters and By length needs a length.
        search("Anagram", "")
        assertEquals("Please enter some letters.", message())
        search("Formula 7", "TE?")
        assertEquals("Wildcards (? and *) are not allowed for this search.", message())
        search("Build", "T")
        assertEquals("Please enter at least two letters.", message())
        search("By length", "")
        assertEquals("Please choose a word length.", message())
        // None of the rejected searches put words on the page.
        assertTrue(page().isEmpty())
    }

    @Test
    fun changingTypeOrLengthChangesTheResults() {
        val anagrams = search("Anagram", "TEA")
        // Changing only the type reruns the search with the letters already typed.
        typeView.setSelection((0 until typeView.count).first { typeView.getItemAtPosition(it) == "Build" })
        shadowOf(Looper.getMainLooper()).idle()
        val built = page()
        assertTrue(built.containsAll(anagrams) && built.contains("AT"))
        search("Prefix", "QUIC")
        // Changing the length also reruns the last search.
        lengthView.setSelection(6) // 7 letters
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page().contains("QUICKEN") && page().all { it.length == 7 })
    }

    @Test
    fun tappedWordOpensItsDefinitions() {
        search("Anagram", "TEA")
        // Tapping a word starts DefinitionActivity with that word as EXTRA_WORD.
        activity.findViewById<WordsView>(R.id.words_view).onWordSelected("EAT")
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(DefinitionActivity::class.java.name, intent.component!!.className)
        assertEquals("EAT", intent.getStringExtra(DefinitionActivity.EXTRA_WORD))
    }

    @Test
    fun backTwiceLeavesOnceWarns() {
        // The first press only warns with a toast; a second press right after finishes the
        // activity.
        activity.onBackPressed()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backAfterFiveSecondsWarnsAgain() {
        // Backdating the last press by 5000 ms puts it outside the exit window, so this press
        // counts as a first one again and nothing is started.
        activity.lastBackPressTime = System.currentTimeMillis() - 5000
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
