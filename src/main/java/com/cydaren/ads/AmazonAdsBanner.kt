/*
 * Serves Amazon banner ads through the Google custom-event banner contract. requestBannerAd writes
 * GDPR consent values into the default shared preferences and registers the app key with the
 * Amazon SDK. It then builds and loads an AdLayout with this object as its listener. The inherited
 * DefaultAdListener callbacks turn Amazon events into banner listener calls. A loaded AdLayout is
 * handed over as the banner view, Amazon error codes are mapped to AdRequest codes, and expand and
 * collapse stand in for open and close. onDestroy releases the layout.
 */
package com.cydaren.ads

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.widget.FrameLayout
import com.amazon.device.ads.Ad
import com.amazon.device.ads.AdError
import com.amazon.device.ads.AdLayout
import com.amazon.device.ads.AdProperties
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.AdTargetingOptions
import com.amazon.device.ads.DefaultAdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.mediation.MediationAdRequest
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener

class AmazonAdsBanner : DefaultAdListener(), CustomEventBanner {
  /**
   * Assigned only after loadAd returns without throwing; onDestroy relies on it to release the
   * layout.
   */
  private var adLayout: AdLayout? = null
  private var bannerListener: CustomEventBannerListener? = null

  /**
   * Written under IABConsent_ConsentString on every banner request.
   */
  private var consentString = "BOWcMx0OWcMx0AsAFAFRBy-AAAAXAAOQRZiKRoAC0NYBwAADAK4AAAQAAAAALQgAQAYCAEAiAAAAAAAAAAAAAAAAAAg"

  override fun onResume() { }
  override fun onPause() { }
  override fun onDestroy() {
    adLayout?.destroy()
  }

  override fun requestBannerAd(context: Context, listener: CustomEventBannerListener,
                               appKey: String, adSize: AdSize, mediationAdRequest: MediationAdRequest,
                               bundle: Bundle?) {

    Log.d("AdsHelper", "Amazon banner ad is requesting (TestMode=" + AdsHelper.ENABLED_AMAZON_TEST_MODE + ")")

    // Save Consent Preferences
    saveConsentPreferences(context)

    // An appKey is required for the SDK to request ads.
    AdRegistration.registerApp(context)
    // Both branches set the same app key; test mode also turns on Amazon testing and logging.
    if (AdsHelper.ENABLED_AMAZON_TEST_MODE){
      AdRegistration.setAppKey(appKey)
      AdRegistration.enableTesting(true) // Enable test mode
      AdRegistration.enableLogging(true) // To observe an AdLayout's behavior as an individual object, set logging to true
    } else AdRegistration.setAppKey(appKey)

    // ad layout
    bannerListener = listener
    // The listener is already stored, so callbacks triggered by loadAd can reach it. Any throw
    // here, including the cast when the context is not an Activity, is reported at once as an
    // internal error.
    try {
      val layout = AdLayout(context as Activity)
      val adLayoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
      )
      layout.layoutParams = adLayoutParams
      layout.setListener(this)
      val adTargetingOptions = AdTargetingOptions()
      layout.loadAd(adTargetingOptions)
      // Set last, so a throw earlier in the block leaves adLayout null and onDestroy skips it.
      adLayout = layout
    } catch (e: Exception) {
      listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR)
      e.printStackTrace()
    }
  }

  override fun onAdLoaded(ad: Ad?, properties: AdProperties?) {
    Log.d("AdsHelper", "Amazon: banner ad received")
    // Only an AdLayout can serve as the banner view, so any other Ad type produces no listener
    // call.
    if(ad is AdLayout) {
      bannerListener?.onAdLoaded(ad)
    }
  }

  override fun onAdFailedToLoad(ad: Ad?, error: AdError) {
    Log.e("AdsHelper", "Amazon: Load banner failed, " + error.message)
    // Starts at the internal-error code, so a null or unlisted Amazon code reports 0. For example,
    // NETWORK_TIMEOUT reports 2, the same as NETWORK_ERROR.
    var errCode = AdRequest.ERROR_CODE_INTERNAL_ERROR
    error.code?.let {
      errCode = when (it) {
        AdError.ErrorCode.REQUEST_ERROR -> AdRequest.ERROR_CODE_INVALID_REQUEST		// 1
        AdError.ErrorCode.NETWORK_ERROR -> AdRequest.ERROR_CODE_NETWORK_ERROR			// 2
        AdError.ErrorCode.NETWORK_TIMEOUT -> AdRequest.ERROR_CODE_NETWORK_ERROR			// 2
        AdError.ErrorCode.NO_FILL -> AdRequest.ERROR_CODE_NO_FILL						// 3
        else -> AdRequest.ERROR_CODE_INTERNAL_ERROR										// 0
      }
    }
    bannerListener?.onAdFailedToLoad(errCode)
  }

  override fun onAdCollapsed(ad: Ad?) {
    Log.d("AdsHelper", "Amazon: Banner collapsed")
    // Collapsing the expanded banner is reported as the ad closing.
    bannerListener?.onAdClosed()
  }

  override fun onAdDismissed(ad: Ad?) {
    // Unused
  }

  /**
   * An expansion is treated as a click that opened the ad and left the app, so three events fire
   * in that order.
   */
  override fun onAdExpanded(ad: Ad?) {
    Log.d("AdsHelper", "Amazon: Banner expanded")
    bannerListener?.onAdClicked()
    bannerListener?.onAdOpened()
    bannerListener?.onAdLeftApplication()
  }

  // Set GDPR Consent Preferences
  private fun saveConsentPreferences(context: Context) {
    // apply writes asynchronously but updates the in-memory preferences before returning, so the
    // Amazon SDK set up right after can read the values.
    val PREFERENCES: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    val editor: SharedPreferences.Editor = PREFERENCES.edit()

    // Subject to GDPR through attribute [IABConsent_SubjectToGDPR] in shared preferences, value 1.
    editor.putString("IABConsent_SubjectToGDPR", "1")

    // Store the consent string into [IABConsent_ConsentString] in shared preferences.
    editor.putString("IABConsent_ConsentString", consentString)

    // Start with a false 'aps_gdpr_pub_pref_li' value.
    editor.putString("aps_gdpr_pub_pref_li", "0")

    // Apply the changes.
    editor.apply()
  }
}
