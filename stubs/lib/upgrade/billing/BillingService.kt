// Stand-in for the app store's billing service (Play Billing is not served). It answers unpaid:
// no purchase is owned and a purchase attempt ends without one. Only a test's own call to
// recordPurchase makes a product owned.
package lib.upgrade.billing

object BillingService {
    private val owned = HashSet<String>()
    val prices = mapOf(BillingUpgradeManager.SKU_PRO to "US$ 2.99")

    fun isOwned(sku: String) = sku in owned

    /** The purchase flow: it completes only for a product that is already recorded as bought. */
    fun purchase(sku: String) = isOwned(sku)

    fun recordPurchase(sku: String) {
        owned.add(sku)
    }

    fun clear() = owned.clear()
}
