/*
 * Hosts a preference screen built from R.xml.settings and keeps each list preference's summary
 * showing its chosen entry. Summaries are filled once for the whole tree at creation. After that
 * they are refreshed per key through a shared-preferences listener that is registered only while
 * the fragment is resumed.
 */
package com.cydaren.scrabbleexpert

import android.os.Bundle
import android.content.SharedPreferences
import android.preference.ListPreference
import android.preference.Preference
import android.preference.PreferenceFragment
import android.preference.PreferenceGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.cydaren.scrabbleexpert.free.R

// Showing the Setting UI as a Fragment

class SettingsActivity : AppCompatActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_settings)

        // The fragment is added only on first creation. After a configuration change the framework
        // restores the existing one, and adding it again would stack a duplicate.
        if (fragmentManager.findFragmentById(R.id.content_frame) == null) {
            fragmentManager.beginTransaction().replace(R.id.content_frame, SettingsFragment()).commit()
        }
    }

    class SettingsFragment : PreferenceFragment(), SharedPreferences.OnSharedPreferenceChangeListener {

        /**
         * Walks the tree depth-first, recursing into groups so that nested leaf preferences are
         * reached too.
         */
        private fun updateSummaries(ppg: PreferenceGroup) {
            val entries = ppg.preferenceCount
            for (i in 0 until entries) {
                val pPref = ppg.getPreference(i)
                if (pPref is PreferenceGroup) {
                    updateSummaries(pPref)
                } else {
                    updateSummary(pPref)
                }
            }
        }

        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            addPreferencesFromResource(R.xml.settings)

            updateSummaries(preferenceScreen)
        }

        /**
         * Unregistering here pairs with registering in onResume, so changes made while paused fire
         * no callback.
         */
        override fun onPause() {
            super.onPause()
            val context = activity
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
        }

        override fun onResume() {
            super.onResume()
            val context = activity
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
            sharedPreferences.registerOnSharedPreferenceChangeListener(this)
        }

        override fun onSharedPreferenceChanged(sp: SharedPreferences, key: String) {
            val pref = findPreference(key)
            updateSummary(pref)
        }

        /**
         * Other preference types keep their XML summary; for a list, the summary becomes the
         * display label of the stored value.
         */
        private fun updateSummary(pref: Preference) {
            if (pref is ListPreference) {
                pref.summary = pref.entry
            }
        }
    }
}
