/*
 * Sets up the main screen and decides which word list it starts with. On creation it runs one-time
 * preference migrations and works out light or dark mode, which it uses for transparent
 * edge-to-edge system bars and the window background. It may switch the app to the device
 * language, initializes ads, and then selects the anagram searcher's word list before handing
 * state to the Compose ContentLayout. DictionaryStore is given the same "WordExpertPrefs" file
 * that is read directly, and its "mustChooseDictionary" flag is what makes dictionaryChoicePending
 * true. Compose callbacks write showBanner and dictionaryChoicePending back into the activity, and
 * the lifecycle methods resume, stop and destroy the MAX ad views.
 */
package com.cydaren.wordexpert

import android.app.LocaleManager
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.util.Log
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.os.LocaleListCompat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import unnamed.AdsInitializer
import unnamed.AnagramSearcher
import unnamed.AppLocales
import unnamed.BaseActivity
import unnamed.DictionaryStore
import unnamed.FeatureFlags
import unnamed.LegacyStore
import unnamed.MaxBannerAdNetwork
import unnamed.ProVersionManager

class MainActivity : BaseActivity() {
    /**
     * Written by ContentLayout through setShowBanner. onResume shows the "Banner" placement when
     * this is true and "Definition" otherwise.
     */
    var showBanner = false
    /**
     * True while the user still has to pick a dictionary. It is computed once in onCreate, and
     * afterwards only ContentLayout changes it, through setDictionaryChoicePending.
     */
    var dictionaryChoicePending = false
    lateinit var dictionaries: DictionaryStore
    lateinit var pro: ProVersionManager

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        val sp = getSharedPreferences("WordExpertPrefs", MODE_PRIVATE)
        // A stored "Black" theme is rewritten to "Dark" because the theme check below recognizes
        // only "Light" and "Dark" and would otherwise fall back to the system mode.
        if (sp.getString("themeMode", "System") == "Black") sp.edit().putString("themeMode", "Dark").apply()
        // One-time migration: a stored FISE-GLOBAL dictionary has to be chosen again,
        // and the legacy multi-selection key is removed.
        val alreadyCorrected = sp.getBoolean("defaultsCorrected52", false)
        val migrateDefaults = !alreadyCorrected && sp.getString("dictionary", null) == "FISE-GLOBAL"
        if (!alreadyCorrected) {
            val edit = sp.edit().putBoolean("defaultsCorrected52", true)
            edit.remove("selectedLengths")
            edit.apply()
        }
        val mode = sp.getString("themeMode", "System") ?: "System"
        // "Light" and "Dark" override the system night mode
        val isDark = when (mode) {
            "Light" -> false
            "Dark" -> true
            else -> (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }

        // Apply Edge-to-Edge with dynamic contrast for buttons.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                lightScrim = Color.TRANSPARENT,
                darkScrim = Color.TRANSPARENT,
                detectDarkMode = { isDark }
            ),
            navigationBarStyle = SystemBarStyle.auto(
                lightScrim = android.graphics.Color.argb(230, 255, 255, 255),
                darkScrim = android.graphics.Color.argb(128, 27, 27, 27),
                detectDarkMode = { isDark }
            )
        )
        super.onCreate(savedInstanceState)

        // Set initial window background for the chosen theme
        window.setBackgroundDrawable(
            android.graphics.drawable.ColorDrawable(
                if (isDark) 0xFF171412.toInt() else 0xFFFFF8F5.toInt()
            )
        )

        // Use the device language when it is one of the supported languages, otherwise English.
        try {
            if (FeatureFlags.getInstance().useDeviceLanguage()) {
                var systemLocales = LocaleListCompat.getEmptyLocaleList()
                // From API 33, LocaleManager.systemLocales gives the system locales regardless of
                // any per-app locale. Older versions read them from the system Resources
                // configuration.
                if (Build.VERSION.SDK_INT >= 33) {
                    val localeManager = getSystemService("locale")
                    if (localeManager != null) {
                        systemLocales = LocaleListCompat.wrap((localeManager as LocaleManager).systemLocales)
                    }
                } else {
                    systemLocales = LocaleListCompat.forLanguageTags(
                        Resources.getSystem().configuration.locales.toLanguageTags()
                    )
                }
                // Only the first locale's language counts. For a list "de-DE, fr-FR", "de" is
                // applied if AppLocales lists a language with code "de", otherwise "en" is
                // applied. An empty list also gives "en".
                val device = systemLocales.get(0)?.language ?: "en"
                val language = if (AppLocales.supportedLanguages.any { it.code == device }) device else "en"
                AppLocales.applyLanguage(language)
            }
        } catch (_: Exception) {
            // Best-effort. A failure here must never block startup.
        }

        // Initialize ads so banner/definition can show later.
        AdsInitializer.initialize(this)

        pro = ProVersionManager(this)
        dictionaries = DictionaryStore(getSharedPreferences("WordExpertPrefs", MODE_PRIVATE), 8)

        val searcher = AnagramSearcher.getInstance(this)

        // Clears the stored FISE-GLOBAL choice and sets mustChooseDictionary, so the resolution
        // below skips every stored name and ends as pending.
        if (migrateDefaults) {
            val s = dictionaries.prefs as SharedPreferences
            s.edit()
                .remove("dictionary")
                .putBoolean("mustChooseDictionary", true)
                .apply()
        }

        val prefs = dictionaries.prefs as SharedPreferences
        val repo = searcher.repository
        // Sources are tried in this order: the saved "dictionary" name, then the "Dictionary" key
        // in the package default preferences (copied into DictionaryStore when it resolves). A
        // name that repo.findByName cannot resolve falls through to the next source. Each list
        // that is found is installed with setWordList and the result is false.
        dictionaryChoicePending = run {
            if (!prefs.getBoolean("mustChooseDictionary", false)) {
                val saved = prefs.getString("dictionary", null)
                if (saved != null) {
                    val list = repo.findByName(saved)
                    if (list != null) {
                        searcher.setWordList(list)
                        return@run false
                    }
                }
                // Fall back to the dictionary stored in the older default preferences.
                val legacy = try {
                    getSharedPreferences(packageName + "_preferences", MODE_PRIVATE)
                        .getString("Dictionary", null)
                        ?.takeUnless { it.isBlank() }
                } catch (_: Exception) {
                    null
                }
                if (legacy != null) {
                    val list = repo.findByName(legacy)
                    if (list != null) {
                        searcher.setWordList(list)
                        dictionaries.saveDictionary(list.name)
                        return@run false
                    }
                }
            }
            // Reached when neither stored name resolved, or when the flag was already set; the
            // flag is read again here.
            if (!(dictionaries.prefs as SharedPreferences).getBoolean("mustChooseDictionary", false)) {
                // Existing users keep the default dictionary; new installs have to choose one.
                if (getSharedPreferences("WordExpertPrefs", MODE_PRIVATE).contains("lastSeenVersionName") ||
                    LegacyStore.readLegacyState(this) != null
                ) {
                    // An install counts as existing if "lastSeenVersionName" is stored or
                    // LegacyStore returns legacy state. Only the default list's name is saved
                    // here.
                    dictionaries.saveDictionary(searcher.defaultWordList.name)
                    false
                } else {
                    (dictionaries.prefs as SharedPreferences).edit()
                        .remove("dictionary")
                        .putBoolean("mustChooseDictionary", true)
                        .apply()
                    // New installs have the dictionary removed and the flag set, so a choice is
                    // pending.
                    true
                }
            } else {
                true
            }
        }

        // Compose Entry
        setContent {
            // ContentLayout gets dictionaryChoicePending as it was computed above. Later changes
            // flow back only through the two setter lambdas.
            ContentLayout(
                prefs = sp,
                words = dictionaries,
                dictionaryChoicePending = dictionaryChoicePending,
                pro = pro,
                setShowBanner = { showBanner = it },
                setDictionaryChoicePending = { dictionaryChoicePending = it }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // pro is lateinit, so this check keeps onResume from reading it before onCreate has
        // assigned it.
        if (::pro.isInitialized) pro.billing.setRewarded(true)

        Log.d(MaxBannerAdNetwork.TAG, "resumeAdView")
        MaxBannerAdNetwork.restartAutoRefresh()
        if (showBanner) MaxBannerAdNetwork.show("Banner") else MaxBannerAdNetwork.show("Definition")
    }

    override fun onPause() {
        super.onPause()
        // Stop the MAX banner's automatic refresh while in the background.
        Log.d(MaxBannerAdNetwork.TAG, "pauseAdView")
        // Only MaxAdView entries have auto-refresh stopped; onResume restarts it through
        // restartAutoRefresh.
        for (entry in MaxBannerAdNetwork.adViews.entries) {
            val ad = entry.value.ad
            if (ad is MaxAdView) ad.stopAutoRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending checkRunnable posts so the check does not run after the activity is
        // destroyed.
        pro.handler.removeCallbacks(pro.checkRunnable)
        Log.d(MaxBannerAdNetwork.TAG, "destroyAdView")
        // Banner (MaxAdView) and interstitial entries are destroyed; entries of any other type are
        // skipped.
        for (entry in MaxBannerAdNetwork.adViews.entries) {
            val ad = entry.value.ad
            if (ad is MaxAdView) {
                ad.destroy()
            } else if (ad is MaxInterstitialAd) {
                ad.destroy()
            }
        }
    }
    companion object { const val DEFAULT_VALUE = 0 }
}
