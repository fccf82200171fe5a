/*
 * Immutable parcelable record of one disclosure entry: eight strings and a nullable Boolean
 * opt-out flag. It has value equality over all nine fields, a 31-based combined hash and a
 * readable toString, and it writes each field to a Parcel as a string in declaration order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DisclosureInfo implements Parcelable {
	public static final DisclosureInfoCreator CREATOR = new DisclosureInfoCreator();
	public final String name;
	public final String type;
	public final String maxAge;
	public final String domain;
	public final String purposes;
	public final String specialPurposes;
	public final String features;
	public final String specialFeatures;
	public final Boolean optOut;

	public DisclosureInfo(String name, String type, String maxAge, String domain, String purposes, String specialPurposes, String features, String specialFeatures, Boolean optOut) {
		super();
		// Rejects a null maxAge with a NullPointerException at construction.
		maxAge.getClass();
		this.name = name;
		this.type = type;
		this.maxAge = maxAge;
		this.domain = domain;
		this.purposes = purposes;
		this.specialPurposes = specialPurposes;
		this.features = features;
		this.specialFeatures = specialFeatures;
		this.optOut = optOut;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object other) {
		if(this != other) {
			if(other instanceof DisclosureInfo) {
				DisclosureInfo other2 = (DisclosureInfo)other;
				// maxAge and optOut are compared through a null-tolerant helper; the other strings
				// call equals directly, so those are expected to be non-null.
				if(this.name.equals(other2.name) && this.type.equals(other2.type) && SearchHelpers.objectsEqual(this.maxAge, other2.maxAge) && this.domain.equals(other2.domain) && this.purposes.equals(other2.purposes) && this.specialPurposes.equals(other2.specialPurposes) && this.features.equals(other2.features) && this.specialFeatures.equals(other2.specialFeatures) && SearchHelpers.objectsEqual(this.optOut, other2.optOut)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		int result = StringUtils2.combine(this.name.hashCode() * 31, 31, this.type);
		result = StringUtils2.combine(StringUtils2.combine(StringUtils2.combine(StringUtils2.combine(StringUtils2.combine(HashMixer.mix(this.maxAge, result), 31, this.domain), 31, this.purposes), 31, this.specialPurposes), 31, this.features), 31, this.specialFeatures);
		Boolean optOut = this.optOut;
		int optOutHash;
		// A null opt-out adds 0, while Boolean.TRUE adds 1231 and Boolean.FALSE adds 1237, so the
		// three states hash differently.
		if(optOut == null) {
			optOutHash = 0;
		} else {
			optOutHash = optOut.hashCode();
		}

		return result + optOutHash;
	}

	@Override
	public String toString() {
		return "DisclosureInfo(name=" + this.name + ", type=" + this.type + ", maxAge=" + this.maxAge + ", domain=" + this.domain + ", purposes=" + this.purposes + ", specialPurposes=" + this.specialPurposes + ", features=" + this.features + ", specialFeatures=" + this.specialFeatures + ", optOut=" + this.optOut + ")";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Fails on a null destination before anything is written.
		dest.getClass();
		dest.writeString(this.name);
		dest.writeString(this.type);
		dest.writeString(this.maxAge);
		dest.writeString(this.domain);
		dest.writeString(this.purposes);
		dest.writeString(this.specialPurposes);
		dest.writeString(this.features);
		dest.writeString(this.specialFeatures);
		Boolean optOut = this.optOut;
		// optOut is written as the string "true" or "false", or as a null string when unset, so a
		// reader must parse it back and keep the nine-field order.
		dest.writeString(optOut == null ? null : optOut.toString());
	}
}
