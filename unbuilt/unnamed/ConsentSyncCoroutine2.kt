/*
 * Repeatedly runs token-sync sessions while the given scope is active. A fetched StartState opens
 * a session, and SuccessStates are then forwarded through collectUpdates. The session ends by
 * saving a TokenState or by resetting on a ResetState.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class ConsentSyncCoroutine2(
    private val repository: ConsentRepository,
) {
    suspend fun syncTokens(scope: CoroutineScope) {
        while (scope.isActive) {
            var current = repository.provider?.fetch()
            val start = current
            // A null or non-start state is skipped, and fetching starts again.
            if (start !is StartState) continue
            repository.start(start)
            try {
                // Forwards success states until a token or reset state arrives.
                repository.collectUpdates { transform ->
                    while (true) {
                        val state = current
                        if (state is TokenState || state is ResetState) break
                        if (state is SuccessState) transform.invoke(state)
                        current = repository.provider?.fetch()
                    }
                }
                when (val state = current) {
                    is TokenState -> repository.saveToken(state)
                    is ResetState -> repository.reset()
                    else -> {}
                }
            } catch (e: CancellationException) {
                // Cancellation resets the repository; the outer loop then checks whether the scope
                // is still active.
                repository.reset()
            }
        }
    }
}
