/*
 * Extends AppBrain's AdMob adapter to log each interstitial request and show and to keep the
 * request's context. All loading and display are left to the superclass.
 */
package com.cydaren.ads

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.appbrain.mediation.AdmobAdapter
import com.google.android.gms.ads.mediation.MediationAdRequest
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener

class AppBrainAppWall : AdmobAdapter() {
    private var context: Context? = null

	override fun requestInterstitialAd(
      context: Context?,
	    listener: CustomEventInterstitialListener?,
	    serverParameter: String?,
	    request: MediationAdRequest?,
	    bundle: Bundle?
    ) {
	    this.context = context
		  super.requestInterstitialAd(context, listener, serverParameter, request, bundle)
      // Logged after the superclass call returns, so this message follows whatever the request
      // started.
      Log.d("AdsHelper", "Request AppBrain Interstitial")
	  }
    
	override fun showInterstitial() {
        Log.d("AdsHelper", "Show AppBrain Interstitial")
        super.showInterstitial()
    }

}
