/*
 * Checks how MainActivity changes once the Pro upgrade is bought. The checks cover the ad banner,
 * the number of search lengths, the search limit, the title, the offer dialog and the menu.
 * Purchases are recorded in BillingService before the menu click, and clear() forgets them after
 * each test. Analytics events are read back by name. The constructor drains the main looper so
 * that work posted during startup is done before any test looks at the screen.
 */
package com.cydaren.scrabbleexpert

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.Spinner
import com.cydaren.scrabbleexpert.free.MainActivity
import com.cydaren.scrabbleexpert.free.R
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import lib.upgrade.billing.BillingService
import lib.upgrade.billing.BillingUpgradeManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class UpgradeTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    init {
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun clear() = BillingService.clear()

    /**
     * First child of adPanel as an AdView, null if the panel is empty.
     */
    private fun banner() = activity.findViewById<LinearLayout>(com.cydaren.scrabbleexpert.R.id.adPanel).getChildAt(0) as AdView?
    private fun lengths() = activity.findViewById<Spinner>(R.id.search_length).count
    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    /**
     * Each recorded event is a pair; only its name is kept.
     */
    private fun events() = FirebaseAnalytics.getInstance(activity).events.map { it.first }

    @Test
    fun startsUnpaidWithAdsAndFreeLengths() {
        assertEquals(View.VISIBLE, banner()!!.visibility)
        // Free users get 10 lengths and a search limit of 10.
        assertEquals(10, lengths())
        assertEquals(10, activity.searchOptions.searchLimit)
        assertEquals("Word Finder", activity.supportActionBar!!.title)
    }

    @Test
    fun declinedPurchaseStaysFree() {
        // With no purchase recorded, the buy flow changes nothing.
        shadowOf(activity).clickMenuItem(R.id.menu_buy_pro)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, banner()!!.visibility)
        assertEquals(10, lengths())
        assertEquals("Word Finder", activity.supportActionBar!!.title)
    }

    @Test
    fun purchaseUnlocksPro() {
        // Recording the purchase first lets the buy flow succeed, which is logged as UnlockPro10.
        BillingService.recordPurchase(BillingUpgradeManager.SKU_PRO)
        shadowOf(activity).clickMenuItem(R.id.menu_buy_pro)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Pro version unlocked. Thank you!", shadowOf(dialog()).message)
        assertTrue(events().contains("UnlockPro10"))
        assertEquals(View.GONE, banner()!!.visibility)
        // Pro raises both the length count and the limit to 15 and hides the banner.
        assertEquals(15, lengths())
        assertEquals(15, activity.searchOptions.searchLimit)
        assertEquals("Word Finder Pro", activity.supportActionBar!!.title)
    }

    @Test
    fun messageOffersTheUpgradeWhileItCanBeBought() {
        activity.showMessage("Hello")
        val offer = dialog()
        // While Pro can still be bought, a message offers Get Free and Buy Pro.
        assertEquals("Get Free", offer.getButton(DialogInterface.BUTTON_POSITIVE).text)
        assertEquals("Buy Pro", offer.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(events().contains("ClickBuyPro"))
        // Get Free leads to the rewarded-video confirmation message.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.msg_rewarded_video_confirm), shadowOf(dialog()).message)

        BillingService.recordPurchase(BillingUpgradeManager.SKU_PRO)
        activity.showMessage("Hello again")
        // Once Pro is bought, Buy Pro is hidden in new messages.
        assertEquals(View.GONE, dialog().getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
    }

    @Test
    fun menuShowsWhatTheUpgradeStatusAllows() {
        val menu = RoboMenu(activity)
        // The menu is built and then prepared by hand, in the same order the framework uses.
        activity.onCreateOptionsMenu(menu)
        activity.onPrepareOptionsMenu(menu)
        val visible = { id: Int -> menu.findItem(id).isVisible }
        assertTrue(visible(R.id.menu_buy_pro) && visible(R.id.menu_reward) && visible(R.id.menu_settings))
        assertFalse(visible(R.id.menu_cancel_upgrade) || visible(R.id.menu_cancel_reward) || visible(R.id.menu_mediation_test))
        BillingService.recordPurchase(BillingUpgradeManager.SKU_PRO)
        // Preparing again after the purchase hides both buying items.
        activity.onPrepareOptionsMenu(menu)
        assertFalse(visible(R.id.menu_buy_pro) || visible(R.id.menu_reward))
    }
}
