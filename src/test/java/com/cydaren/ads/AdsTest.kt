/*
 * Robolectric tests of the ads code, driven through shared preferences and Remote Config defaults.
 * They cover the banner, the exit and definition interstitials, AdsHelper's display frequency
 * rules, and the rewarded video that unlocks longer search lengths. Interstitial shows are read
 * from InterstitialAd.shown, which is cleared after each test. Call counts and last-show times are
 * stored in the default preferences before the ads code reads them.
 */
package com.cydaren.ads

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.LinearLayout
import android.widget.Spinner
import com.cydaren.scrabbleexpert.free.MainActivity
import com.cydaren.scrabbleexpert.free.R
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
    private val config = FirebaseRemoteConfig.getInstance()

    @After
    fun clear() {
        InterstitialAd.shown.clear()
        // Resets the Definition frequency so later tests fall back to the ads.xml default.
        config.setDefaultsAsync(mapOf("ADS_DISP_FREQ_DEFINITION" to ""))
    }

    /**
     * setup() runs create, start and resume, so the ads code of those steps has already run.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * Runs the tasks queued on the main looper, such as ad loads and dialog callbacks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun banner(activity: MainActivity) =
        activity.findViewById<LinearLayout>(com.cydaren.scrabbleexpert.R.id.adPanel).getChildAt(0) as AdView
    private fun message() = shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).message.toString()

    @Test
    fun bannerShowsOnceLoaded() {
        val activity = launch()
        // The banner only becomes visible once the queued load has run.
        idle()
        assertEquals(View.VISIBLE, banner(activity).visibility)
        assertEquals("ca-app-pub-0000000000000000/0000000001", banner(activity).adUnitId)
    }

    @Test
    fun exitAdShowsOnTheSecondBackPress() {
        prefs.edit().putInt("Exit_CALL_COUNT", 1).commit() // the second start: "2t" loads it
        val activity = launch()
        // The stored count 1 plus this start's call makes 2. The first press shows nothing; the
        // second shows the Exit unit and finishes the activity.
        activity.onBackPressed()
        assertTrue(InterstitialAd.shown.isEmpty())
        activity.onBackPressed()
        assertEquals(listOf("ca-app-pub-0000000000000000/0000000002"), InterstitialAd.shown)
        assertTrue(activity.isFinishing)
        assertEquals(2, prefs.getInt("Exit_CALL_COUNT", 0))
    }

    @Test
    fun definitionAdShowsWhenAFoundDefinitionIsDismissed() {
        prefs.edit().putInt("Definition_CALL_COUNT", 2).commit() // "3t": the third lookup loads it
        val activity = launch()
        // A lookup that found nothing shows no ad even after dismissal; the dismissal of the next,
        // successful lookup shows the Definition unit.
        activity.onDefinitionLookup("QZIU", false)
        activity.onDefinitionDismissed("QZIU", false)
        assertTrue(InterstitialAd.shown.isEmpty())
        activity.onDefinitionLookup("TEA", true)
        activity.onDefinitionDismissed("TEA", true)
        assertEquals(listOf("ca-app-pub-0000000000000000/0000000003"), InterstitialAd.shown)
    }

    /** Whether the Definition unit loads (and so shows) under the frequency and history given. */
    private fun shows(frequency: String, lastShowAgo: Long? = null, count: Int = 0, showAtFirst: Boolean = false): Boolean {
        // A plain Activity is enough, because AdsHelper is built directly, not through
        // MainActivity.
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        config.setDefaultsAsync(mapOf("ADS_DISP_FREQ_DEFINITION" to frequency))
        prefs.edit().clear().putInt("Definition_CALL_COUNT", count)
            .putLong("Definition_LASTSHOW", if (lastShowAgo == null) 0 else System.currentTimeMillis() - lastShowAgo).commit()
        InterstitialAd.shown.clear()
        // initInterstitialAd reads and raises the call count, as the assertion after the first
        // call below shows.
        AdsHelper(activity, false).initInterstitialAd("Definition", showAtFirst).showInterstitialAd("Definition")
        return InterstitialAd.shown.isNotEmpty()
    }

    @Test
    fun displayFrequencyRules() {
        val minute = 60_000L
        val hour = 60 * minute
        // Count rules: with 2t, a stored 0 becomes call 1 and shows nothing, and a stored 1
        // becomes call 2 and shows. 0t shows at once, and showAtFirst stops the 1t show.
        assertFalse(shows("2t", count = 0))
        assertEquals(1, prefs.getInt("Definition_CALL_COUNT", 0))
        assertTrue(shows("2t", count = 1))
        assertTrue(shows("0t", count = 0))
        assertFalse(shows("1t", count = 0, showAtFirst = true))
        // Time rules compare the time since the last show with the frequency; for example, 30m
        // shows after 31 minutes and not after 29.
        assertTrue(shows("30m", lastShowAgo = 31 * minute))
        assertFalse(shows("30m", lastShowAgo = 29 * minute))
        assertTrue(shows("2h", lastShowAgo = 3 * hour))
        assertFalse(shows("2h", lastShowAgo = hour))
        assertFalse(shows("30d", lastShowAgo = hour))
        assertTrue(shows("1", lastShowAgo = 25 * hour)) // digits alone are days
        assertFalse(shows("1", lastShowAgo = 23 * hour))
        assertFalse(shows("5x", lastShowAgo = 47 * hour)) // an unknown unit is 2 days
        assertTrue(shows("5x", lastShowAgo = 49 * hour))
        assertFalse(shows("1m", lastShowAgo = 2 * hour, showAtFirst = true))
        // Even the call above that showed nothing leaves Definition_LASTSHOW within the last
        // minute.
        assertTrue(prefs.getLong("Definition_LASTSHOW", 0) > System.currentTimeMillis() - minute)
        // Without a Remote Config value, ads.xml's "3t" applies.
        assertFalse(shows("", count = 1))
        assertTrue(shows("", count = 2))
    }

    /**
     * Confirms the rewarded-video dialog, checks that the video is playing and ends it watched or
     * closed early, idling after each step so the callbacks have run.
     */
    private fun watchVideo(watched: Boolean): MainActivity {
        val activity = launch()
        idle()
        shadowOf(activity).clickMenuItem(R.id.menu_reward)
        assertEquals(activity.getString(R.string.msg_rewarded_video_confirm), message())
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val video = MobileAds.getRewardedVideoAdInstance(activity)
        assertTrue(video.isPlaying)
        video.finish(watched)
        idle()
        return activity
    }

    @Test
    fun rewardedVideoWatchedUnlocksPro() {
        val activity = watchVideo(true)
        assertTrue(message().startsWith("Congratulation!"))
        // The unlock gives 15 length options instead of 10 and hides the banner.
        assertEquals(15, activity.findViewById<Spinner>(R.id.search_length).count)
        assertEquals(View.GONE, banner(activity).visibility)
        assertEquals(RewardStatus.REWARDED, AdsHelper.checkVideoRewardedStatus(activity, "Rewarded"))
    }

    @Test
    fun rewardedVideoClosedEarlyGivesNothing() {
        val activity = watchVideo(false)
        assertTrue(message().startsWith("Sorry!"))
        assertEquals(10, activity.findViewById<Spinner>(R.id.search_length).count)
        assertEquals(RewardStatus.NONE, AdsHelper.checkVideoRewardedStatus(activity, "Rewarded"))
    }

    @Test
    fun rewardStatusExpires() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(RewardStatus.NONE, AdsHelper.checkVideoRewardedStatus(context, "Rewarded"))
        // Amount 1 with a start 23 hours ago still counts as rewarded; makeRewardedExpire then
        // turns the status to EXPIRED rather than NONE.
        prefs.edit().putInt("rewarded_Rewarded_amount", 1)
            .putLong("rewarded_Rewarded_start", System.currentTimeMillis() - 23 * 3_600_000L).commit()
        assertEquals(RewardStatus.REWARDED, AdsHelper.checkVideoRewardedStatus(context, "Rewarded"))
        AdsHelper.makeRewardedExpire(context, "Rewarded")
        assertEquals(RewardStatus.EXPIRED, AdsHelper.checkVideoRewardedStatus(context, "Rewarded"))
    }
}
