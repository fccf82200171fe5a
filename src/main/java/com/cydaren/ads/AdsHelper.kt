/*
 * Reads ad unit definitions from the ads XML resource into a map keyed by name, then creates,
 * loads and shows AdMob banner, interstitial and rewarded video ads for one activity. The
 * constructor must finish parsing before anything else, because test mode, the app id passed to
 * MobileAds and every unit lookup come from that map and its flags. Interstitials pass through a
 * frequency gate. It combines a Remote Config or XML frequency with the last show time and call
 * count kept in default shared preferences, which showInterstitialAd updates after each show. The
 * inner listeners reveal banners once loaded and retry hidden ones, and they turn a rewarded video
 * close into a callback plus stored reward data that the companion checks later.
 */
package com.cydaren.ads

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import storage.prefs.core.WrappedPreferences

import com.google.android.ads.mediationtestsuite.MediationTestSuite
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Helper for loading and showing AdMob banner, interstitial and rewarded video ads whose ad units
 * are defined in res/xml/ads.xml.
 */
class AdsHelper(private val mContext: Activity, private val debug: Boolean) {

    /**
     * Once true, the init methods and showInterstitialAd return early, refreshBannerAd does
     * nothing, and MyAdListener keeps newly loaded banners hidden.
     */
    private var adsDisabled = false
    /**
     * Set by initBannerAd and reused by refreshBannerAd, which needs initBannerAd to have run
     * first.
     */
    private var bannerLayout: LinearLayout? = null
    /**
     * The most recent banner; pauseAdView, resumeAdView, destroyAdView and disableAllAds act on
     * it.
     */
    private var adView: AdView? = null
    /**
     * Rewarded video instance created by initRewardedAd; null until then, so the lifecycle calls
     * skip it.
     */
    private var rewardedVideoAd: RewardedVideoAd? = null

    // Test flag read from ads.xml.
    private var testModeEnabled = false
    /**
     * Stays empty unless the ads element carries app_id; while empty, the init block skips
     * MobileAds.initialize.
     */
    private var appId: String = ""
    /**
     * Keyed by the name attribute, so a later ad element with the same name replaces the earlier
     * one; in test mode, units are looked up as Test plus the requested name.
     */
    private val adUnits: MutableMap<String, AdUnit> = mutableMapOf()

    /**
     * Receives ADS_REWARDED or ADS_NOT_REWARDED with the ad name when a rewarded video closes; it
     * is a no-op until initRewardedAd supplies one.
     */
    private var mRewardEvent: (Int, String) -> Unit

    init {

        // Must run first, because isTestMode and the app id check below read the flags it sets.
        loadAdUnits()
        // Copies the combined test-mode result into the companion flag, where code without this
        // instance can read it.
        ENABLED_AMAZON_TEST_MODE = isTestMode()

        if (appId.isNotEmpty()) {
            MobileAds.initialize(mContext, appId)
        }

        // ---- Rewarded Ad ----

        this.mRewardEvent = { _, _ -> }

    } // -- End of init method --

    /**
     * Walks the XML event stream once and reacts only to start tags; on a parse or IO error it
     * logs and stops, keeping the units and flags read up to that point.
     */
    private fun loadAdUnits() {
        try {

            val xmlParser = mContext.resources.getXml(R.xml.ads)

            while (xmlParser.eventType != XmlPullParser.END_DOCUMENT) {
                if (xmlParser.eventType == XmlPullParser.START_TAG) {
                    when (xmlParser.name.lowercase(Locale.getDefault())) {
                        "ads" -> {
                            // Only the text true, in any case, enables test mode; a missing
                            // attribute leaves it false.
                            testModeEnabled = "true".equals(xmlParser
                                .getAttributeValue(null, "test"), ignoreCase = true)
                            val id = xmlParser.getAttributeValue(null, "app_id")
                            if (id != null) {
                                appId = id
                            }
                        }

                        "ad" -> {
                            val id = xmlParser.getAttributeValue(null, "id")
                            val name = xmlParser.getAttributeValue(null, "name")
                            val frequency = xmlParser.getAttributeValue(null, "frequency")

                            // Frequency may be null here; getDisplayFrequency falls back to it
                            // only when Remote Config has no value.
                            adUnits[name] = AdUnit(id, name, frequency)
                        }
                    }
                }
                xmlParser.next()
            }

        } catch (e: XmlPullParserException) {
            Log.w(TAG, "Load ad units failed: ${e.message}")
            e.printStackTrace()
        } catch (e: IOException) {
            Log.w(TAG, e.message)
            e.printStackTrace()
        }
    }

    /**
     * Every ad load goes through here, so the test devices apply to banner, interstitial and
     * rewarded requests alike.
     */
    internal fun buildAdRequest() : AdRequest {
        val builder = AdRequest.Builder()

        if (isTestMode()) {
            builder.addTestDevice(DEFAULT_TEST_DEVICE)
        }
        // TEST_DEVICE can be changed through the companion; while it still holds NONE, no extra
        // device is added.
        if (TEST_DEVICE !== "NONE") {
            builder.addTestDevice(TEST_DEVICE)
        }

        return builder.build()
    }

    /**
     * Releases both the banner and the rewarded instance; pauseAdView and resumeAdView forward the
     * matching lifecycle calls to the same two objects.
     */
    fun destroyAdView() {
        adView?.destroy()
        rewardedVideoAd?.destroy(mContext)
    }

    /**
     * Hides the current banner at once; interstitials that are already loaded stay loaded, but
     * showInterstitialAd refuses to show them while the flag is set.
     */
    fun disableAllAds() {
        Log.d(TAG, "Disable all ads")
        adView?.visibility = View.GONE
        adsDisabled = true
    }

    /**
     * Only clears the flag; a hidden banner stays hidden until refreshBannerAd or initBannerAd
     * loads a new one and onAdLoaded shows it.
     */
    fun enableAllAds() {
        adsDisabled = false
    }

    /**
     * Takes the text before the first dash, so home-top-1 gives home; a label without a dash gives
     * an empty string.
     */
    fun getPlacementFromLabel(label: String): String {
        return if (label.contains("-")) {
            label.substring(0, label.indexOf("-"))
        } else {
            ""
        }
    }

    fun getSettings(): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(mContext)
    }

    /**
     * Create a banner ad within the "bannerLayout" and load the ad.
     */
    fun initBannerAd (bannerLayout: LinearLayout): AdsHelper { // return as AdsHelper Object

        if (adsDisabled) return this

        // Clearing old children means repeated calls leave only one banner in the layout.
        if (bannerLayout.childCount > 0) {
            Log.w(TAG, "Banner ad is already exists, remove it.")
            bannerLayout.removeAllViews()
        }

        this.bannerLayout = bannerLayout

        // Banner is defined in the ads.xml
        var name = "Banner"
        // In test mode the unit is looked up as TestBanner instead of Banner.
        if (isTestMode()) {
            name = "Test$name"
        }
        val adUnit = adUnits[name]
        if (adUnit == null) {
            Log.w(TAG, "Banner ad unit not found.")
            return this
        }

        val adView = AdView(mContext)
        adView.adUnitId = adUnit.id
        adView.adSize = AdSize.SMART_BANNER

        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)

        adUnit.ad = adView

        bannerLayout.addView(adView, layoutParams)
        // The listener hides the view on construction and shows it only in onAdLoaded, so an empty
        // banner takes no space.
        adView.adListener = MyAdListener(adView, name)

        this.adView = adView

        adView.loadAd(buildAdRequest())

        return this
    }

    /**
     * Load the interstitial ad unit identified by name when its display frequency allows it.
     */
    fun initInterstitialAd (name: String, showAtFirst: Boolean): AdsHelper {

        if (adsDisabled) return this

        // Interstitial ads are defined in the ads.xml
        var name = name
        // Both the unit lookup and the preference keys use the prefixed name, so test and live
        // counters stay apart.
        if (isTestMode()) {
            name = "Test$name"
        }
        val adUnit = adUnits[name]
        if (adUnit == null) {
            Log.w(TAG, "Ad unit not found ($name)")
            return this
        }

        // Skip if the ad is already loaded.
        if (!isInterstitialLoaded(adUnit)) {
            // Any exception, including a frequency whose number part fails to parse in
            // shouldShowInterstitial, is logged here and leaves the unit without a new ad; a unit
            // whose interstitial is already loaded skips this block, so a ready ad is not
            // replaced.
            try {
                // Should show ad?
                if (shouldShowInterstitial(name, showAtFirst, getDisplayFrequency(adUnit))) {
                    Log.d(TAG, "Initialize $name")
                    val interstitialAd = InterstitialAd(mContext)
                    interstitialAd.adUnitId = adUnit.id
                    interstitialAd.adListener = MyAdListener(interstitialAd, name)

                    // Save ad object within the adUnit class.
                    adUnit.ad = interstitialAd
                    // The loaded ad is shown later only by showInterstitialAd with the same name.
                    interstitialAd.loadAd(buildAdRequest())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, "Initialize $name error: ${e.message}")
            }
        }

        return this
    }

    /**
     * Set up and load the rewarded video ad unit identified by adName.
     */
    fun initRewardedAd (adName: String, rewardEvent: (Int, String) -> Unit) {

        // Replaces any earlier callback; one RewardedVideoAd instance and one listener serve the
        // most recent ad name.
        this.mRewardEvent = rewardEvent
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(mContext)
        rewardedVideoAd?.rewardedVideoAdListener = RewardedVideoListener(rewardedVideoAd!!, adName)
        // Unlike banners and interstitials, the name is used as given, with no Test prefix in test
        // mode.
        loadRewardedAd(adName)
    }

    /**
     * Test mode requires both the test flag in ads.xml and the debug flag.
     */
    fun isTestMode(): Boolean {
        return testModeEnabled && debug
    }

    /**
     * Start the mediation test suite.
     */
    fun launchMediationTestSuite(context: Context) {
        MediationTestSuite.launch(context, appId)
    }

    fun pauseAdView() {
        adView?.pause()
        rewardedVideoAd?.pause(mContext)
    }
    /**
     * Long variant; the Int overload further down is chosen when the default is an Int literal, as
     * in showInterstitialAd.
     */
    fun readSettings(key: String, defValue: Long): Long {
        return getSettings().getLong(key, defValue)
    }

    /**
     * Refresh a banner ad, but if ads disabled it will be no-op.
     */
    fun refreshBannerAd() {
        // bannerLayout must have been set by initBannerAd before this call, or the non-null
        // assertion throws.
        if (adsDisabled == false) {
            bannerLayout?.removeView(adView)
            initBannerAd(bannerLayout!!)
        }
    }
    fun resumeAdView() {
        adView?.resume()
        rewardedVideoAd?.resume(mContext)
    }

    /**
     * Called from onRewarded; checkVideoRewardedStatus reads these keys back and treats the amount
     * as a number of days from the start time. A blank type is stored as day.
     */
    fun saveRewarded (adName: String, coin: Int, type: String) {
        Log.d(TAG, "RewardedAd > saveRewarded")
        val editor = WrappedPreferences(mContext, getSettings()).edit()
        editor.putLong("rewarded_${adName}_start", System.currentTimeMillis())
        editor.putInt("rewarded_${adName}_amount", coin)
        editor.putString("rewarded_${adName}_type", type.ifBlank { "day" })
        editor.apply()
    }

    /**
     * Show the interstitial ad.
     */
    fun showInterstitialAd (name: String) {

        if (adsDisabled) return

        var pName = name

        // If test mode is on.
        if (isTestMode()) {
            pName = "Test$pName"
        }
        // Only a unit whose stored ad is an InterstitialAd can be shown; a missing unit or one
        // holding nothing does nothing.
        val adUnit = adUnits[pName]
        if (adUnit != null && adUnit.ad is InterstitialAd) {
            val ad = adUnit.ad as InterstitialAd

            // Show ad while it is already loaded.
            if (ad.isLoaded) {
                try {
                    Log.d(TAG, "Show $pName ad (${ad.mediationAdapterClassName})")
                    ad.show()
                    // These two writes feed shouldShowInterstitial: LASTSHOW starts the time
                    // window and CALL_COUNT advances the tick count for the next
                    // initInterstitialAd.
                    writeSettings("${pName}_LASTSHOW", System.currentTimeMillis())
                    writeSettings("${pName}_CALL_COUNT", readSettings("${pName}_CALL_COUNT", 0) + 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e(TAG, "Show $pName error: ${e.message}")
                }
            } else {
                Log.d(TAG, "$pName is not ready.")
            }

        }
    }

    /**
     * Returns true only when a rewarded video was loaded and show was called. It returns false if
     * initRewardedAd never ran or the video is not ready. The outcome arrives later through
     * RewardedVideoListener.
     */
    fun showRewardedAd(adName: String) : Boolean {
        Log.d(TAG, "RewardedAd > show reward video")

        return rewardedVideoAd?.let {
            if (it.isLoaded) {
                it.show()
                Log.d(TAG, "Show $adName ad (${it.mediationAdapterClassName})")
                true
            } else {
                false
            }
        } ?: false
    }

    fun toast (msg: String) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * The writers use commit, so the value is written before they return.
     */
    fun writeSettings(key: String, value: String) {
        val editor = getSettings().edit()
        editor.putString(key, value)
        editor.commit()
    }

    fun readSettings(key: String, defValue: Int): Int {
        return getSettings().getInt(key, defValue)
    }

    fun writeSettings(key: String, value: Long) {
        val editor = getSettings().edit()
        editor.putLong(key, value)
        editor.commit()
    }

    /**
     * Looks up adName directly in the map; a missing entry only logs and leaves the instance
     * without a load.
     */
    private fun loadRewardedAd(adName: String) {
        val adUnit = adUnits[adName]
        if (adUnit != null) {
            rewardedVideoAd?.loadAd(adUnit.id, buildAdRequest())
        } else {
            Log.w(TAG, "Cannot find rewarded ad configuration in ads.xml")
        }
    }

    fun writeSettings(key: String, value: Int) {
        val editor = getSettings().edit()
        editor.putInt(key, value)
        editor.commit()
    }

    /**
     * Remote Config wins over the XML attribute, and a digits-only value gets a d suffix, so 3
     * becomes 3d and a bare number is read as days. The remote key uses the looked-up name, so a
     * unit named TestPopup is read from ADS_DISP_FREQ_TESTPOPUP.
     */
    private fun getDisplayFrequency(adUnit: AdUnit) : String {
        var frequency: String

        // Check frequency from Firebase Remote Config.
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val remoteKey = "ADS_DISP_FREQ_" + adUnit.name.uppercase(Locale.getDefault())
        val remoteValue = remoteConfig.getString(remoteKey)

        Log.d(TAG, "REMOTE:$remoteKey" + "=" + remoteValue)

        frequency = if (remoteValue.isNotEmpty()) {
            remoteValue
        } else {
            // Check frequency, first touch ads.xml
            adUnit.frequency!!
        }

        // Insert "d"(day) if missing,
        if (TextUtils.isDigitsOnly(frequency)) {
            frequency += "d"
        }

        return frequency
    }

    /**
     * Decides from the frequency string whether a new interstitial should be loaded. The last
     * character is the unit and the rest is the number: t counts calls, m, h and d set a time
     * window in ms, and any other letter gives two days. For 2d, 2 times 86400000 gives 172800000
     * ms, so the ad is allowed only after that long has passed since LASTSHOW.
     */
    private fun shouldShowInterstitial (name: String, showAtFirst: Boolean,
                                        displayFrequency: String) : Boolean {

        var displayFrequency = displayFrequency
        displayFrequency = displayFrequency.lowercase(Locale.getDefault())

        // Last show time and the call count including this call.
        val prefs = PreferenceManager.getDefaultSharedPreferences(mContext)
        val lastShow = prefs.getLong("${name}_LASTSHOW", 0)
        // callCount includes this call, so the first call ever sees 1.
        val callCount = prefs.getInt("${name}_CALL_COUNT", 0) + 1

        val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US)

        Log.d(TAG, String.format("Check $name (frequency=%s, call count=%d, last show=%s)",
            displayFrequency, callCount, sdf.format(lastShow)))

        // An empty frequency always allows the ad.
        if (TextUtils.isEmpty(displayFrequency)) {
            return true
        }

        // Cut the last character, returns 2d --> 2
        val c = displayFrequency.substring(0, displayFrequency.length - 1)

        // Numeric part of the frequency.
        var freqValue = c.toLong()

        // Unit: t = calls, m = minutes, h = hours, d = days, anything else means 2 days.
        val unitChar = displayFrequency[displayFrequency.length - 1]
        // For t, values below 1 become 1, so the modulo below never divides by zero.
        when (unitChar) {
            't' -> if (freqValue < 1) freqValue = 1
            'm' -> freqValue *= MINUTE_MS
            'h' -> freqValue *= HOUR_MS
            'd' -> freqValue *= DAY_MS
            else -> freqValue = DAY_MS * 2L
        }

        // Remainder of the call count by the frequency.
        val resultMod = (callCount % freqValue).toInt()


        // For t the remainder drives the decision. With 3t and a stored count of 5, callCount 6
        // gives 0 and the ad may load; counts 4 and 5 give 1 and 2, are passed to
        // AppSettings.write and lead to false. When the remainder is zero, showInterstitialAd
        // stores the next count after showing. For time units freqValue is in milliseconds, so the
        // remainder is nonzero on nearly every call.
        if (resultMod != 0) {
            AppSettings.write(mContext, "${name}_CALL_COUNT", callCount)
        }

        // Get a current time value.
        val currentMs = System.currentTimeMillis()

        // If last show ad is zero, it will be the current time value.
        val lastShowTime = if (lastShow != 0L) lastShow else currentMs

        // With showAtFirst set, the very first call is skipped in both branches; the time branch
        // also stamps LASTSHOW, so the window starts from that call.
        if (unitChar == 't') { // Tick
            if (callCount == 1 && showAtFirst) {
                Log.d(TAG, "Skip first")
                return false
            }

            if (resultMod != 0) {
                return false
            }
        } else {
            if (callCount == 1 && showAtFirst) {
                writeSettings("${name}_LASTSHOW", System.currentTimeMillis())
                Log.d(TAG, "Skip first")
                return false
            }

            // With no stored LASTSHOW, lastShowTime is now, so this returns false for any positive
            // window.
            if (lastShowTime + freqValue > currentMs) {
                return false
            }
        }
        return true
    }

    /**
     * True only when the unit holds an InterstitialAd that reports loaded; a banner, a null ad or
     * an ad still loading gives false.
     */
    private fun isInterstitialLoaded(adUnit: AdUnit?): Boolean {
        if (adUnit?.ad != null && adUnit.ad is InterstitialAd) {
            if ((adUnit.ad as InterstitialAd).isLoaded) {
                Log.w(TAG, "${adUnit.name} is already loaded.")
                return true
            }
        }
        return false
    }

    companion object {

        const val TAG: String = "AdsHelper"

        // Result status handed to the rewarded callback with the ad name.
        const val ADS_REWARDED = 1
        const val ADS_NOT_REWARDED = 0

        /**
         * Added to every request while isTestMode is true.
         */
        private const val DEFAULT_TEST_DEVICE = "3606EE7DFE130214988288C190422704"

        /**
         * Millisecond lengths that turn the m, h and d frequency units into windows.
         */
        private const val DAY_MS = 86400000
        private const val HOUR_MS = 3600000
        private const val MINUTE_MS = 60000

        /**
         * NONE means no extra test device; buildAdRequest adds any other value.
         */
        var TEST_DEVICE = "NONE"
        val TEST_EMULATER = "B3EEABB8EE11C2BE770B684D95219ECB"

        var ENABLED_AMAZON_TEST_MODE = false
        /**
         * A reward is valid for amount calendar days from the saved start. For example, amount 3
         * started at noon stays REWARDED until noon three days later and then becomes EXPIRED. An
         * amount of 0, or nothing saved, gives NONE.
         */
        fun checkVideoRewardedStatus(context: Context, adName: String): RewardStatus {
            val prefs = WrappedPreferences(context, PreferenceManager.getDefaultSharedPreferences(context))
            val amount = prefs.getInt("rewarded_${adName}_amount", 0)
            if (amount > 0) {
                prefs.getString("rewarded_${adName}_type", "day")
                val start = prefs.getLong("rewarded_${adName}_start", 0L)

                val validTill = Calendar.getInstance()
                validTill.timeInMillis = start
                validTill.add(Calendar.DATE, amount)

                return if (validTill.after(Calendar.getInstance())) { // Check current time when rewarded has expired.
                    RewardStatus.REWARDED
                } else {
                    RewardStatus.EXPIRED
                }

            }
            return RewardStatus.NONE
        }

        /**
         * Zeroing the start puts the end date amount days after the epoch, so
         * checkVideoRewardedStatus reports EXPIRED while the amount stays positive.
         */
        fun makeRewardedExpire(context: Context, adName: String) {
            val editor = WrappedPreferences(context, PreferenceManager.getDefaultSharedPreferences(context)).edit()
            editor.putLong("rewarded_${adName}_start", 0L)
            editor.apply()
        }
    }

    /**
     * id and name come from the XML; ad holds the AdView or InterstitialAd most recently created
     * for the unit.
     */
    private inner class AdUnit (
        val id: String,
        val name: String,
        val frequency: String?) {

        var ad: Any? = null
        private val testUnit: Boolean = name.lowercase(Locale.getDefault()).contains("test")
    }

    /**
     * adObject must be an AdView or an InterstitialAd; any other type fails the cast in init.
     */
    inner class MyAdListener(private val adObject: Any,
                             private val adName: String) : AdListener() {

        var mAdView: AdView? = null
        var mInterstitialAd: InterstitialAd? = null

        init {
            if (isBanner()) {
                mAdView = adObject as AdView
                // A banner starts hidden and is revealed only by onAdLoaded.
                mAdView?.visibility = View.GONE
            } else {
                mInterstitialAd = adObject as InterstitialAd
            }
        }

        /**
         * Returns the adapter class name the SDK reports, or No mediation when it has none.
         */
        fun getMediationClass(): String {
            if (isBanner()) {
                mAdView?.mediationAdapterClassName?.let { return it }
            } else {
                mInterstitialAd?.mediationAdapterClassName?.let { return it }
            }
            return "No mediation"
        }

        fun isBanner() = adObject is AdView

        fun isBannerVisible() : Boolean {
            return isBanner() && mAdView != null && mAdView!!.visibility == View.VISIBLE
        }

        override fun onAdClosed() {
            // Called when the user is about to return
            // to the app after tapping on an ad.
        }

        override fun onAdFailedToLoad(errorCode: Int) {

            val errorMsg = when(errorCode) {
                AdRequest.ERROR_CODE_INTERNAL_ERROR -> "Internal error"
                AdRequest.ERROR_CODE_INVALID_REQUEST -> "Internal request"
                AdRequest.ERROR_CODE_NETWORK_ERROR -> "Network error"
                AdRequest.ERROR_CODE_NO_FILL -> "No fill"
                else -> "Unknown error($errorCode)"
            }

            Log.w(TAG, "onAdFailedToLoad: $adName ad load failed ($errorMsg, ${getMediationClass()})")

            // Only a banner that is still hidden is retried, after MINUTE_MS, through a Handler
            // bound to the current thread's looper. Each failed retry schedules another, so a
            // hidden banner keeps retrying every minute until it loads.
            if (isBanner() && mAdView!!.visibility == View.GONE) {
                Log.w(TAG, "onAdFailedToLoad: Banner is visible, reload ads in 60000 ms. (manually)")
                Handler().postDelayed({ mAdView?.loadAd(buildAdRequest()) }, MINUTE_MS.toLong())
            }
        }

        override fun onAdLeftApplication() {
            // Called when the user has left the app.
        }

        override fun onAdOpened() {
            // Called when an ad opens an overlay that
            // covers the screen.
        }

        override fun onAdLoaded() {
            Log.d(TAG, "$adName ad received (${getMediationClass()})")

            if (adsDisabled) {
                Log.d(TAG, "$adName loaded but ads disabled")
            }

            // The view is shown only while ads are enabled; an interstitial has no mAdView, so the
            // ?. call does nothing for it.
            if (!adsDisabled && !isBannerVisible()) {
                mAdView?.visibility = View.VISIBLE
            }
        }
    }

    interface AdRewardedEvent {
        fun onRewarded(amount: Int, type: String)
    }

    /**
     * Tracks whether the current video granted a reward so the close callback can report it;
     * initRewardedAd creates one per call.
     */
    private inner class RewardedVideoListener(private val rewardedAd: RewardedVideoAd,
                                              private val adName: String) : RewardedVideoAdListener {

        private var rewarded: Boolean = false
        private var amount: Int = 0
        private var rewardType: String = ""

        /**
         * Stores the reward before the close event, so checkVideoRewardedStatus sees it whatever
         * the callback does.
         */
        override fun onRewarded(reward: RewardItem) {
            rewarded = true
            Log.d(TAG, "onRewarded ($adName, ${rewardedAd.mediationAdapterClassName})")
            amount = reward.amount
            rewardType = reward.type
            saveRewarded(adName, reward.amount, reward.type)
        }

        /**
         * The caller's callback hears whether the closed video was rewarded. After an unrewarded
         * close the next video is loaded at once.
         */
        override fun onRewardedVideoAdClosed() {
            Log.d(TAG, "RewardedAd > Ad closed")
            if (rewarded) {
                mRewardEvent(ADS_REWARDED, adName)
            } else {
                mRewardEvent(ADS_NOT_REWARDED, adName)
                loadRewardedAd(adName)
            }
        }

        override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
            Log.d(TAG, "RewardedAd > Error($errorCode)")
        }

        override fun onRewardedVideoAdLeftApplication() {
            Log.d(TAG, "RewardedAd > Ad left application")
        }

        override fun onRewardedVideoAdLoaded() {
            // Reset on each load, so a reward from an earlier video is not reported for the next
            // one.
            rewarded = false
            Log.d(TAG, "onRewardedVideoAdLoaded ($adName, ${rewardedAd.mediationAdapterClassName})")
        }

        override fun onRewardedVideoAdOpened() {
            Log.d(TAG, "onRewardedVideoAdOpened ($adName, ${rewardedAd.mediationAdapterClassName})")
        }

        override fun onRewardedVideoCompleted() {
            Log.d(TAG, "onRewardedVideoCompleted ($adName, ${rewardedAd.mediationAdapterClassName})")
            Log.d(TAG, "RewardedAd > Video completed")
        }

        override fun onRewardedVideoStarted() {
            Log.d(TAG, "onRewardedVideoStarted ($adName, ${rewardedAd.mediationAdapterClassName})")
        }
    }

}
