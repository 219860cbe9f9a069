/*
 * Gson fills the annotated fields from the JSON keys named by @SerializedName; any key absent from
 * the JSON leaves its field null.
 */
package com.ellenia.packersmovers.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A drawer-menu row (menuName, menuStatus and the two image ids, kept as text) and also the
 * answer of the notifications call, whose rows come in data and deliverydata.
 */
class MenuDTO {
    var menuName: String? = null
    var menuStatus: String? = null
    var menuImage: String? = null
    var menuImageSelected: String? = null

    @Expose
    @SerializedName("result")
    var result: String? = null

    @Expose
    @SerializedName("data")
    var data: List<Datum>? = null

    @Expose
    @SerializedName("deliverydata")
    var deliverydata: List<Datum>? = null

    /**
     * One row type serves both lists, with coupon fields and delivery fields side by side. Each
     * row holds only what its JSON gives, and every field is a nullable String, so dates, times
     * and percentages stay as text.
     */
    class Datum {
        @Expose @SerializedName("percentage") var percentage: String? = null
        @Expose @SerializedName("coupon") var coupon: String? = null
        @Expose @SerializedName("detail") var detail: String? = null
        @Expose @SerializedName("coupon_image") var couponImage: String? = null
        @Expose @SerializedName("pickupaddress") var pickupaddress: String? = null
        @Expose @SerializedName("dropoffaddress") var dropoffaddress: String? = null
        @Expose @SerializedName("vehicle_type") var vehicleType: String? = null
        @Expose @SerializedName("pickup_date") var pickupDate: String? = null
        @Expose @SerializedName("pickup_time") var pickupTime: String? = null
        @Expose @SerializedName("order_id") var orderId: String? = null
        @Expose @SerializedName("message") var message: String? = null
    }
}
