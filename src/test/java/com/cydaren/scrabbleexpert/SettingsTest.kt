/*
 * Opens SettingsActivity through the main screen's menu and checks its framework ListPreferences.
 * Each list shows its chosen entry as its summary, and the chosen dictionary and search type reach
 * the main screen once it resumes. The intent recorded by the menu click is fed to a new
 * controller, and the PreferenceFragment is found in content_frame. Because the engine is shared,
 * resetList puts the US list back after each test.
 */
package com.cydaren.scrabbleexpert

import android.os.Looper
import android.preference.ListPreference
import android.preference.PreferenceFragment
import android.widget.EditText
import android.widget.Spinner
import com.cydaren.anagram.AnagramEngine
import com.cydaren.scrabbleexpert.free.MainActivity
import com.cydaren.scrabbleexpert.free.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Kept as a controller so the last test can pause and resume the main screen.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup()

    @After
    fun resetList() = AnagramEngine.getInstance(main.get()).setWordList("US")

    /** Opens the settings screen from the main screen's menu. */
    private fun openSettings(): Pair<ActivityController<SettingsActivity>, PreferenceFragment> {
        shadowOf(main.get()).clickMenuItem(R.id.menu_settings)
        // The click only records the started intent; it is checked here and the screen is built
        // from it.
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup()
        // Drains the main looper so the fragment is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        return settings to settings.get().fragmentManager.findFragmentById(R.id.content_frame) as PreferenceFragment
    }

    @Test
    fun everyListShowsItsEntryAsSummary() {
        val (_, fragment) = openSettings()
        val dictionary = fragment.findPreference("Dictionary") as ListPreference
        val type = fragment.findPreference("SearchType") as ListPreference
        // Summaries show the entry label, not the stored value.
        assertEquals("US English", dictionary.summary)
        assertEquals("Anagram", type.summary)
    }

    @Test
    fun choosingAnEntryUpdatesItsSummary() {
        val (_, fragment) = openSettings()
        val type = fragment.findPreference("SearchType") as ListPreference
        // Stored value "9" has the label Containing; setting the value alone updates the summary.
        type.value = "9"
        assertEquals("Containing", type.summary)
    }

    @Test
    fun chosenDictionaryAndTypeTakeEffect() {
        val (settings, fragment) = openSettings()
        (fragment.findPreference("Dictionary") as ListPreference).value = "CSW2021"
        (fragment.findPreference("SearchType") as ListPreference).value = "1"
        settings.pause().stop().destroy()
        // The new values reach the main screen when it resumes after settings close; value "1" is
        // the Pattern type.
        main.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = main.get()
        assertEquals("Pattern", activity.findViewById<Spinner>(R.id.search_type).selectedItem)
        // AEROPLANE is found only with CSW2021, so a hit shows that the dictionary changed too.
        activity.findViewById<EditText>(R.id.letters).setText("AEROPLA?E")
        activity.findViewById<android.view.View>(R.id.search).performClick()
        val html = shadowOf(activity.findViewById<WordsView>(R.id.words_view)).lastLoadDataWithBaseURL.data
        assertTrue(html, html.contains("onWordSelected('AEROPLANE')"))
    }
}
