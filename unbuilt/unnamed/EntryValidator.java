package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class EntryValidator {
    public static final Pattern EMPTY_PATTERN = Pattern.compile("");
    public static EntryValidator instance;

    public EntryValidator(vb provider) {
    }

    // True when the entry's value is empty or its time window ends within the next hour.
    public final boolean isStale(e10 entry) {
        return TextUtils.isEmpty(entry.c) || entry.f + entry.e < System.currentTimeMillis() / 1000L + 3600L;
    }
}
