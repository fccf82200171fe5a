/*
 * A user record made of a user id and a marketplace string that can be turned into a Parcel or
 * into JSON. The Parcel constructor reads userId and then marketplace, which is the same order
 * writeToParcel writes them. toJson builds the JSON form, and toString pretty-prints it with a
 * 4-space indent.
 */
package com.amazon.device.associates;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

class UserData
  implements Parcelable
{
  public static final Parcelable.Creator<UserData> CREATOR = new UserDataCreator();
  private final String marketplace;
  private final String userId;
  
  UserData(Parcel parcel)
  {
	// Constructs the User Data from Parcel
	// Input: Parcel to take data from
	// Output: New User Data based on the data from the parcel
	  
    this.userId = parcel.readString();
    // The marketplace is read second to match the write order in writeToParcel.
    this.marketplace = parcel.readString();
  }
  
  JSONObject toJson()
  {
	// Converts the User Data to a JSON Object
	// Input: None
	// Output: The user data represented as a JSON Object
	  
    JSONObject json = new JSONObject();
    try
    {
      String currentUserId = this.userId;
      String userIdValue = null;
      // A null field goes to put as null, and org.json then leaves the key out, so the JSON has
      // only the fields that are set.
      if (currentUserId != null) {
        userIdValue = this.userId;
      }
      json.put("userId", userIdValue);
      String marketplaceValue = null;
      if (this.marketplace != null) {
        marketplaceValue = this.marketplace;
      }
      json.put("marketplace", marketplaceValue);
    }
    catch (JSONException e) {}
    return json;
  }
  
  @Override
  public int describeContents()
  {
	// Describes the contents of this Parcelable
	// Input: None
	// Output: Zero, as this user data holds no file descriptors
	  
    return 0;
  }
  
  @Override
  public String toString()
  {
	// Converts this user data to its JSON representation
	// Input: None
	// Output: This user data's JSON representation
	  
    String str = null;
    try
    {
      // If serialization throws, null is returned instead of a string.
      str = toJson().toString(4);
    }
    catch (JSONException e) {}
    return str;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
	// Writes this User Data to the parcel
	// Input: The parcel to write to and the parcelable write flags
	// Output: None, except parcel gets data stored in the user data
	  
    parcel.writeString(this.userId);
    parcel.writeString(this.marketplace);
  }
}
