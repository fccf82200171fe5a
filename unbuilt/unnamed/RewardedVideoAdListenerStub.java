/*
 * Binder stub that decodes incoming transactions for a listener interface and forwards each to an
 * abstract callback that subclasses implement. For each transaction code, L3 reads arguments from
 * the request parcel in a fixed order, mostly one strong binder wrapped by rk4.x0. It then calls
 * qt8.f on the parcel and invokes the matching callback. Codes 1 to 13 write a no-exception reply
 * and return true; any other code returns false.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class RewardedVideoAdListenerStub extends pt8 implements oa9 {
    public RewardedVideoAdListenerStub() {
        super("com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
    }

    @Override
    public final boolean L3(int i, Parcel parcel, Parcel parcel2) {
        // Each case must read in the sender's write order, since a Parcel is read sequentially.
        switch (i) {
            case 1: {
                vt2 DS = rk4.x0(parcel.readStrongBinder());
                qt8.f(parcel);
                N0(DS);
                break;
            }
            case 2: {
                // Code 2 reads a binder and an int but calls z2 with no arguments.
                rk4.x0(parcel.readStrongBinder());
                parcel.readInt();
                qt8.f(parcel);
                z2();
                break;
            }
            case 3: {
                vt2 DS = rk4.x0(parcel.readStrongBinder());
                qt8.f(parcel);
                G3(DS);
                break;
            }
            case 4: {
                vt2 DS = rk4.x0(parcel.readStrongBinder());
                qt8.f(parcel);
                C(DS);
                break;
            }
            case 5: {
                vt2 DS = rk4.x0(parcel.readStrongBinder());
                qt8.f(parcel);
                Z1(DS);
                break;
            }
            case 6: {
                vt2 DS = rk4.x0(parcel.readStrongBinder());
                qt8.f(parcel);
                y2(DS);
                break;
            }
            case 7: {
                vt2 DS = rk4.x0(parcel.readStrongBinder());
                // Code 7 also reads a pa9 through its CREATOR after the binder and passes both on.
                pa9 rewardItem = (pa9) qt8.b(parcel, pa9.CREATOR);
                qt8.f(parcel);
                z3(DS, rewardItem);
                break;
            }
            case 8: {
                vt2 DS = rk4.x0(parcel.readStrongBinder());
                qt8.f(parcel);
                s1(DS);
                break;
            }
            case 9: {
                vt2 DS = rk4.x0(parcel.readStrongBinder());
                // The int that follows the binder is passed to N1 as the error code.
                int errorCode = parcel.readInt();
                qt8.f(parcel);
                N1(DS, errorCode);
                break;
            }
            case 10: {
                rk4.x0(parcel.readStrongBinder());
                qt8.f(parcel);
                Q1();
                break;
            }
            case 11: {
                vt2 DS = rk4.x0(parcel.readStrongBinder());
                qt8.f(parcel);
                a3(DS);
                break;
            }
            case 12: {
                // Code 12 reads a Bundle, dispatches no callback and still writes the reply.
                Bundle bundle = (Bundle) qt8.b(parcel, Bundle.CREATOR);
                qt8.f(parcel);
                break;
            }
            case 13: {
                vt2 DS = rk4.x0(parcel.readStrongBinder());
                qt8.f(parcel);
                v3(DS);
                break;
            }
            default:
                // Unknown codes return before writeNoException, so nothing is written to the
                // reply.
                return false;
        }
        parcel2.writeNoException();
        return true;
    }
}
