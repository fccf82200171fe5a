/*
 * Binder proxy for the IVideoLifecycleCallbacks interface: each notify method sends the parcel
 * from u1 through F1 with transaction code 1, 3 or 4.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class VideoLifecycleProxy extends se7 implements IInterface {
    public VideoLifecycleProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks", 6);
    }

    public final void notifyOne() {
        F1(u1(), 1);
    }

    public final void notifyThree() {
        F1(u1(), 3);
    }

    public final void notifyFour() {
        F1(u1(), 4);
    }
}
