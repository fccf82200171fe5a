/*
 * Checks the mediation custom events against a Host that records every callback as a string, so
 * each test compares the exact order of calls. ServerParams is tested first in its three parameter
 * forms. Each custom event is then requested with an Activity and a server parameter, and shown if
 * it is an interstitial. Failures are driven by calling its Amazon listener methods directly.
 * Error codes reach the host as plain integers, matching the mediation SDK's codes: 0 for an
 * internal error, 1 for an invalid request, 2 for a network error and 3 for no fill.
 */
package com.cydaren.ads

import android.app.Activity
import android.view.View
import com.amazon.device.ads.AdError
import com.amazon.device.ads.AdLayout
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.mediation.MediationAdRequest
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomEventsTest {
    /**
     * Each test gets its own Activity; the last part of each Amazon test passes the Application
     * instead, to reach the non-Activity case.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Only isTesting is overridden, and it answers false, so no request here is marked as a test
     * request.
     */
    private val request = object : MediationAdRequest {
        override fun isTesting() = false
    }

    /** What the mediation host hears from a custom event. */
    private class Host : CustomEventBannerListener, CustomEventInterstitialListener {
        /**
         * Callback names in order of arrival; failures carry their code, as in "failed 2".
         */
        val calls = ArrayList<String>()
        /**
         * Set only by the banner overload of onAdLoaded; for interstitials it stays null while
         * "loaded" is still recorded.
         */
        var banner: View? = null
        override fun onAdLoaded(view: View) { banner = view; calls.add("loaded") }
        override fun onAdLoaded() { calls.add("loaded") }
        override fun onAdFailedToLoad(errorCode: Int) { calls.add("failed $errorCode") }
        override fun onAdOpened() { calls.add("opened") }
        override fun onAdClicked() { calls.add("clicked") }
        override fun onAdClosed() { calls.add("closed") }
        override fun onAdLeftApplication() { calls.add("left") }
    }

    @Test
    fun serverParamsInThreeForms() {
        // Named form: '|'-separated KEY=value pairs; the upper-case PLACE key fills placement just
        // as the lower-case place does in the AdMob test.
        val named = ServerParams("PLACE=home|id=abc123|freq=3d")
        assertEquals("home", named.placement)
        assertEquals("abc123", named.adNetworkId)
        assertEquals("3d", named.frequency)
        assertEquals("abc123", named["id"])
        // The two-argument get returns its second argument when the key is absent.
        assertEquals("none", named["other", "none"])
        // Two values without '=' are read as frequency first, then network id.
        val pair = ServerParams("3d|abc123")
        assertEquals("abc123", pair.adNetworkId)
        assertEquals("3d", pair.frequency)
        // A single value is the network id; frequency falls back to "2d" and named lookups give
        // null.
        val bare = ServerParams("abc123")
        assertEquals("abc123", bare.adNetworkId)
        assertEquals("2d", bare.frequency)
        assertNull(bare["id"])
    }

    @Test
    fun adMobInterstitialLoadsAndShows() {
        val host = Host()
        val event = AdMobInterstitial()
        event.requestInterstitialAd(activity, host, "id=unit1|place=exit|freq=2t", request, null)
        event.showInterstitial()
        // The host must hear loaded before opened and closed, with no failure in between.
        assertEquals(listOf("loaded", "opened", "closed"), host.calls)
    }

    @Test
    fun amazonBannerLoadsAndMapsItsErrors() {
        val host = Host()
        val banner = AmazonAdsBanner()
        banner.requestBannerAd(activity, host, "app-key", AdSize.SMART_BANNER, request, null)
        // The view handed to the host is the Amazon AdLayout itself.
        assertTrue(host.banner is AdLayout)
        // Expanding and then collapsing the ad give clicked, opened, left and closed, after the
        // load's loaded.
        banner.onAdExpanded(null)
        banner.onAdCollapsed(null)
        assertEquals(listOf("loaded", "clicked", "opened", "left", "closed"), host.calls)
        // Requesting the banner also stores "1" under IABConsent_SubjectToGDPR in the default
        // shared preferences.
        assertEquals("1", RuntimeEnvironment.getApplication().let {
            android.preference.PreferenceManager.getDefaultSharedPreferences(it).getString("IABConsent_SubjectToGDPR", "")
        })

        host.calls.clear()
        // An empty app key fails at once with 1, before any Amazon error is fed in.
        banner.requestBannerAd(activity, host, "", AdSize.SMART_BANNER, request, null)
        for (code in listOf(AdError.ErrorCode.NETWORK_ERROR, AdError.ErrorCode.NETWORK_TIMEOUT, AdError.ErrorCode.NO_FILL, AdError.ErrorCode.INTERNAL_ERROR)) {
            banner.onAdFailedToLoad(null, AdError(code, code.name))
        }
        // Both network errors map to 2, NO_FILL to 3 and INTERNAL_ERROR to 0.
        assertEquals(listOf("failed 1", "failed 2", "failed 2", "failed 3", "failed 0"), host.calls)

        host.calls.clear()
        // With the Application instead of an Activity, the request fails with 0.
        banner.requestBannerAd(RuntimeEnvironment.getApplication(), host, "app-key", AdSize.SMART_BANNER, request, null)
        assertEquals(listOf("failed 0"), host.calls)
    }

    @Test
    fun amazonInterstitialLoadsShowsAndMapsItsErrors() {
        val host = Host()
        val interstitial = AmazonInterstitial()
        interstitial.requestInterstitialAd(activity, host, "amazon-key|2d", request, null)
        interstitial.showInterstitial()
        // Unlike the AdMob interstitial, no "opened" is heard between loaded and closed.
        assertEquals(listOf("loaded", "closed"), host.calls)
        host.calls.clear()
        interstitial.onAdFailedToLoad(null, AdError(AdError.ErrorCode.REQUEST_ERROR, "bad"))
        // A null error code maps to 0, while REQUEST_ERROR maps to 1.
        interstitial.onAdFailedToLoad(null, AdError(null, "unknown"))
        assertEquals(listOf("failed 1", "failed 0"), host.calls)

        host.calls.clear()
        // With an empty key there is nothing to show, and "failed 1" is the only callback.
        interstitial.requestInterstitialAd(activity, host, "", request, null)
        interstitial.showInterstitial()
        assertEquals(listOf("failed 1"), host.calls)

        host.calls.clear()
        interstitial.requestInterstitialAd(RuntimeEnvironment.getApplication(), host, "app-key", request, null)
        assertEquals(listOf("failed 0"), host.calls)
    }

    @Test
    fun appBrainAppWallLoadsAndShows() {
        val host = Host()
        val wall = AppBrainAppWall()
        // The app wall needs no server parameter; an empty one still loads, opens and closes.
        wall.requestInterstitialAd(activity, host, "", request, null)
        wall.showInterstitial()
        assertEquals(listOf("loaded", "opened", "closed"), host.calls)
    }
}
