// Stand-in for Firebase Remote Config (not served): no server; the values are kept in memory and
// a run or a test sets them with setDefaultsAsync. Unset keys read as "".
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

class FirebaseRemoteConfig private constructor() {
    private val values = HashMap<String, String>()

    fun getString(key: String) = values[key] ?: ""

    /**
     * Applies before returning and returns no Task, unlike Firebase's, which works asynchronously.
     */
    fun setDefaultsAsync(defaults: Map<String, Any>) {
        defaults.forEach { (key, value) -> values[key] = value.toString() }
    }

    /** Nothing is fetched, so the settings change nothing. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings) {}

    /** Nothing to fetch: the values set stay active. */
    fun fetchAndActivate() = true

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}

val Firebase.remoteConfig: FirebaseRemoteConfig get() = FirebaseRemoteConfig.getInstance()
