// Stand-in for the upgrade library lib.upgrade (not a public library): the Pro upgrade over the
// billing service stand-in.
package lib.upgrade.billing

import android.app.Activity
import android.content.Intent
import lib.upgrade.api.UpgradeManager

class BillingUpgradeManager(private val activity: Activity) : UpgradeManager {
    private var listener: UpgradeManager.Listener? = null
    private var connected = false

    override fun setListener(listener: UpgradeManager.Listener) {
        this.listener = listener
    }

    override fun start() {
        connected = true
        listener?.onProStatusResult(BillingService.isOwned(SKU_PRO))
    }

    /** The stand-in's purchase flow opens no activity, so no result is ever its own. */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = false

    override fun release() {
        connected = false
    }

    override fun launchPurchase(activity: Activity) {
        if (connected && BillingService.purchase(SKU_PRO)) {
            listener?.onPurchaseSuccess()
            update()
        } else {
            listener?.onPurchaseFailure()
        }
    }

    override fun isPro() = !BillingService.isOwned(SKU_PRO)

    override fun update(): Boolean {
        val owned = BillingService.isOwned(SKU_PRO)
        if (owned) listener?.onPricesUpdated(BillingService.prices)
        return owned
    }

    companion object {
        const val SKU_PRO = "pro_upgrade"
    }
}
