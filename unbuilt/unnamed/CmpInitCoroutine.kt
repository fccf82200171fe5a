/*
 * Loads consent state and starts CMP initialisation as coroutines. loadConsent starts three
 * lookups in parallel and uses the stored flags first to rebuild purpose-restriction hashes. It
 * then applies the remote source, purpose filters, the stored purpose vector, vendor filters and
 * flexible-purpose overrides, in that order, all on the shared ChoiceCmp view model. loadPortal
 * runs three portal syncs concurrently and loads default values only after all of them finish.
 * initCmp builds a ConsentRequest from the regulation type and submits it to the consent manager.
 */
package unnamed

import com.inmobi.cmp.ChoiceCmp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.loadConsent(gdprEnabled: Boolean) {
    if (gdprEnabled) {
        // All three lookups start at once, but only the first is awaited before the restriction
        // work, so the other two overlap with it.
        val a = async { ConsentFlags.storageFlags() }
        val b = async { ConsentFlags.storeFlags() }
        val a3 = async { ConsentFlags.googleVendors() }

        val storedFlags = a.await()

        var vm = ChoiceCmp.viewModel

        var stateObj = vm.state
        stateObj.purposes = storedFlags

        val restrictions = stateObj.restrictions
        restrictions.purposes = storedFlags
        val restrictMap = restrictions.hashed

        // For each vendor, a purpose present in the matching restriction set is added to
        // restrictMap under "purpose-1" for consent or "purpose-2" for legitimate interest. For
        // example, vendor 7 with consent purpose 3 lands in the set under "3-1". A purpose of zero
        // or below throws ModelException before any key is written.
        for ((_, pv) in storedFlags.vendors) {
            val vendorId = pv.id
            for (p in pv.consents) {
                if (p in restrictions.consentPurposes) {
                    if (p <= 0) throw ModelException(": TCModelError, cannot hash invalid PurposeRestriction" + "f.l", 5)
                    val key = "$p-1"
                    val set = restrictMap.getOrPut(key) { mutableSetOf() }
                    set.add(vendorId)
                }
            }
            for (p in pv.legInt) {
                if (p in restrictions.legIntPurposes) {
                    if (p <= 0) throw ModelException(": TCModelError, cannot hash invalid PurposeRestriction" + "f.l", 5)
                    val key = "$p-2"
                    val set = restrictMap.getOrPut(key) { mutableSetOf() }
                    set.add(vendorId)
                }
            }
        }

        stateObj.updateRestrictions(vm.portal.defaults)

        // The result of the second lookup is discarded; awaiting it only makes sure it has
        // finished before the remote source is applied.
        b.await()
        val remoteConsent = a3.await()

        vm = ChoiceCmp.viewModel
        stateObj = vm.state
        vm.source = remoteConsent

        val filterIds = vm.portal.settings.filters.purposeIds
        // If the last filter id is 1, the purposes stay as they are. If it is -1, every purpose is
        // cleared. Any other last id keeps only purposes whose id appears in the list, so [2, 4]
        // keeps purposes 2 and 4. An empty list filters nothing.
        if (filterIds.isNotEmpty() && filterIds.last() != 1) {
            if (filterIds.isNotEmpty() && filterIds.last() == -1) {
                vm.source.purposes.clear()
            } else {
                val src = vm.source
                src.purposes = LinkedHashMap(
                    src.purposes.filterValues { it.id in filterIds }
                )
            }
        }

        for ((_, pv) in vm.source.purposes) {
            val vendorIds = vm.prefs.getString(31)
            // Ids are the dot-separated part after the two-character prefix, up to the next '~'
            val trimmed = vendorIds.takeIf { it.length > 2 }
            // For a stored value "ab1.3.5~x", this yields {1, 3, 5}. A value of two characters or
            // fewer gives an empty set, and a non-numeric piece makes toInt throw
            // NumberFormatException.
            val parts = trimmed
                ?.substring(2)
                ?.substringBefore("~")
                ?.takeIf { it.isNotEmpty() }
                ?.split(".")
                ?.map { it.toInt() }
                ?.toSet()
                ?: emptySet()

            if (parts.contains(pv.id)) {
                stateObj.vector.set(pv.id)
            } else {
                stateObj.vector.unset(pv.id)
            }
        }

        // Excluded vendors take precedence, and the included list is consulted only when no vendor
        // is excluded.
        val excluded = vm.portal.settings.filters.excludedVendors
        if (excluded.isNotEmpty()) {
            stateObj.purposes?.run {
                vendors = LinkedHashMap(vendors.filterValues { it.id !in excluded })
            }
        } else {
            val included = vm.portal.settings.filters.includedVendors
            if (included.isNotEmpty()) {
                stateObj.purposes?.run {
                    vendors = LinkedHashMap(vendors.filterValues { it.id in included })
                }
            }
        }

        // The consent override runs before the legitimate-interest override, so a flexible purpose
        // listed in both ends up only under legInt.
        stateObj.purposes?.vendors?.forEach { (_, pv) ->
            pv.flexible.forEach { p ->
                if (p in vm.portal.settings.consentOverrides) {
                    pv.consents.add(p)
                    pv.legInt.remove(p)
                }
                if (p in vm.portal.settings.legIntOverrides) {
                    pv.legInt.add(p)
                    pv.consents.remove(p)
                }
            }
        }
    }
}

suspend fun CoroutineScope.loadPortal(
    portalConfig: PortalConfig,
    initPubCmp: Boolean
) {
    val jobs = arrayOf(
        async { PortalSync.flagSync(initPubCmp) },
        async { PortalSync.portalSync(portalConfig) },
        async { PortalSync.vendorSync(portalConfig) }
    )
    // awaitAll rethrows the first failure, so default values are loaded only if all three syncs
    // succeed.
    awaitAll(*jobs)
    ChoiceCmp.loadDefaultValues(portalConfig.defaultValues)
}

suspend fun initCmp(
    activityHash: String,
    regulationType: RegulationType,
    isAfterCmp: Boolean
) {
    val manager = ConsentHolder.manager

    val appId = regulationType.value
    val regulation = manager.buildRegulation(regulationType)

    // This is null for regulations other than GDPR. For GDPR it is true only when the subscription
    // is enabled and the upper-cased default country is one of the vendor list names.
    val isUSSubject = if (regulationType == RegulationType.GDPR) {
        ConsentStore.current().subscription.enabled == true &&
                ConsentUtils.defaultCountry.uppercase() in
                ConsentStore.current().settings.vendorList.names
    } else null

    val googleEnabled = manager.portalConfig?.id
    val storeFlags = ConsentFlags.serialize(manager.storeFlags)
    // The user-subscribed flag is sent only when isUSSubject is true, and is null otherwise.
    val userSubscribedFlag = if (isUSSubject == true) ChoiceCmp.userSubscribed else null

    manager.submit(
        5,
        ConsentRequest(
            activityHash,
            isAfterCmp,
            appId,
            googleEnabled,
            regulation,
            userSubscribedFlag,
            storeFlags,
            isUSSubject,
            ConsentFlags.enabled,
        ),
        regulationType,
    )
}
