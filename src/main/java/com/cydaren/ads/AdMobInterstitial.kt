/*
 * Adapts a Google Mobile Ads interstitial to the custom-event interstitial contract.
 * requestInterstitialAd builds and loads the ad. The private adListener forwards each ad event to
 * the mediation listener saved during that request. showInterstitial displays the ad once it has
 * loaded. requestInterstitialAd must run first, because adView and listener are assigned only
 * there.
 */
package com.cydaren.ads

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.mediation.MediationAdRequest
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener

class AdMobInterstitial : CustomEventInterstitial {
  private var adView: InterstitialAd? = null
  private var listener: CustomEventInterstitialListener? = null
  /**
   * Parsed form of the server parameter; its adNetworkId becomes the ad unit id.
   */
  private var exParams: ServerParams? = null

  override fun onResume() {}
  override fun onPause() {}
  override fun onDestroy() {}

  override fun requestInterstitialAd(
    context: Context,
    listener: CustomEventInterstitialListener,
    serverParameter: String,
    mediationAdRequest: MediationAdRequest,
    bundle: Bundle?
  ) {

    Log.d("AdsHelper", "Request Admob interstitial")
    // The listener is stored before the ad listener is attached and loading starts, so every
    // relayed callback finds it set.
    this.listener = listener
    // An exception anywhere in setup or loading is only logged; nothing is passed to the mediation
    // listener from this path.
    try {
      exParams = ServerParams(serverParameter)
      adView = InterstitialAd(context)
      adView!!.adUnitId = exParams!!.adNetworkId
      adView!!.adListener = adListener

      // Init Builder
      val builder = AdRequest.Builder()
      if (AdsHelper.TEST_DEVICE !== "NONE") {
        builder.addTestDevice(AdsHelper.TEST_EMULATER)
      }

      // Load ad
      val adRequest = builder.build()
      adView!!.loadAd(adRequest)
    } catch (e: Exception) {
      Log.e("AdsHelper", "Request Admob interstitial error: " + e.message)
    }
  }

  override fun showInterstitial() {
    // Only an ad that has finished loading is shown; otherwise the call just logs and no listener
    // event fires.
    if (adView!!.isLoaded) {
      Log.d("AdsHelper", "Showing AdMob interstitial.")
      try {
        adView!!.show()
      } catch (e: Exception) {
        e.printStackTrace()
      }
    } else {
      Log.d("AdsHelper", "AdMob interstitial is not ready.")
    }
  }

  // Listener
  private val adListener: AdListener = object : AdListener() {
    // Each callback forwards one-to-one to the mediation listener with the same meaning and, for
    // failures, the same error code.
    override fun onAdLoaded() {
      listener!!.onAdLoaded()
    }

    override fun onAdFailedToLoad(errorCode: Int) {
      listener!!.onAdFailedToLoad(errorCode)
    }

    override fun onAdOpened() {
      listener!!.onAdOpened()
    }

    override fun onAdClosed() {
      listener!!.onAdClosed()
    }

    override fun onAdLeftApplication() {
      listener!!.onAdLeftApplication()
    }
  }
}
