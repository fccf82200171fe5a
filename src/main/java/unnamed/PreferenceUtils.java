/*
 * Deletes the named shared-preferences file through the given context and returns whether that
 * succeeded.
 */
package unnamed;

import android.content.Context;

public abstract class PreferenceUtils {
	public static final boolean deleteSharedPreferences(Context context, String name) {
		return context.deleteSharedPreferences(name);
	}
}
