/*
 * Wraps a binder so reward item queries run as remote transactions: getType sends code 1 and reads
 * a string reply, getAmount sends code 2 and reads an int reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardItemProxy extends RemoteProxy
        implements RewardItemApi {
    public RewardItemProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.rewarded.client.IRewardItem", 6);
    }

    @Override
    public final String getType() {
        Parcel parcel = transact(obtainData(), 1);
        String readString = parcel.readString();
        // The reply parcel is recycled only after its value has been read out.
        parcel.recycle();
        return readString;
    }

    @Override
    public final int getAmount() {
        Parcel parcel = transact(obtainData(), 2);
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }
}
