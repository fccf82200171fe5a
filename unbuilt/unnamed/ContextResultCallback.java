/*
 * When given a non-null lx9 result, calls i on the cn8 manager with the stored context, the
 * result's b string and two true flags. A null result is ignored.
 */
package unnamed;

import android.content.Context;

public final class ContextResultCallback extends zp9 {
    public final Context context;
    public final cn8 consentManager;

    public ContextResultCallback(cn8 consentManager, Context context) {
        super();
        this.context = context;
        this.consentManager = consentManager;
    }

    @Override
    public final void W2(lx9 result) {
        if (result == null) {
            return;
        }
        Context ctx = this.context;
        String str = result.b;
        this.consentManager.i(ctx, str, true, true);
    }
}
