/*
 * Binder stub for a reward item that answers two transaction codes: 1 writes the currency type
 * string and 2 writes the amount int, each after a no-exception header in the reply.
 */
package unnamed;

import android.os.Parcel;

public final class RewardItemStub extends BinderStub implements RewardItem {
    public final String currencyType;
    public final int amount;

    public RewardItemStub(String str, int i) {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
        this.currencyType = str;
        this.amount = i;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            parcel2.writeNoException();
            parcel2.writeString(getCurrencyType());
            return true;
        } else if (i != 2) {
            return false;
        } else {
            parcel2.writeNoException();
            parcel2.writeInt(getAmount());
            return true;
        }
    }

    @Override
    public final String getCurrencyType() {
        return this.currencyType;
    }

    @Override
    public final int getAmount() {
        return this.amount;
    }
}
