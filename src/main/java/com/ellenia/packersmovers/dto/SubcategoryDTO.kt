/*
 * Gson fills result and the deliverydata list, and each row pairs a sub-category name with its
 * price.
 */
package com.ellenia.packersmovers.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The sub-categories of one category, each with its unit price.
 */
class SubcategoryDTO {
    @Expose
    @SerializedName("result")
    var result: String? = null

    @Expose
    @SerializedName("deliverydata")
    var deliverydata: ArrayList<Datum>? = null

    class Datum {
        @Expose @SerializedName("sub_category") var subCategory: String? = null
        /**
         * The price is kept as text, so callers must parse it before doing arithmetic.
         */
        @Expose @SerializedName("price") var price: String? = null
    }
}
