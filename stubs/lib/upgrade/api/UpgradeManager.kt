// Stand-in for the upgrade library lib.upgrade (not a public library): the interface the app
// drives the Pro upgrade through.
package lib.upgrade.api

import android.app.Activity
import android.content.Intent

interface UpgradeManager {
    interface Listener {
        fun onPurchaseSuccess()
        fun onPurchaseFailure()
        fun onPricesUpdated(iapPrices: Map<String, String>)
        fun onProStatusResult(isPro: Boolean)
    }

    fun setListener(listener: Listener)

    /** Connects to the store and reports the purchase status once through onProStatusResult. */
    fun start()

    /** True when the activity result belonged to a purchase flow and was handled. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    fun release()

    fun launchPurchase(activity: Activity)

    /** True while the Pro upgrade can still be bought, that is, it is not owned yet. */
    fun isPro(): Boolean

    /** Checks the store again; true when the upgrade is owned, whose prices are then reported. */
    fun update(): Boolean
}
