package unnamed

import com.inmobi.cmp.ChoiceCmp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

class ConsentSyncCoroutine3 {
    /**
     * Keeps requesting through the located service for as long as [scope] is active.
     */
    suspend fun syncScope(scope: CoroutineScope) {
        // The loop checks the given scope's context rather than the calling coroutine's, so it
        // stops only after the current await returns.
        while (scope.coroutineContext.isActive) {
            ServiceLocator.locate(coroutineContext).await(RequestPayload(23))
        }
    }

    /**
     * Handles the branding logo, wrapping any failure in a [Result].
     */
    suspend fun handleBranding() = runCatching {
        ChoiceCmp.handleBrandingLogo()
    }

    suspend fun syncConsent(saver: ConsentSaver) {
        val repository = ConsentHolder.repository
        val pending = repository.pending
        // Snapshot the pending entries before clearing them
        val vendorList = VendorList(arrayListOf<String>().apply {
            for (l in pending) {
                add(l)
            }
        })
        pending.clear()
        // A response that is not a String throws ClassCastException before save is reached.
        val result = repository.request(6, vendorList, RegulationType.GDPR) as String
        saver.save(result)
    }
}
