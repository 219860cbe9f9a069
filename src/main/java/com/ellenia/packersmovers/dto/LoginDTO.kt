/*
 * Models the reply of login, sign-up, profile and similar endpoints: a message and a result at the
 * top, and a nested Data block with the account's fields. Gson fills each property from the JSON
 * key named in its SerializedName and leaves absent keys null. With the default Gson built in
 * APIClient, the Expose marks change nothing.
 */
package com.ellenia.packersmovers.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginDTO {
    @Expose
    @SerializedName("message")
    var message:String?=null
    @Expose
    @SerializedName("result")
    var result:String?=null
    @Expose
    @SerializedName("data")
    var data:Data?=null

    /**
     * Every field is a nullable String, so numeric JSON values arrive as their text: a user_id of
     * 42 is read as "42", and callers must parse such values themselves.
     */
    inner class Data{
        @Expose @SerializedName("aide_profile") var aideProfile : String? = null
        @Expose @SerializedName("profile_image") var profileImage : String? = null
        @Expose @SerializedName("user_type") var userType : String? = null
        @Expose @SerializedName("aide_email") var aideEmail : String? = null
        @Expose @SerializedName("emailcheck") var emailcheck: String? = null
        @Expose @SerializedName("licence_image_front") var licenceImageFront : String? = null
        @Expose @SerializedName("licence_plate_no") var licencePlateNo : String? = null
        @Expose @SerializedName("notification") var notification : String? = null
        @Expose @SerializedName("licence_image_back") var licenceImageBack : String? = null
        /**
         * The val fields are still filled, because Gson sets fields by reflection rather than
         * through setters; Kotlin code can only read them.
         */
        @Expose @SerializedName("is_stripe") val isStripe : String? = null
        @Expose @SerializedName("is_paystack") val isPaystack : String? = null
        @Expose @SerializedName("online_status") var onlineStatus : String? = null
        @Expose @SerializedName("help_aide_status") var helpAideStatus : String? = null
        @Expose @SerializedName("is_razorpay") val isRazorpay : String? = null
        @Expose @SerializedName("address") var address : String? = null
        @Expose @SerializedName("user_id") var userId: String? = null
        @Expose @SerializedName("verifystatus") var verifyStatus: String? = null
        /**
         * The JSON key is_flutter fills isFlutterwave; the names differ, so search by the key when
         * matching server output.
         */
        @Expose @SerializedName("is_flutter") val isFlutterwave : String? = null
        @Expose @SerializedName("phone") var phone: String? = null
        @Expose @SerializedName("verify") var verify: String? = null
        @Expose @SerializedName("password") var password : String? = null
        @Expose @SerializedName("country_code") var countryCode : String? = null
        @Expose @SerializedName("email") var email: String? = null
        @Expose @SerializedName("aide_phone") var aidePhone : String? = null
        @Expose @SerializedName("phone_code") var phoneCode: String? = null
        /**
         * The Kotlin name long maps to the JSON key longitude.
         */
        @Expose @SerializedName("longitude") var long : String? = null
        @Expose @SerializedName("aide_name") var aideName : String? = null
        @Expose @SerializedName("vehicle_type") var vehicleType : String? = null
        @Expose @SerializedName("name") val name: String? = null
        @Expose @SerializedName("firstname") val firstname: String? = null
        @Expose @SerializedName("lastname") val lastname: String? = null
        @Expose @SerializedName("business_name") val businessName: String? = null
        @Expose @SerializedName("bank_account") val bankAccount: String? = null
        @Expose @SerializedName("vehicle_reg_no") val vehicleRegNo: String? = null
        @Expose @SerializedName("driver_total_earning") val driverTotalEarn: String? = null


    }

}
