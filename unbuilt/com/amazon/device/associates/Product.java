/*
 * A product record (id, title, description, brand, rating, image, price) with two serialized
 * forms: Android Parcel and JSON. The Parcel constructor and writeToParcel must handle the fields
 * in exactly the same order, since a Parcel has no field names. toJson builds the JSON form, and
 * toString pretty-prints it. Image and Price are nested objects that have their own parceling and
 * toJson.
 */
package com.amazon.device.associates;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

class Product
  implements Parcelable
{
  /**
   * Android finds this static field by name when it rebuilds a Product from a Parcel.
   */
  public static final Parcelable.Creator<Product> CREATOR = new ProductCreator();
  private final String brand;
  private final String description;
  private final Image image;
  private final Price price;
  private final String productId;
  private final double rating;
  private final String title;
  
  Product(Parcel parcel)
  {
	// Constructs a Product from a parcel
	// Input: The parcel to get data from
	// Output: A Product based on the parcel
	  
    this.productId = parcel.readString();
    this.title = parcel.readString();
    this.description = parcel.readString();
    this.brand = parcel.readString();
    this.rating = parcel.readDouble();
    // The class loader is passed so the Parcel can create the nested Image; readParcelable returns
    // null if null was written.
    this.image = ((Image)parcel.readParcelable(Image.class.getClassLoader()));
    this.price = ((Price)parcel.readParcelable(Price.class.getClassLoader()));
  }
  
   JSONObject toJson()
  {
	// Converts this product to a JSON Object
	// Input: None
	// Output: This product represented as a JSON Object
	  
    JSONObject json = new JSONObject();
    try
    {
      json.put("productId", this.productId);
      json.put("title", this.title);
      json.put("description", this.description);
      JSONObject imageJson = null;
      // org.json's put with a null value removes the key, so a product without an image or price
      // has no "image" or "price" entry at all.
      if (this.image != null) {
        imageJson = this.image.toJson();
      }
      json.put("image", imageJson);
      JSONObject priceJson = null;
      if (this.price != null) {
        priceJson = this.price.toJson();
      }
      json.put("price", priceJson);
      // put with a NaN or infinite double throws JSONException; the catch then returns the object
      // without "rating" and "brand".
      json.put("rating", this.rating);
      json.put("brand", this.brand);
    }
    catch (JSONException e) {}
    return json;
  }
  
  @Override
  public int describeContents()
  {
	// Describes the contents of this Parcelable
	// Input: None
	// Output: 0, as this product holds no special objects
	  
    return 0;
  }
  
  @Override
  public String toString()
  {
	// Converts this product to its JSON representation
	// Input: None
	// Output: This product's JSON representation
	  
    String str = null;
    try
    {
      // The 4 is the indent width for pretty printing; if serialization throws, str stays null and
      // is returned.
      str = toJson().toString(4);
    }
    catch (JSONException e) {}
    return str;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
	// Writes this product to the parcel
	// Input: The parcel to write to and the parcelable write flags
	// Output: None, except parcel gets data stored in the product
	  
    parcel.writeString(this.productId);
    parcel.writeString(this.title);
    parcel.writeString(this.description);
    parcel.writeString(this.brand);
    parcel.writeDouble(this.rating);
    // The image and price are written last, in the same order the Parcel constructor reads them
    // back.
    parcel.writeParcelable(this.image, flags);
    parcel.writeParcelable(this.price, flags);
  }
}
