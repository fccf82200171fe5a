/*
 * Checks a configuration's callback, context and name in that order, and returns null after a
 * ux6.i message for the first one missing. Otherwise it builds an mg2 from a fresh l60 carrying
 * the flag true, while zza_6 builds a vz7 over the same context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class DatabaseConfigFactory implements ra6, qta {
    public final Context context;

    public DatabaseConfigFactory(Context context) {
        this.context = context;
    }

    @Override
    public sa6 k(l60 configuration) {
        String name = (String) configuration.c;
        f99 callback = (f99) configuration.d;
        if (callback == null) {
            ux6.i("Must set a callback to create the configuration.");
            return null;
        }
        Context context = this.context;
        if (context == null) {
            ux6.i("Must set a non-null context to create the configuration.");
            return null;
        }
        // TextUtils.isEmpty rejects both a null and an empty name.
        if (TextUtils.isEmpty(name)) {
            ux6.i("Must set a non-null database name to a configuration that uses the no backup directory.");
            return null;
        }
        l60 noBackupConfiguration = new l60(context, name, callback, true);
        return new mg2((Context) noBackupConfiguration.b, (String) noBackupConfiguration.c, (f99) noBackupConfiguration.d, noBackupConfiguration.a);
    }

    @Override
    public Object zza_6() {
        int flag = rpb.k;
        return new vz7(this.context);
    }
}
