/*
 * Reaches the SwitchCompat only through a WeakReference, so the listener does not keep the widget
 * alive. Both callbacks a and b call c on the switch while it still exists, and do nothing once it
 * has been collected.
 */
package unnamed;

import androidx.appcompat.widget.SwitchCompat;

import java.lang.ref.WeakReference;

public final class SwitchCompatListener extends cw1 {

    public final WeakReference switchRef;

    public SwitchCompatListener(SwitchCompat compat) {
        this.switchRef = new WeakReference<>(compat);
    }

    @Override
    public final void a() {
        SwitchCompat compat = (SwitchCompat) this.switchRef.get();
        if (compat != null) {
            compat.c();
        }
    }

    @Override
    public final void b() {
        SwitchCompat compat = (SwitchCompat) this.switchRef.get();
        if (compat != null) {
            compat.c();
        }
    }
}
