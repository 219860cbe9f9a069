/*
 * Declares the server endpoints as Retrofit methods, and APIClient turns the interface into a
 * proxy whose paths resolve against the base URL. Form methods send each map entry as one
 * url-encoded field. Multipart methods send each map entry as a part named by its key, plus any
 * file parts. A method only builds a Call: nothing is sent until the caller runs execute or
 * enqueue, and Gson parses the response body into the DTO given as the type argument.
 */
package com.ellenia.packersmovers.api

import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.dto.LoginDTO
import com.ellenia.packersmovers.dto.MenuDTO
import com.ellenia.packersmovers.dto.OtherDTO
import com.ellenia.packersmovers.dto.ResponseDTO
import com.ellenia.packersmovers.dto.SubcategoryDTO
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface APIInterface {

    /**
     * The path has no leading slash, so it is appended to the base URL's path rather than
     * replacing it; Retrofit rejects a map holding a null key or value with an exception.
     */
    @FormUrlEncoded
    @POST("social_login")
    fun callSocialLoginApi(@FieldMap map : Map<String, String>): Call<LoginDTO>

    @FormUrlEncoded
    @POST("login")
    fun callLoginApi(@FieldMap map : Map<String, String>): Call<LoginDTO>

    /**
     * Parsed into ResponseDTO, as is logout; no other endpoint here uses that type.
     */
    @FormUrlEncoded
    @POST("StatusCheck")
    fun callStatusCheckApi(@FieldMap map : Map<String, String>): Call<ResponseDTO>

    /**
     * A part argument passed as null is left out of the request, so registration can be sent with
     * any of the four images missing; each part carries its own form name inside the
     * MultipartBody.Part.
     */
    @Multipart
    @POST("Driver_Registration")
    fun callDriverSignUpAPI(@PartMap partMap : MutableMap<String , RequestBody>,
                        @Part profileImage: MultipartBody.Part?,
                        @Part vehicleImage1: MultipartBody.Part?,
                        @Part vehicleImage2: MultipartBody.Part?,
                        @Part profileImageAide: MultipartBody.Part?): Call<LoginDTO>

    @Multipart
    @POST("User_Registration")
    fun callSignUpAPI(@PartMap partMap : MutableMap<String , RequestBody>,
                      @Part profileImage: MultipartBody.Part?): Call<LoginDTO>

    /**
     * The payout, earnings and history endpoints differ only in path and in the DTO the JSON is
     * parsed into; the request fields are whatever the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("payout")
    fun callPayoutApi(@FieldMap map : Map<String, String>): Call<OtherDTO>

    @FormUrlEncoded
    @POST("payout_total_earning")
    fun callTotalEarningApi(@FieldMap map : Map<String, String>): Call<OtherDTO>

    @FormUrlEncoded
    @POST("payout_history")
    fun callPayoutHistoryApi(@FieldMap map : Map<String, String>): Call<BookDTO>

    @FormUrlEncoded
    @POST("incoming_profit")
    fun callIncomingProfitApi(@FieldMap map : Map<String, String>): Call<BookDTO>

    @FormUrlEncoded
    @POST("transaction_history")
    fun callWalletHistoryApi(@FieldMap map : Map<String, String>): Call<BookDTO>

    @FormUrlEncoded
    @POST("chat_list")
    fun callChatListApi(@FieldMap map : Map<String, String>): Call<BookDTO>

    /**
     * Same multipart shape as user sign-up: with a null image, only the map parts are sent.
     */
    @Multipart
    @POST("chat")
    fun callChatApi(@PartMap partMap : MutableMap<String , RequestBody>,
                            @Part profileImage: MultipartBody.Part?): Call<OtherDTO>

    @FormUrlEncoded
    @POST("category")
    fun callCategoryApi(@FieldMap map : Map<String, String>): Call<BookDTO>

    @FormUrlEncoded
    @POST("category_search")
    fun callCategorySearchApi(@FieldMap map : Map<String, String>): Call<BookDTO>

    @FormUrlEncoded
    @POST("deliveryDetail")
    fun callDeliveryDetailsApi(@FieldMap map : Map<String, String>): Call<BookDTO>

    @FormUrlEncoded
    @POST("payment_setting")
    fun callPaymentSetting(@FieldMap map : Map<String, String>): Call<LoginDTO>

    @FormUrlEncoded
    @POST("payment_received")
    fun callPaymentReceived(@FieldMap map : Map<String, String>): Call<BookDTO>

    @FormUrlEncoded
    @POST("updateLocation")
    fun callUpdateLocationApi(@FieldMap map : Map<String, String>): Call<OtherDTO>

    @FormUrlEncoded
    @POST("getNearByDeliveries")
    fun callNearDeliveriesApi(@FieldMap map : Map<String, String>): Call<BookDTO>

    @FormUrlEncoded
    @POST("get_driver_deliveries")
    fun callDriverDeliveriesApi(@FieldMap map : Map<String, String>): Call<BookDTO>

    @FormUrlEncoded
    @POST("get_user_deliveries")
    fun callUserDeliveriesApi(@FieldMap map : Map<String, String>): Call<BookDTO>

    /**
     * The only endpoint whose reply is parsed into SubcategoryDTO.
     */
    @FormUrlEncoded
    @POST("subcategory")
    fun callSubCategoryApi(@FieldMap map : Map<String, String>): Call<SubcategoryDTO>

    @FormUrlEncoded
    @POST("logout")
    fun callLogoutApi(@FieldMap map : Map<String, String>): Call<ResponseDTO>

    @FormUrlEncoded
    @POST("preference")
    fun callPreferenceApi(@FieldMap map : Map<String, String>): Call<LoginDTO>

    @FormUrlEncoded
    @POST("forgetPassword")
    fun callForgotPasswordApi(@FieldMap map : Map<String, String>): Call<LoginDTO>

    @FormUrlEncoded
    @POST("changePassword")
    fun callChangePasswordApi(@FieldMap map : Map<String, String>): Call<LoginDTO>

    @FormUrlEncoded
    @POST("reportProblem")
    fun callReportProblemApi(@FieldMap map : Map<String, String>): Call<LoginDTO>

    @FormUrlEncoded
    @POST("getsettings")
    fun callSettingsApi(@FieldMap map : Map<String, String>): Call<OtherDTO>

    @FormUrlEncoded
    @POST("needHelp")
    fun callNeedHelpApi(@FieldMap map : Map<String, String>): Call<OtherDTO>

    @FormUrlEncoded
    @POST("getLocation")
    fun callGetLocationApi(@FieldMap map : Map<String, String>): Call<OtherDTO>

    @FormUrlEncoded
    @POST("cancelDelivery")
    fun callCancelDeliverApi(@FieldMap map : Map<String, String>): Call<OtherDTO>

    @FormUrlEncoded
    @POST("decline_order_driver")
    fun callDeclineApi(@FieldMap map : Map<String, String>): Call<OtherDTO>

    /**
     * Each non-null element of the array becomes its own part, so several parcel photos can go in
     * one request; null elements are skipped, just like a null single image.
     */
    @Multipart
    @POST("deliverOrder")
    fun callDeliveredOrderAPI(@PartMap partMap : MutableMap<String , RequestBody>,
                              @Part profileImage: MultipartBody.Part?,
                              @Part parcelImage:Array<MultipartBody.Part?> ): Call<OtherDTO>

    @FormUrlEncoded
    @POST("pickupdelivery")
    fun callPickDeliveryApi(@FieldMap map : Map<String, String>): Call<OtherDTO>

    @FormUrlEncoded
    @POST("acceptDeliveryRequest")
    fun callAcceptApi(@FieldMap map : Map<String, String>): Call<OtherDTO>

    @FormUrlEncoded
    @POST("profile")
    fun callProfileDetail(@FieldMap map : Map<String, String>): Call<LoginDTO>

    /**
     * The only endpoint whose reply is parsed into MenuDTO.
     */
    @FormUrlEncoded
    @POST("notifications")
    fun callNotificationListApi(@FieldMap map : Map<String, String>): Call<MenuDTO>

    /**
     * Same four optional images and map parts as driver registration, but sent to the driver
     * profile edit path.
     */
    @Multipart
    @POST("Edit_Profile_Driver")
    fun callUpdateDriver(@PartMap partMap : MutableMap<String , RequestBody>,
                          @Part profileImage: MultipartBody.Part?,
                          @Part vehicleImage1: MultipartBody.Part?,
                          @Part vehicleImage2: MultipartBody.Part?,
                          @Part profileImageAide: MultipartBody.Part?): Call<LoginDTO>

    @Multipart
    @POST("Edit_Profile_User")
    fun callUpdateUser(@PartMap partMap : MutableMap<String , RequestBody>,
                         @Part profileImage: MultipartBody.Part?) : Call<LoginDTO>

    /**
     * Only map parts are sent here, and OkHttp refuses to build a multipart body with no parts, so
     * an empty map makes the call fail when the request is created.
     */
    @Multipart
    @POST("Booking")
    fun callBookingApi(@PartMap partMap : MutableMap<String , RequestBody>): Call<OtherDTO>

    @FormUrlEncoded
    @POST("add_money_to_wallet")
    fun addMonetToWalletApi(@FieldMap map : Map<String, String>): Call<OtherDTO>
}
