/*
 * Packs each call into a Parcel. Every method takes a parcel from u1(), adds the wrapper through
 * qt8.e, appends any extra argument, and hands the parcel to F1 with a code that no other method
 * uses.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdServiceProxy extends se7 implements oa9 {
    @Override
    public final void y2(vt2 wrapper) {
        Parcel parcel = u1();
        qt8.e(parcel, wrapper);
        F1(parcel, 6);
    }

    /**
     * Passes the binder, descriptor and code unchanged to se7.
     */
    public AdServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

    @Override
    public final void z3(vt2 wrapper, pa9 data) {
        Parcel parcel = u1();
        qt8.e(parcel, wrapper);
        // qt8.c runs after qt8.e, so data follows the wrapper in the parcel.
        qt8.c(parcel, data);
        F1(parcel, 7);
    }

    @Override
    public final void s1(vt2 wrapper) {
        Parcel parcel = u1();
        qt8.e(parcel, wrapper);
        F1(parcel, 8);
    }

    @Override
    public final void N0(vt2 wrapper) {
        Parcel parcel = u1();
        qt8.e(parcel, wrapper);
        F1(parcel, 1);
    }

    @Override
    public final void a3(vt2 wrapper) {
        Parcel parcel = u1();
        qt8.e(parcel, wrapper);
        F1(parcel, 11);
    }

    @Override
    public final void v3(vt2 wrapper) {
        Parcel parcel = u1();
        qt8.e(parcel, wrapper);
        F1(parcel, 13);
    }

    @Override
    public final void N1(vt2 wrapper, int value) {
        Parcel parcel = u1();
        qt8.e(parcel, wrapper);
        // The int is written after the wrapper, keeping the same argument order in the parcel.
        parcel.writeInt(value);
        F1(parcel, 9);
    }

    @Override
    public final void G3(vt2 wrapper) {
        Parcel parcel = u1();
        qt8.e(parcel, wrapper);
        F1(parcel, 3);
    }

    @Override
    public final void Z1(vt2 wrapper) {
        Parcel parcel = u1();
        qt8.e(parcel, wrapper);
        F1(parcel, 5);
    }

    @Override
    public final void C(vt2 wrapper) {
        Parcel parcel = u1();
        qt8.e(parcel, wrapper);
        F1(parcel, 4);
    }
}
