/*
 * Parcelable reward made of a type string and an int amount, comparable by both fields.
 * fromJsonArray builds one from the first object of a JSON array. writeToParcel writes the type
 * under field id 2 and the amount under field id 3, framed by beginObject and endObject.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.json.JSONArray;

public final class RewardAmount extends ParcelableBase {
    /**
     * Creators are obtained through IndexedCreator, with 20 chosen as the index for this class.
     */
    public static final Parcelable.Creator<RewardAmount> CREATOR = new IndexedCreator(20);

    public final String type;

    public final int amount;

    public RewardAmount(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public static RewardAmount fromJsonArray(JSONArray array) {
        try {
            // A null or empty array gives null rather than a reward.
            if (array == null || array.length() == 0) {
                return null;
            }
            // Only element 0 is read. Missing keys give an empty string and 0 through optString
            // and optInt.
            String rewardType = array.getJSONObject(0).optString("rb_type");
            int rewardAmount = array.getJSONObject(0).optInt("rb_amount");
            return new RewardAmount(rewardType, rewardAmount);
        } catch (Throwable thrown) {
            // getJSONObject throws a checked JSONException if element 0 is not an object, and it
            // is rethrown here without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof RewardAmount)) {
            return false;
        }
        RewardAmount rewardAmount = (RewardAmount) obj;
        // Comparing the boxed amounts gives the same result as comparing the ints.
        return Objects.equals(this.type, rewardAmount.type) && Integer.valueOf(this.amount).equals(Integer.valueOf(rewardAmount.amount));
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares.
        return Objects.hash(new Object[]{this.type, Integer.valueOf(this.amount)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned start position is passed to endObject to close the object.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.type);
        // The header for field 3 declares 4 bytes, matching the single int written next.
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.amount);
        ParcelWriter.endObject(parcel, start);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
