// Stand-in for Firebase Remote Config's settings (not served).
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var interval = 43200L

        /**
         * Ignores enabled, which Firebase's builder stores.
         */
        fun setDeveloperModeEnabled(enabled: Boolean) = this

        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply { interval = seconds }

        fun build() = FirebaseRemoteConfigSettings(interval)
    }
}
