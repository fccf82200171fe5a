/*
 * A single Runnable that dispatches on mode to one of seven branches. Mode 0 searches KNOWN_APPS
 * for a package signed like this app whose entitlement provider reports an upgrade, stores that
 * entitlement's token and hands the result to the callback. If none is found, it may start a
 * one-time background RequestTask with a stored token. Modes 1 to 5 and the default forward the
 * stored state, result object and boolean to SDK handlers. The three constructors differ only in
 * parameter order.
 */
package unnamed;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.cydaren.wordexpert.MainActivity;
import com.smaato.sdk.ng.mraid.MRAIDView;
import com.smaato.sdk.ng.utils.NextGenAdvertisingId;

import java.util.Iterator;
import java.util.Map;

public final class MigrationRunnable implements Runnable {
    /**
     * Selects the branch in run; any value other than 0 to 5 takes the default branch.
     */
    public final int mode;
    /**
     * overrideState and onResult are cast in run to types that depend on mode, so a caller must
     * pair them with the matching mode.
     */
    public final Object overrideState;
    public final Object onResult;
    public final boolean payload;

    public MigrationRunnable(Object overrideState, Object onResult, boolean payload, int mode) {
        this.mode = mode;
        this.overrideState = overrideState;
        this.onResult = onResult;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object result = this.onResult;
        Object state = this.overrideState;
        boolean flag = this.payload;
        switch (mode) {
            case 0:
                {
                    MigrationContext migrationContext = (MigrationContext) state;
                    ResultCallback resultCallback = (ResultCallback) result;
                    MainActivity activity = migrationContext.activity;
                    // Each entry maps a package name (key) to a value stored with the entitlement.
                    // The loop stops at the first package that yields an upgraded row.
                    Iterator iterator = Entitlements.KNOWN_APPS.entrySet().iterator();
                    Entitlement found = null;
                    while (true) {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        Map.Entry entry = (Map.Entry) iterator.next();
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        try {
                            // checkSignatures returns 0 (SIGNATURE_MATCH) only when both packages
                            // share signing certificates. Any other result, including for a
                            // package that is not installed, skips the entry.
                            if (activity.getPackageManager().checkSignatures(activity.getPackageName(), key) != 0) {
                                continue;
                            }
                        } catch (Exception e) {
                            Log.w("EntitlementMigration", "Signature check failed for " + key + ": " + e.getMessage());
                            continue;
                        }
                        Uri uri = Uri.parse("content://" + key + ".entitlement/entitlement");
                        try {
                            Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
                            // A null cursor means no provider answered, so the package is skipped.
                            if (cursor == null) {
                                continue;
                            }
                            boolean upgraded;
                            try {
                                // Only a first row whose upgraded column equals 1 counts. An empty
                                // cursor or any other value leaves upgraded false.
                                upgraded = cursor.moveToFirst()
                                        && cursor.getInt(cursor.getColumnIndexOrThrow("upgraded")) == 1;
                                if (upgraded) {
                                    String tokenHash = cursor.getString(cursor.getColumnIndexOrThrow("token_hash"));
                                    int versionCode = cursor.getInt(cursor.getColumnIndexOrThrow("version_code"));
                                    // A null token_hash still produces a found entitlement, but
                                    // nothing is stored locally.
                                    if (tokenHash != null) {
                                        Entitlements.store(migrationContext.activity, tokenHash, key, value, versionCode);
                                    }
                                    Log.d("LegacyMigrator", "Found a legacy entitlement in " + key);
                                    found = new Entitlement(key, value, "provider");
                                }
                            } catch (Throwable e) {
                                // closeFinally closes the cursor with the original error attached,
                                // then the error is rethrown to the outer catch.
                                CloseUtils.closeFinally(cursor, e);
                                throw e;
                            }
                            cursor.close();
                            if (upgraded) {
                                break;
                            }
                        } catch (Exception e) {
                            // Any failure reading this provider is logged, and the search moves on
                            // to the next package.
                            Log.w("LegacyMigrator", "Could not read " + key + ": " + e.getMessage());
                        }
                    }
                    if (found != null) {
                        resultCallback.invoke(found);
                    } else {
                        // Without the flag, the fallback is skipped once legacyLedgerAsked is set
                        // in preferences. With the flag, the check runs regardless.
                        if (!flag) {
                            SharedPreferences preferences = UiHelpers.getPreferences(activity);
                            if (preferences.getBoolean("legacyLedgerAsked", false)) {
                                return;
                            }
                        }
                        // The static started flag lets only the first runnable that reaches here
                        // start the fallback; later calls skip it.
                        if (MigrationContext.started.compareAndSet(false, true)) {
                            PairCallback listener = new PairCallback(14, migrationContext, resultCallback);
                            String token = Entitlements.readToken(activity);
                            // With no stored token, the listener is told FALSE at once on this
                            // thread. Otherwise, a new thread runs RequestTask with the token and
                            // listener.
                            if (token == null) {
                                listener.invoke(Boolean.FALSE, null);
                            } else {
                                new Thread(new RequestTask("",
                                        "",
                                        token, listener)).start();
                            }
                        }
                    }
                    return;
                }
            // Modes 1 to 5 and the default only forward the three stored values, cast to the types
            // each target expects.
            case 1:
                MRAIDView.g((MRAIDView) state, flag, (String) result);
                return;
            case 2:
                NextGenAdvertisingId.c((NextGenAdvertisingId.Listener) state, (String) result, flag);
                return;
            case 3:
                com.applovin.impl.i0.a((com.applovin.impl.i0) state, flag, (Runnable) result);
                return;
            case 4:
                com.inmobi.media.k70.a((com.inmobi.media.l70) state, (com.inmobi.media.e80) result, flag);
                return;
            case 5:
                com.applovin.impl.x2.r(flag, (MaxAdRevenueListener) state, (MaxAd) result);
                return;
            // The default covers mode 6 and any other value.
            default:
                com.applovin.impl.x2.l(flag, (MaxAdRequestListener) state, (String) result);
                return;
        }
    }

    /**
     * Sets the same fields as the first constructor, with the boolean taken second.
     */
    public MigrationRunnable(Object overrideState, boolean payload, Object onResult, int mode) {
        this.mode = mode;
        this.overrideState = overrideState;
        this.payload = payload;
        this.onResult = onResult;
    }

    /**
     * Sets the same fields again, with the boolean taken first.
     */
    public MigrationRunnable(boolean payload, Object overrideState, Object onResult, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.overrideState = overrideState;
        this.onResult = onResult;
    }
}
