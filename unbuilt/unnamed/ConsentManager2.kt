/*
 * Drives the Choice CMP consent flow and turns its many callbacks into one "resolved" signal that
 * completes WordExpertApplication.consentReady on the main thread. startChoice2 records the
 * reason, stamps a run time in preferences, arms an 8-second timeout and starts the CMP with this
 * object as its callback. Consent is resolved when no regulation applies, when the dialog is not
 * visible, when IAB vendor consent is given, on a not-applicable or unclassified error, or by the
 * timeout. State lives in object fields shared by all callbacks, and appInstance and
 * pendingActivity must be set by callers for analytics and forced display to happen.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.core.content.edit

import com.inmobi.cmp.ChoiceCmp
import com.inmobi.cmp.ChoiceCmpCallback
import com.inmobi.cmp.core.cmpapi.status.DisplayStatus
import com.inmobi.cmp.core.model.ACData
import com.inmobi.cmp.core.model.GDPRData
import com.inmobi.cmp.core.model.gbc.GoogleBasicConsents
import com.inmobi.cmp.core.model.mspa.USRegulationData
import com.inmobi.cmp.model.ActionButton
import com.inmobi.cmp.model.ChoiceError
import com.inmobi.cmp.model.DisplayInfo
import com.inmobi.cmp.model.NonIABData
import com.inmobi.cmp.model.PingReturn
import com.cydaren.wordexpert.WordExpertApplication

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

object ConsentManager2 : ChoiceCmpCallback {

    val startedFlag = AtomicBoolean(false)
    /**
     * Makes markResolved act once per process; nothing here resets it.
     */
    val resolvedFlag = AtomicBoolean(false)
    val mainHandler = Handler(Looper.getMainLooper())
    var lastStatus: String? = null
    /**
     * Set by startChoice2 and reported as "reason" when the dialog is first shown.
     */
    var startReason: String = ""
    /**
     * Guards the shown event so it is logged once per dialog; onIABVendorConsentGiven clears it,
     * so the next dialog is logged again.
     */
    var consentFlowStarted: Boolean = false

    /**
     * Written in onCmpLoaded, which may run on another thread than its readers.
     */
    @Volatile var regulationApplies: Boolean = false

    /**
     * Held weakly so this object does not keep an Activity alive; it is consumed the first time
     * the dialog is not visible while the Activity still exists.
     */
    var pendingActivity: WeakReference<Activity>? = null

    /**
     * These errors mean no dialog is needed, so onCmpError resolves consent at once.
     */
    val notApplicableErrors: Set<ChoiceError> = ss.C1(
        ChoiceError.GDPR_NA,
        ChoiceError.GBC_NOT_APPLICABLE,
        ChoiceError.US_PRIVACY_NOT_APPLICABLE,
        ChoiceError.AUTO_POP_NOT_APPLICABLE,
        ChoiceError.AUTO_POPUP_DISABLED,
        ChoiceError.US_REGULATION_NO_RE_TRIGGER,
    )
    /**
     * Network errors are logged without resolving, so unless a later callback resolves first, the
     * pending timeout does so after 8 seconds.
     */
    val transientErrors: Set<ChoiceError> = ss.C1(
        ChoiceError.NO_CONNECTION,
        ChoiceError.NETWORK_CALL_FAILED,
        ChoiceError.NETWORK_UNEXPECTED_ERROR,
        ChoiceError.NETWORK_FILE_NOT_FOUND_ERROR
    )

    /** Marks consent as resolved exactly once and notifies the app on the main thread. */
    @JvmStatic
    fun markResolved() {
        if (!resolvedFlag.compareAndSet(false, true)) return
        Log.d("ConsentManager", "consent resolved")
        // Completion is posted, so consentReady completes on the main thread even when the
        // callback runs elsewhere.
        mainHandler.post { WordExpertApplication.consentReady.complete(Unit) }
    }

    var appInstance: WordExpertApplication? = null

    fun startChoice2(app: Application, packageId: String, reason: String) {
        val pm = app.packageName
        Log.d("ConsentManager", "startChoice(packageId=$pm, reason=$reason)")
        Analytics.logStart(app, "cmp_start")
        startReason = reason

        val sharedPrefs = app.getSharedPreferences("ConsentManagerPrefs", Context.MODE_PRIVATE)
        // The stored value is wall-clock milliseconds.
        sharedPrefs.edit {
            putLong("lastFullRun", System.currentTimeMillis())
        }


        // Only a VISIBLE status removes this, so the timeout resolves consent if the dialog never
        // appears; once it is shown, the user is not timed out.
        mainHandler.postDelayed(timeoutRunnable, 8_000L)

        ChoiceCmp.startChoice(app, app.packageName, packageId, this)
    }

    override fun onActionButtonClicked(p0: ActionButton) {
        Log.d("ConsentManager", "CMP-ActionButtonClicked: $p0")
    }

    override fun onCCPAConsentGiven(p0: String) {
        val consent = p0
        val tag = "ConsentManager"
        Log.d(tag, "CMP-CCPAConsentGiven: $consent")
    }

    override fun onCMPUIStatusChanged(p0: DisplayInfo) {
        Log.d("ConsentManager", "CMP-UIStatusChanged: $p0")
        if (p0.displayStatus == DisplayStatus.VISIBLE) {
            mainHandler.removeCallbacks(timeoutRunnable)
            // Log the consent dialog being shown, once until consent is given
            if (!consentFlowStarted) {
                consentFlowStarted = true
                val app = appInstance
                if (app != null) {
                    val sp = t76.r(app)
                    val lastStored = sp.getLong("GDPR_Consent_LastStoredTimeStamp", 0)
                    // Whole days by integer division, so 2.5 days gives 2; -1 means no stored
                    // consent time.
                    val daysSinceConsent = if (lastStored == 0L) -1L
                        else (System.currentTimeMillis() - lastStored) / 86_400_000L
                    Analytics.logShown(app, "cmp_shown", q80.d(
                        aq4("reason", startReason),
                        aq4("has_tc", if ((sp.getString("IABTCF_TCString", null)?.isNotEmpty() == true)) 1L else 0L),
                        aq4("has_gpp_tc", if ((sp.getString("IABGPP_2_TCString", null)?.isNotEmpty() == true)) 1L else 0L),
                        aq4("tcf_policy", sp.getInt("IABTCF_PolicyVersion", 0).toLong()),
                        aq4("gpp_policy", sp.getInt("IABGPP_TCFEU2_PolicyVersion", 0).toLong()),
                        aq4("consent_age_days", daysSinceConsent),
                        aq4("answered_before", if (lastStored != 0L) 1L else 0L)
                    ))
                }
            }
            pendingActivity = null
        } else {
            // Dialog not visible → consent is resolved
            markResolved()

            // When the weak reference is already cleared, pendingActivity stays set; a live
            // Activity is taken once, and the dialog is forced only if that Activity is not
            // finishing or destroyed.
            val weakRef = pendingActivity
            if (weakRef != null) {
                val act = weakRef.get()
                if (act != null) {
                    pendingActivity = null
                    if (!act.isFinishing && !act.isDestroyed) {
                        ChoiceCmp.forceDisplayUI(act)
                    }
                }
            }
        }
    }

    /**
     * The same Runnable instance is posted and removed, which removeCallbacks needs in order to
     * match it.
     */
    val timeoutRunnable = Runnable { markResolved() }

    override fun onCmpError(p0: ChoiceError) {
        when {
            p0 in notApplicableErrors -> {
                Log.d("ConsentManager", "CMP-NotApplicable: $p0 (${p0.message})")
                markResolved()
            }
            p0 in transientErrors -> {
                Log.w("ConsentManager", "CMP-TransientError: $p0 (${p0.message}), waiting for retry")
                val errApp = appInstance
                if (errApp != null) Analytics.logError(errApp, "cmp_error", "code", p0.name)
            }
            else -> {
                Log.e("ConsentManager", "CMP-Error: $p0 (${p0.message})")
                val errApp = appInstance
                if (errApp != null) Analytics.logError(errApp, "cmp_error", "code", p0.name)
                markResolved()
            }
        }
    }

    override fun onCmpLoaded(p0: PingReturn) {
        Log.d("ConsentManager", "CMP-Loaded: $p0")
        val loadApp = appInstance
        if (loadApp != null) Analytics.logStart(loadApp, "cmp_loaded")
        // A null flag counts as false, so consent resolves unless one regulation is reported as
        // applying.
        regulationApplies = p0.gdprApplies == true || p0.usRegulationApplies == true
        // No regulation applies, so consent is resolved right away
        if (!regulationApplies) markResolved()
    }

    override fun onGoogleBasicConsentChange(p0: GoogleBasicConsents) {
        Log.d("ConsentManager", "CMP-GoogleBasicConsentChange: $p0")
    }

    override fun onGoogleVendorConsentGiven(p0: ACData) {
        Log.d("ConsentManager", "CMP-GoogleVendorConsentGiven: $p0")
    }

    override fun onIABVendorConsentGiven(gdprData: GDPRData) {
        Log.d("ConsentManager", "CMP-IABVendorConsentGiven: $gdprData")
        consentFlowStarted = false
        // Consent is resolved right after the CMP is told to start the login process.
        ChoiceCmp.setLoginProcessStart()
        markResolved()
    }

    override fun onNonIABVendorConsentGiven(p0: NonIABData) {
        Log.d("ConsentManager", "CMP-NonIABVendorConsentGiven: $p0")
    }

    override fun onReceiveUSRegulationsConsent(p0: USRegulationData) {
        Log.d("ConsentManager", "CMP-ReceiveUSRegulationsConsent: $p0")
    }

    override fun onUserMovedToOtherState() {
        Log.d("ConsentManager", "CMP-UserMovedToOtherState")
    }
    var consentStore: q8? = null
}
