// Stand-in for the preferences library storage.prefs (not a public library): shared preferences
// read and written through a wrapper.
package storage.prefs.core

import android.content.Context
import android.content.SharedPreferences

class WrappedPreferences(context: Context, prefs: SharedPreferences) : SharedPreferences by prefs
