/*
 * Parcelable holding a token string and rub extras, read back from parcels by CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringTokenParcelable extends v3 {
	public static final Parcelable.Creator<StringTokenParcelable> CREATOR = new wp8(19);
	public final rub extras;
	public final String token;

	public StringTokenParcelable(String token, rub extras) {
		this.extras = extras;
		this.token = token;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		// The header opened here is closed by n0 once fields 2 and 3 are written.
		int headerPosition = pp8.j0(parcel, 20293);
		pp8.W(parcel, 2, this.extras, i);
		pp8.X(parcel, 3, this.token);
		pp8.n0(parcel, headerPosition);
	}
}
