package com.cydaren.wordexpert

import android.app.Application
import android.util.Log
import androidx.core.content.edit
import unnamed.Analytics
import unnamed.ComposeUtils
import unnamed.ConsentManager2
import unnamed.FirebaseInit

/**
 * Custom [Application] that initializes Firebase and starts the consent flow
 * when no valid stored consent exists.
 */
public class WordExpertApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Firebase failures are logged and do not stop startup.
        try {
            FirebaseInit.initialize(this)
        } catch (e: Exception) {
            android.util.Log.e("WordExpert", "Failed to initialize Firebase", e)
        }
        // Returning users with valid stored consent skip the form; missing, expired
        // (395 days) or stale (30 days since the last full run) consent starts a new flow.
        val cm = ConsentManager2
        // compareAndSet lets only the first caller in this process run the check.
        if (cm.startedFlag.compareAndSet(false, true)) {
            cm.appInstance = this
            val prefs = ComposeUtils.getAppPreferences(this)
            val now = System.currentTimeMillis()
            val timestamp = prefs.getLong("GDPR_Consent_LastStoredTimeStamp", 0L)

            // null means the stored consent is still valid.
            val invalidReason = when {
                timestamp == 0L -> "first"
                // A timestamp alone is not enough; at least one TCF or GPP string must also be
                // stored.
                prefs.getString("IABTCF_TCString", null).isNullOrEmpty() &&
                    prefs.getString("IABGPP_2_TCString", null).isNullOrEmpty() -> "no_stored_consent"
                // The Long literal is needed: 395 × 86,400,000 = 34,128,000,000 ms, which would
                // overflow Int.
                now - timestamp >= 395L * 86400_000L -> "expired"
                else -> {
                    val sharePrefs = getSharedPreferences("ConsentManagerPrefs", MODE_PRIVATE)
                    val lastFullRun = sharePrefs.getLong("lastFullRun", 0L)
                    when {
                        // On the first valid check, the current time is recorded and consent
                        // counts as valid, so the 30-day clock starts here.
                        lastFullRun == 0L -> {
                            sharePrefs.edit { putLong("lastFullRun", now) }
                            null
                        }
                        // 30 × 86,400,000 = 2,592,000,000 ms, which is also beyond Int range.
                        now - lastFullRun >= 30L * 86400_000L -> "refresh_30d"
                        else -> null
                    }
                }
            }

            if (invalidReason == null) {
                Log.d("ConsentManager", "Stored consent is still valid, Choice not started")
                Analytics.logEvent(this, "cmp_skipped")
                cm.lastStatus = "YOUR_CMP_APP_ID"
                cm.regulationApplies = true
                cm.markResolved()
            } else {
                cm.startChoice2(this, "YOUR_CMP_APP_ID", invalidReason)
            }
        }
    }
}
