/*
 * Holds one line item of an order, filled by Gson from snake_case JSON keys and passed between
 * Android components as a Parcelable. A Parcel has no field names, so writeToParcel and the Parcel
 * constructor must write and read the six strings in the same order. A new field must go at the
 * same position in both.
 */
package com.ellenia.packersmovers.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ItemDTO() : Parcelable {
    @Expose @SerializedName("category_name") var categoryName: String? = null
    @Expose @SerializedName("subcategory") var subcategory: String? = null
    @Expose @SerializedName("quantity") var quantity: String? = null
    @Expose @SerializedName("instruction") var instruction: String? = null
    @Expose @SerializedName("extra_subcategory") var extraSubcategory: String? = null
    @Expose @SerializedName("price") var price: String? = null

    constructor(parcel: Parcel) : this() {
        categoryName = parcel.readString()
        subcategory = parcel.readString()
        quantity = parcel.readString()
        instruction = parcel.readString()
        extraSubcategory = parcel.readString()
        price = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryName)
        parcel.writeString(subcategory)
        parcel.writeString(quantity)
        parcel.writeString(instruction)
        parcel.writeString(extraSubcategory)
        parcel.writeString(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds the static CREATOR field it needs to rebuild items;
     * newArray only allocates null slots.
     */
    companion object CREATOR : Parcelable.Creator<ItemDTO> {
        override fun createFromParcel(parcel: Parcel): ItemDTO {
            return ItemDTO(parcel)
        }

        override fun newArray(size: Int): Array<ItemDTO?> {
            return arrayOfNulls(size)
        }
    }

}
