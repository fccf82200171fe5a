/*
 * Serves Amazon interstitial ads through the Google custom-event interstitial contract.
 * requestInterstitialAd stores the listener and writes GDPR consent values to the default shared
 * preferences. It then parses the server parameter, creates the Amazon InterstitialAd with this
 * object as listener, registers the app key and starts loading. Amazon callbacks inherited from
 * DefaultAdListener are relayed to the mediation listener, with error codes mapped to AdRequest
 * codes. showInterstitial displays the ad and does nothing when no request has created one.
 */
package com.cydaren.ads

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import com.amazon.device.ads.Ad
import com.amazon.device.ads.AdError
import com.amazon.device.ads.AdProperties
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DefaultAdListener
import com.amazon.device.ads.InterstitialAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.mediation.MediationAdRequest
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener

class AmazonInterstitial : DefaultAdListener(), CustomEventInterstitial {

  private var context: Context? = null
  private var interstitialAd: InterstitialAd? = null
  private var listener: CustomEventInterstitialListener? = null
  /**
   * Its adNetworkId serves as the Amazon app key.
   */
  private var serverParams: ServerParams? = null
  
  /**
   * Written under IABConsent_ConsentString on every interstitial request.
   */
  private var consentString = "BOWcMx0OWcMx0AsAFAFRBy-AAAAXAAOQRZiKRoAC0NYBwAADAK4AAAQAAAAALQgAQAYCAEAiAAAAAAAAAAAAAAAAAAg"

  override fun onDestroy() { }
  override fun onPause() { }
  override fun onResume() { }

  override fun requestInterstitialAd(
    context: Context,
    listener: CustomEventInterstitialListener,
    serverParameter: String,
    mediationAdRequest: MediationAdRequest,
    bundle: Bundle?
  ) {
    Log.d("AdsHelper", "Amazon: Request interstitial ad")
    this.context = context
    this.listener = listener

    // Save Consent Preferences
    saveConsentPreferences(context)
	  Log.d("AdsHelper", "Amazon interstitial is requesting (TestMode=" + AdsHelper.ENABLED_AMAZON_TEST_MODE + ")")

	  // The ad object and its listener are set up first, and the key is registered before loadAd,
	  // so the request goes out with the key in place.
	  try {
      serverParams = ServerParams(serverParameter)
      // The cast throws for a context that is not an Activity, and the catch below turns that into
      // an internal error.
      interstitialAd = InterstitialAd(context as Activity)
		  interstitialAd?.setListener(this)

		  // Registers the application id as early as possible.
		  AdRegistration.registerApp(context)
		  // Both branches set the same key from the server parameter; test mode also enables
		  // Amazon testing and logging.
		  if (AdsHelper.ENABLED_AMAZON_TEST_MODE){
        AdRegistration.setAppKey(serverParams?.adNetworkId)
        AdRegistration.enableTesting(true) // Enable test mode
        AdRegistration.enableLogging(true) // To observe an AdLayout's behavior as an individual object, set logging to true
      } else {
        AdRegistration.setAppKey(serverParams?.adNetworkId)
      }

		  // Request the ad.
		  interstitialAd?.loadAd()
	  } catch (e: Exception){
        // A failure is logged and reported to the mediation listener as an internal error.
        Log.e("AdsHelper", "Request Amazon interstitial error: " + e.message)
        listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR)
      }
  }

  override fun onAdLoaded(ad: Ad?, properties: AdProperties?) {
    Log.d("AdsHelper", "Amazon: Received interstitial ad")
    listener?.onAdLoaded()
  }

  override fun onAdFailedToLoad(ad: Ad?, error: AdError) {
    Log.e("AdsHelper", "Amazon: Load Interstitial failed, " + error.message)
    // Falls back to 0 for a null or unlisted Amazon code; for example, NO_FILL becomes
    // ERROR_CODE_NO_FILL, which is 3.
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
    listener?.onAdFailedToLoad(errCode)
  }

  override fun onAdCollapsed(ad: Ad?) {
    Log.d("AdsHelper", "Amazon: Interstitial collapsed")
    listener?.onAdClosed()
  }

  /**
   * Dismissal is reported the same way as a collapse, through onAdClosed.
   */
  override fun onAdDismissed(ad: Ad?) {
    listener?.onAdClosed()
  }

  /**
   * An expansion counts as a click that opened the ad and left the app, so all three events fire
   * in that order.
   */
  override fun onAdExpanded(ad: Ad?) {
    Log.d("AdsHelper", "Amazon: Interstitial expanded")
    listener?.onAdClicked()
    listener?.onAdOpened()
    listener?.onAdLeftApplication()
  }

  /**
   * Does nothing when no InterstitialAd was created. Unlike the AdMob adapter, it does not check
   * that loading finished before showing.
   */
  override fun showInterstitial() {
    interstitialAd?.showAd()
  }

  // Set GDPR Consent Preferences
  private fun saveConsentPreferences(context: Context) {
    // Writes the same three keys and values as the banner adapter, so whichever adapter ran last
    // leaves identical preferences.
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
