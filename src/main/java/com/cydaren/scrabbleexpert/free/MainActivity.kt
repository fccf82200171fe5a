/*
 * Runs the free edition's main screen, where the app either shows ads or switches to pro mode
 * through in-app billing. onCreate applies free search limits, builds the billing manager and
 * starts it. The manager's first onProStatusResult then chooses between setupProVersion and
 * setupAdsHelper. A watched rewarded video flips rewardWatched and unlocks pro limits through
 * rewardResultCallback. Ad view lifecycle is forwarded from onPause, onResume,
 * onConfigurationChanged and onDestroy. upgradeManager is assigned in onCreate, and menu
 * preparation, showMessage, onActivityResult and onDestroy all rely on that.
 */
package com.cydaren.scrabbleexpert.free

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.Toast

import lib.dialog.core.DialogAction
import lib.dialog.core.MessageDialog
import lib.upgrade.api.UpgradeManager
import lib.upgrade.billing.BillingUpgradeManager

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.cydaren.ads.AdsHelper
import com.cydaren.anagram.DefinitionActivity
import com.cydaren.scrabbleexpert.BaseActivity

/**
 * Free application version. The Scrabble Expert free version has shorter search
 * lengths and show ads. User can buy in-app products to unlock pro version with
 * maximum search-length, removed all ads and offer other features.
 */
class MainActivity : BaseActivity(), DefinitionActivity.DefinitionListener {
    /**
     * Stays null until setupAdsHelper runs, and the pro path never creates it. Every ad call goes
     * through ?., so those calls do nothing while it is null.
     */
    private var adsHelper: AdsHelper? = null
    /**
     * Assigned in onCreate. Any member that reads it before then would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var upgradeManager: UpgradeManager
    /**
     * Set only by a successful reward callback. Once true, askForRewardedVideo returns early and
     * the reward menu item is hidden. It is held only in this instance's memory.
     */
    private var rewardWatched = false
    /**
     * Makes onProStatusResult act only on its first report, even if billing reports status again.
     */
    private var upgradeChecked = false
    /**
     * Nothing shown here changes this flag, so it stays true.
     */
    private var rewardedAdsEnabled = true

    /**
     * Callback from reward video on completed or dismissed. If watched the reward
     * will be granted.
     */
    private val rewardResultCallback: (Int, String) -> Unit = { resultStatus: Int, placementId: String ->
        firebaseAnalytics.logEvent("RewardCallback", null)
        Log.d("AdsHelper", "RewardResult: $placementId ${if (resultStatus == AdsHelper.ADS_REWARDED) "Rewarded" else "Failed!"}")
        if (resultStatus == AdsHelper.ADS_REWARDED) {
            rewardWatched = true
            adsHelper?.disableAllAds()
            // false selects the pro branch of setSearchLengths: minimum 15, maximum 99.
            setSearchLengths(false)
            showMessage("Congratulation!\nYou have now unlocked all ads and other pro features for free.")
        } else {
            showMessage("Sorry!\nYou need to fully watch a video before reward be granted.")
        }
    }

    private val rewardDismissAction: () -> Unit = {
        showMessage("Buy Pro removes ads, change app to pro theme and allow user to change the search length up to 15 character limit.")
    }

    /**
     * handleActivityResult returns true when the billing flow consumed the result. Only otherwise
     * does the default handling run.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Pass on the activity result to the helper for handling
        if (!upgradeManager.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves
            super.onActivityResult(requestCode, resultCode, data)
        }

    }

    override fun onBackPressed() {
        // Two presses within 5000 ms exit. For example, a press at t=0 toasts and stores 0. A
        // press at t=3000 gives 3000 < 5000 and exits. A press at t=6000 instead toasts again and
        // stores the new time.
        if (System.currentTimeMillis() - getLastBackPressTime() < 5000) {
            try {
                adsHelper?.showInterstitialAd("Exit")
            } catch (e: Exception) {
                Log.w("Anagram", "Error while showing Exit Ad: " + e.message)
            } finally {
                // The finally block lets the exit proceed even if showing the exit ad throws.
                super.onBackPressed()
            }

        } else {
            Toast.makeText(this, getString(R.string.msg_confirm_exit), Toast.LENGTH_SHORT).show()
            setLastBackPressTime(System.currentTimeMillis())
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The banner is refreshed because the layout changes after rotation or a size change.
        adsHelper?.refreshBannerAd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupRemoteConfig()
        val isFrenchOrDutch = isFrenchOrDutchBuild()
        // Free limits apply at once, before billing answers. setupProVersion or setupAdsHelper
        // adjusts them later.
        setMaxSearchLength(if (isFrenchOrDutch) 99 else 3)
        setMinSearchLength(10)
        searchOptions.searchLimit = 10

        // One manager per activity instance; onDestroy releases it.
        upgradeManager = BillingUpgradeManager(this)
        // set a listener for when purchase complete
        upgradeManager.setListener(object : UpgradeManager.Listener {

            override fun onPurchaseSuccess() {
                firebaseAnalytics.logEvent("UnlockPro10", null)
                showMessage(getString(R.string.msg_pro_unlocked))
                // Passing false keeps the current title and icon and only removes ads and widens
                // search lengths.
                setupProVersion(false)
            }

            override fun onPurchaseFailure() {
            }

            override fun onPricesUpdated(iapPrices: Map<String, String>) {
                // Each price update runs setupProVersion(true), which switches the title, icon,
                // ads and limits to pro.
                setupProVersion(true)
            }

            override fun onProStatusResult(isPro: Boolean) {
                if (!upgradeChecked) {
                    upgradeChecked = true
                    if (isPro) setupProVersion() else setupAdsHelper()
                }
            }
        })
        // Started after the listener is set so the first status callback has a receiver.
        upgradeManager.start()
    }

    override fun onDestroy() {
        // Ad view and billing resources are released before the base class tears down.
        adsHelper?.destroyAdView()
        upgradeManager.release()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_buy_pro -> {
                upgradeManager.launchPurchase(this)
                return true
            }
            R.id.menu_reward -> {
                // After a reward, the click is still consumed but does nothing.
                if (!rewardWatched) {
                    firebaseAnalytics.logEvent("RewardClicked", null)
                    Log.d("Anagram", "Menu reward clicked")
                    askForRewardedVideo()
                }
                return true
            }
            // Consumed with no action.
            R.id.menu_cancel_reward, R.id.menu_cancel_upgrade ->
                return true
            R.id.menu_mediation_test -> {
                adsHelper?.launchMediationTestSuite(this)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        adsHelper?.pauseAdView()
        super.onPause()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        // Visibility follows upgradeManager.isPro().
        menu.findItem(R.id.menu_buy_pro).isVisible = upgradeManager.isPro()
        // cancellation items are always hidden
        menu.findItem(R.id.menu_cancel_upgrade).isVisible = upgradeManager.update() && false

        // All three conditions must hold for the reward item to show.
        val rewardEnabled = rewardedAdsEnabled && upgradeManager.isPro() && !rewardWatched
        menu.findItem(R.id.menu_reward).isVisible = rewardEnabled
        menu.findItem(R.id.menu_cancel_reward).isVisible = rewardWatched && false
        menu.findItem(R.id.menu_mediation_test).isVisible = false

        return true
    }

    override fun onResume() {
        super.onResume()
        adsHelper?.resumeAdView()
    }

    /**
     * Both checks test the same fixed string literal, so the result is identical on every call.
     */
    fun isFrenchOrDutchBuild() = "com.example.scrabbleexpert.free".contains("french") || "com.example.scrabbleexpert.free".contains("dutch")

    /**
     * Show reward dialog to user to ask if they wants to watch video for
     * temporary remove ads
     * @param renew - set true if renew from current pro-unlock
     */
    private fun askForRewardedVideo(renew: Boolean = false) {
        // Returns silently after a reward or when ads were never set up, as on the pro path.
        if (rewardWatched || adsHelper == null) return
        firebaseAnalytics.logEvent("AskForRewardedVideo", null)
        val message = if (renew) R.string.msg_rewarded_video_renew else R.string.msg_rewarded_video_confirm
        val builder = MessageDialog.Builder(this)
        // The dialog cannot be dismissed, so the user must pick a button; only POSITIVE starts the
        // video.
        builder.setCancelable(false)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.btn_watch)
        builder.setNegativeButton(R.string.btn_cancel)
        builder.setOnButtonClick { _, dialogAction ->
            if (dialogAction == DialogAction.POSITIVE) {
                firebaseAnalytics.logEvent("WatchRewardedVideo", null)
                Log.d("AdsHelper", "Ask show placement: $rewardPlacement")
                // The outcome arrives through rewardResultCallback, which setupAdsHelper
                // registered for this placement.
                adsHelper?.showRewardedAd(rewardPlacement)
            }
        }
        builder.show()
    }

    /**
     * Switch the app to the pro version: removes ads and unlocks the longer
     * search lengths. The title and icon change only when requested.
     */
    private fun setupProVersion(isUpgradeChecked: Boolean = true) {
        Log.d("AdsHelper", "setupProVersion")
        if (isUpgradeChecked) {
            supportActionBar?.setTitle(getString(R.string.app_name) + " Pro")
            supportActionBar?.setIcon(R.mipmap.icon_pro)
        }
        // Does nothing when the ads helper was never created.
        adsHelper?.disableAllAds()
        setSearchLengths(false)
    }

    private fun setSearchLengths(free: Boolean) {
        // Free limits are minimum 10 and a maximum of 99 or 3 depending on isFrenchOrDutchBuild.
        // In both branches searchLimit copies the current searchLength.
        if (free) {
            setMinSearchLength(10)
            setMaxSearchLength(if (isFrenchOrDutchBuild()) 99 else 3)
            searchOptions.searchLimit = searchLength
            val entries = resources.getStringArray(R.array.search_length_free)
            setSearchLengthOptions(entries)
        } else {
            setMinSearchLength(15)
            setMaxSearchLength(99)
            searchOptions.searchLimit = searchLength
            val entries = resources.getStringArray(R.array.search_length_pro)
            setSearchLengthOptions(entries)
        }
    }

    /**
     * Show message. If the upgrade is still available, also show pro buy button.
     */
    override fun showMessage(msg: String) {
        // Shows the custom dialog with the buy button when isPro() returns true; otherwise it
        // falls back to the base class message.
        if (upgradeManager.isPro()) {
            val builder = MessageDialog.Builder(this)
            builder.setCancelable(false)
            builder.setMessage(msg)
            builder.setNeutralButton(R.string.btn_ok)
            builder.setNegativeButton(R.string.btn_buy_pro)
            builder.setOnButtonClick { _, dialogAction ->
                if (dialogAction == DialogAction.NEGATIVE) {
                    firebaseAnalytics.logEvent("ClickBuyPro", null)
                    upgradeManager.launchPurchase(this@MainActivity)
                } else if (dialogAction == DialogAction.POSITIVE && rewardedAdsEnabled) {
                    askForRewardedVideo(false)
                }
            }
            if (rewardedAdsEnabled) {
                builder.setPositiveButton("Get Free")
            }
            builder.show()
        } else {
            super.showMessage(msg)
        }
    }

    private fun logDefinitionEvent(word: String, notFound: Boolean) {
        val bundle = Bundle()
        bundle.putString("word", word)
        // notFound true logs "link_defintion", false logs "find_defintion"; the event names are
        // kept spelled as they are.
        val eventName = if (notFound) "link_defintion" else "find_defintion"
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    override fun onDefinitionLookup(word: String, definitionFound: Boolean) {
        logDefinitionEvent(word, !definitionFound)
        // The interstitial is preloaded only for found definitions, so onDefinitionDismissed has
        // an ad ready to show.
        if (definitionFound) {
            adsHelper?.initInterstitialAd("Definition", true)
        }
    }

    override fun onDefinitionDismissed(word: String, definitionFound: Boolean) {
        // Pairs with onDefinitionLookup: the same definitionFound condition gates showing the
        // preloaded ad.
        if (definitionFound) {
            adsHelper?.showInterstitialAd("Definition")
        }
    }

    /**
     * Init the remote config parameters
     */
    private fun setupRemoteConfig() {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        val builder = FirebaseRemoteConfigSettings.Builder()
        builder.setDeveloperModeEnabled(false)
        // Remote values are fetched at most once per 3600 seconds. fetchAndActivate is not
        // awaited, and no value is read in this class.
        builder.setMinimumFetchIntervalInSeconds(3600L)
        firebaseRemoteConfig.setConfigSettingsAsync(builder.build())

        firebaseRemoteConfig.fetchAndActivate()
    }

    private fun setupAdsHelper() {
        Log.d("AdsHelper", "setupAdsHelper")
        // Setup Ad helper
        if (adsHelper == null) {
            // The first call builds the helper and initializes banner, exit interstitial and
            // rewarded ads. Later calls only re-enable ads.
            adsHelper = AdsHelper(this, false)
            DefinitionActivity.register(this)
            adsHelper?.initBannerAd(findViewById<LinearLayout>(com.cydaren.scrabbleexpert.R.id.adPanel))
            adsHelper?.initInterstitialAd("Exit", true)
            if (rewardedAdsEnabled) {
                adsHelper?.initRewardedAd(rewardPlacement, rewardResultCallback)
            }
        } else {
            adsHelper?.enableAllAds()
        }

        // A searchLength of 15 matches the pro minimum. In that case the free title, icon and
        // limits are restored, with the package name read at runtime rather than from a literal.
        if (searchLength == 15) {
            supportActionBar?.setTitle(getString(R.string.app_name))
            supportActionBar?.setIcon(R.mipmap.ic_launcher)
            val appPackage = appDetails.packageInfo.packageName
            setMaxSearchLength(if (!appPackage.contains("french") && !appPackage.contains("dutch")) 3 else 99)
            setMinSearchLength(10)
            searchOptions.searchLimit = 10
            val entries = resources.getStringArray(R.array.search_length_free)
            setSearchLengthOptions(entries)
        }
    }

    companion object {
        /**
         * Shared by all instances. The same placement name is used both to initialize and to show
         * the rewarded ad.
         */
        private var rewardPlacement = "Rewarded"
    }
}
