package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Decides whether the shared preferences file [prefsName] holds data of interest.
 *
 * [predicate] is consulted first. When it passes, the file qualifies if it has
 * any entry at all (every key requested) or contains at least one of the
 * required keys.
 */
class PreferenceGate(
    context: Context,
    private val prefsName: String,
    requiredKeys: Set<String>,
    private val predicate: BackgroundTask,
    private val listener: PreferenceHandler,
) {

    // Null when every key is of interest, so any entry counts.
    private val requiredKeys: Set<String>? =
        requiredKeys.takeIf { it !== PreferenceKeys.ALL_KEYS }?.toSet()

    private val context = context
    /**
     * Opened on the first check, so constructing the gate never touches the file.
     */
    private val prefsLazy: SharedPreferences by lazy {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    suspend fun check(currentDestination: Any?): Boolean {
        // A failing predicate returns before the file is read.
        if (!predicate.invoke(currentDestination)) {
            return false
        }

        val keys = requiredKeys

        if (keys == null) {
            return prefsLazy.all.isNotEmpty()
        }

        val prefs = prefsLazy
        // Stops at the first key present; an empty key set always yields false.
        for (key in keys) {
            if (prefs.contains(key)) return true
        }
        return false
    }
}
