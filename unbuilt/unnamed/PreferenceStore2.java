/*
 * Reads and writes app preferences through SharedPreferences, addressing most entries by an int
 * purpose value that PreferenceKeys.keyOf turns into a key. Every method taking a purpose throws a
 * NullPointerException for purpose 0 before touching storage. Writes go through an editor
 * committed with apply. Vector values are stored as JSON strings under the same key that getVector
 * later parses.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

import com.inmobi.cmp.core.model.Vector;
import com.inmobi.cmp.data.storage.SharedStorage$getVectorPreference$type$1;

import java.io.IOException;

public final class PreferenceStore2 {
    public final SharedPreferences prefs;

    public PreferenceStore2(Application app) {
        SharedPreferences preferences = ComposeUtils.getAppPreferences(app);

        this.prefs = preferences;
    }

    public static void saveCodes(PreferenceStore2 store, int first, int second, int third) {
        // Dereferences the store, so a null store fails with NullPointerException before any code
        // is checked.
        store.getClass();
        if (first == 0) {
            throw null;
        } else if (second == 0) {
            throw null;
        } else if (third == 0) {
            throw null;
        } else {
            // Each code must be non-zero. The same "1"-prefixed string is written under purposes
            // 37 and 38, and readSegment later slices the 38 copy.
            String codes = "1" + StringUtils2.toCode(first) + StringUtils2.toCode(second) + StringUtils2.toCode(third);
            store.putString(37, codes);
            store.putString(38, codes);
        }
    }

    public final String readSegment(int start, int end) {
        String stored = this.getString(38);
        String segment;
        // When a value is stored, start and end must lie within it or substring throws
        // StringIndexOutOfBoundsException; with no value the segment is empty.
        if (stored.length() > 0) {
            segment = stored.substring(start, end);
        } else {
            segment = "";
        }

        return segment;
    }

    public final void removeValue(int purposeEnum) {
        if (purposeEnum == 0) {
            throw null;
        } else {
            SharedPreferences.Editor editor = prefs.edit();
            String prefKey = PreferenceKeys.keyOf(purposeEnum);
            editor.remove(prefKey);
            // apply updates the in-memory map at once and writes to disk in the background, so it
            // returns without reporting failure.
            editor.apply();
        }
    }

    public final void putInt(int purposeEnum, int value) {
        if (purposeEnum == 0) {
            throw null;
        } else {
            SharedPreferences.Editor editor = prefs.edit();
            String prefKey = PreferenceKeys.keyOf(purposeEnum);
            editor.putInt(prefKey, value);
            editor.apply();
        }
    }

    public final void putLong(int purposeEnum, long value) {
        if (purposeEnum == 0) {
            throw null;
        } else {
            SharedPreferences.Editor editor = prefs.edit();
            String prefKey = PreferenceKeys.keyOf(purposeEnum);
            editor.putLong(prefKey, value);
            editor.apply();
        }
    }

    public final void putVector(int purposeEnum, Vector vector) {
        if (purposeEnum == 0) {
            throw null;
        } else {
            JsonConverter fid = new JsonConverter(4);
            StringBuilder builder = new StringBuilder();

            try {
                if (false) {
                    throw (IOException) null;
                }
                // The JSON writer appends into builder, so the finished text is read from it only
                // after write returns.
                AppendableOutput writer = new AppendableOutput(0, builder);
                JsonOutput jsonWriter = new JsonOutput(writer);
                jsonWriter.setLineFormat((LineFormat)fid.lineFormat);
                jsonWriter.escapeHtml = true;
                jsonWriter.setMode(2);
                jsonWriter.writeNulls = false;
                fid.write(vector, Vector.class, jsonWriter);
            } catch (IOException e) {
                // An IOException from writing is rethrown unchecked as a JsonWriteException.
                throw new JsonWriteException(4, e);
            }

            String jsonString = builder.toString();
            putString(purposeEnum, jsonString);
        }
    }

    public final void putString(int purposeEnum, String value) {
        if (purposeEnum == 0) {
            throw null;
        } else {
            // Rejects a null value with NullPointerException before opening an editor.
            value.getClass();
            SharedPreferences.Editor editor = prefs.edit();
            String prefKey = PreferenceKeys.keyOf(purposeEnum);
            editor.putString(prefKey, value);
            editor.apply();
        }
    }

    public final void putBoolean(int purposeEnum, boolean value) {
        if (purposeEnum == 0) {
            throw null;
        } else {
            SharedPreferences.Editor editor = prefs.edit();
            String prefKey = PreferenceKeys.keyOf(purposeEnum);
            editor.putBoolean(prefKey, value);
            editor.apply();
        }
    }

    /**
     * Takes a literal key, skipping both the purpose-to-key mapping and the zero check.
     */
    public final void putRawString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public final String getString(int purposeEnum) {
        if (purposeEnum == 0) {
            throw null;
        } else {
            String key = PreferenceKeys.keyOf(purposeEnum);
            String storedValue = prefs.getString(key, "");
            // Defaults to an empty string, so callers never see null.
            return storedValue != null ? storedValue : "";
        }
    }

    public final Vector getVector(int purposeEnum) {
        if (purposeEnum == 0) {
            throw null;
        } else {
            try {
                String stored = this.getString(purposeEnum);
                return (Vector)new JsonConverter(4).read(stored, new SharedStorage$getVectorPreference$type$1().getType());
            } catch (Exception e) {
                return null;
            }
        }
    }
}
