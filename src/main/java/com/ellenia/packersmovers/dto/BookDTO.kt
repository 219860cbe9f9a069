/*
 * Maps a booking-service JSON response onto nullable String properties through Gson's
 * @SerializedName keys, and lets a single booking record travel between Android components as a
 * Parcelable. Gson fills a BookDTO, whose booking records arrive either as the list in data or as
 * the single deliverydata object, both typed as Datum. To pass a Datum on, writeToParcel flattens
 * it into a Parcel, and CREATOR.createFromParcel rebuilds it through the Parcel constructor, which
 * must read the same fields in the same order. PackageImage follows the same write-then-read
 * pattern for its four fields, and Subcategory is filled only by Gson.
 */
package com.ellenia.packersmovers.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Response envelope. Every property starts as null and stays null when its key is absent from the
 * JSON, because Gson builds the object through the default constructor and only assigns the keys
 * it finds.
 */
class BookDTO {
    @SerializedName("message")
    @Expose
     var message: String? = null
    @SerializedName("result")
    @Expose
     var result: String? = null
    /**
     * Null when the key is missing and empty when the JSON array is empty, so callers need to
     * handle both cases separately.
     */
    @SerializedName("data")
    @Expose
     var data: ArrayList<Datum>? = null
    /**
     * This and the three money or summary fields below are kept as raw text. Any arithmetic needs
     * a parse first, and that parse has to cope with null or non-numeric values.
     */
    @SerializedName("profit")
    @Expose
    var profit: String? = null
    @SerializedName("wallet_amount")
    @Expose
    var walletAmount: String? = null
    @SerializedName("driver_profit")
    @Expose
    var driverProfit: String? = null
    @SerializedName("total_earn")
    @Expose
    var totalEarn: String? = null

    /**
     * Holds a single record of the same Datum type as the list entries, so both shapes share one
     * key mapping and the same Parcelable support.
     */
    @SerializedName("deliverydata")
    @Expose
    var deliverydata: Datum? = null


    /**
     * The empty primary constructor serves two callers: Gson, and the Parcel constructor, which
     * calls this() before reading.
     */
    class Datum() : Parcelable {

        /**
         * First value in the parcel order. The secondary constructor and writeToParcel both begin
         * here.
         */
        @SerializedName("order_id")
        @Expose
         var orderId: String? = null
        @SerializedName("user_id")
        @Expose
         var userId: String? = null
        @SerializedName("pickupaddress")
        @Expose
         var pickupaddress: String? = null
        @SerializedName("dropoffaddress")
        @Expose
         var dropoffaddress: String? = null
        @SerializedName("delivery_date")
        @Expose
         var deliveryDate: String? = null
        @SerializedName("delivery_distance")
        @Expose
         var deliveryDistance: String? = null
        @SerializedName("delivery_time")
        @Expose
         var deliveryTime: String? = null
        @SerializedName("delivery_type")
        @Expose
         var deliveryType: String? = null
        @SerializedName("send_receive")
        @Expose
         var sendReceive: String? = null
        @SerializedName("total_weight")
        @Expose
         var totalWeight: String? = null
        @SerializedName("dimension")
        @Expose
         var dimension: String? = null
        @SerializedName("status")
        @Expose
         var status: String? = null
        @SerializedName("pickup_lat")
        @Expose
         var pickupLat: String? = null
        @SerializedName("pickup_long")
        @Expose
         var pickupLong: String? = null
        @SerializedName("dropoff_lat")
        @Expose
         var dropoffLat: String? = null
        @SerializedName("dropoff_long")
        @Expose
         var dropoffLong: String? = null
        @SerializedName("driver_id")
        @Expose
         var driverId: String? = null
        @SerializedName("driver_delivery_cost")
        @Expose
         var driverDeliveryCost: String? = null
        @SerializedName("signature_image")
        @Expose
         var signatureImage: String? = null
        @SerializedName("signature_name")
        @Expose
         var signatureName: String? = null
        @SerializedName("received_user_image")
        @Expose
         var receivedUserImage: String? = null
        @SerializedName("delivery_status")
        @Expose
         var deliveryStatus: String? = null
        @SerializedName("delivery_cost")
        @Expose
         var deliveryCost: String? = null
        @SerializedName("vehicle_type")
        @Expose
         var vehicleType: String? = null
        @SerializedName("created_at")
        @Expose
         var createdAt: String? = null
        @SerializedName("updated_at")
        @Expose
         var updatedAt: String? = null
        @SerializedName("full_name")
        @Expose
         var fullName: String? = null
        @SerializedName("phone")
        @Expose
         var phone: String? = null
        @SerializedName("profile_image")
        @Expose
         var profileImage: String? = null
        @SerializedName("avgratingdriver")
        @Expose
         var avgratingdriver: String? = null
        @SerializedName("sender_name")
        @Expose
         var senderName: String? = null
        @SerializedName("sender_contact")
        @Expose
         var senderContact: String? = null
        @SerializedName("receiver_contact")
        @Expose
         var receiverContact: String? = null
        @SerializedName("receiver_name")
        @Expose
         var receiverName: String? = null
        @SerializedName("instruction")
        @Expose
         var instruction: String? = null
        @SerializedName("pickup_date")
        @Expose
         var pickupDate: String? = null
        @SerializedName("pickup_time")
        @Expose
         var pickupTime: String? = null
        @SerializedName("instrucktion_for_pickers")
        @Expose
         var instrucktionForPickers: String? = null
        @SerializedName("parcel_image1")
        @Expose
         var parcelImage1: String? = null
        @SerializedName("parcel_image2")
        @Expose
         var parcelImage2: String? = null
        @SerializedName("parcel_image3")
        @Expose
         var parcelImage3: String? = null

        /**
         * These three destination images sit directly after parcelImage3 in both parcel methods,
         * so they survive parceling along with the pickup images.
         */
        @SerializedName("parcel_image_destination1")
        @Expose
        var parcelImageDestination1: String? = null

        @SerializedName("parcel_image_destination2")
        @Expose
        var parcelImageDestination2: String? = null

        @SerializedName("parcel_image_destination3")
        @Expose
        var parcelImageDestination3: String? = null

        @SerializedName("offer_price")
        @Expose
         var offerPrice: String? = null
        @SerializedName("driver_quote")
        @Expose
         var driverQuote: String? = null
        @SerializedName("offer_id")
        @Expose
         var offerId: String? = null
        @SerializedName("firstname")
        @Expose
         var firstname: String? = null
        @SerializedName("lastname")
        @Expose
         var lastname: String? = null
        @SerializedName("gst")
        @Expose
         var gst: String? = null
        @SerializedName("avgrating")
        @Expose
         var avgrating: String? = null
        @SerializedName("user_image")
        @Expose
         var userImage: String? = null
        @SerializedName("user_name")
        @Expose
         var userName: String? = null
        @SerializedName("driver_offer")
        @Expose
         var driverOffer: String? = null
        @SerializedName("driver_contact")
        @Expose
         var driverContact: String? = null
        @SerializedName("vehicle_no")
        @Expose
         var vehicleNo: String? = null
        @SerializedName("promo_code")
        @Expose
         var promoCode: String? = null
        @SerializedName("coupon_discount")
        @Expose
         var couponDiscount: String? = null
        /**
         * Stored as plain text. Gson does not parse it any further, so any decoding of its
         * contents is left to the caller.
         */
        @SerializedName("json")
        @Expose
         var json: String? = null
        @SerializedName("finalCost")
        @Expose
         var finalCost: String? = null
        @SerializedName("adminCommission")
        @Expose
         var adminCommission: String? = null
        @SerializedName("driver_cost")
        @Expose
         var driverCost: String? = null
        @SerializedName("driver_aide")
        @Expose
         var driverAide: String? = null
        @SerializedName("from_time")
        @Expose
         var fromTime: String? = null
        @SerializedName("to_time")
        @Expose
         var toTime: String? = null
        @SerializedName("seller_name")
        @Expose
         var sellerName: String? = null
        @SerializedName("seller_number")
        @Expose
         var sellerNumber: String? = null
        /**
         * The fields suffixed with 2 map to separate keys from the unsuffixed set declared further
         * down. In the parcel they are written before storeName, while the unsuffixed set follows
         * purchaserNumber.
         */
        @SerializedName("unit_or_apartment2")
        @Expose
         var unitOrApartment2: String? = null
        @SerializedName("staircase2")
        @Expose
         var staircase2: String? = null
        @SerializedName("elevators2")
        @Expose
         var elevators2: String? = null
        @SerializedName("number_of_stairs2")
        @Expose
         var numberOfStairs2: String? = null
        @SerializedName("store_name")
        @Expose
         var storeName: String? = null
        @SerializedName("item_purchased_by")
        @Expose
         var itemPurchasedBy: String? = null
        @SerializedName("purchaser_name")
        @Expose
         var purchaserName: String? = null
        @SerializedName("purchaser_number")
        @Expose
         var purchaserNumber: String? = null
        @SerializedName("unit_or_apartment")
        @Expose
         var unitOrApartment: String? = null
        @SerializedName("staircase")
        @Expose
         var staircase: String? = null
        @SerializedName("number_of_stairs")
        @Expose
         var numberOfStairs: String? = null
        @SerializedName("elevators")
        @Expose
         var elevators: String? = null
        @SerializedName("aide_and_driver")
        @Expose
         var aideAndDriver: String? = null
        /**
         * Last value in the parcel order. Every property declared below this one is absent from
         * both writeToParcel and the Parcel constructor, so it comes back null in a Datum rebuilt
         * from a Parcel.
         */
        @SerializedName("booking_type")
        @Expose
         var bookingType: String? = null
        /**
         * Properties from here to the end of Datum are filled by Gson only. To carry one through a
         * Parcel, add it to writeToParcel and to the Parcel constructor at the same position.
         */
        @SerializedName("name")
        @Expose
        var name: String? = null
        @SerializedName("service")
        @Expose
        var service: String? = null
        @SerializedName("price")
        @Expose
        var price: String? = null
        @SerializedName("category_name")
        @Expose
        var categoryName: String? = null

        @SerializedName("image")
        @Expose
        var image: String? = null

        @SerializedName("moving_price")
        @Expose
        var movingPrice: String? = null

        @SerializedName("moving_type")
        @Expose
        var movingType: String? = null

        @SerializedName("from_id")
        @Expose
        var fromId: String? = null

        @SerializedName("contact")
        @Expose
        var contact: String? = null

        @SerializedName("amount")
        @Expose
        var amount: String? = null

        @SerializedName("id")
        @Expose
        var id: String? = null

        @SerializedName("date")
        @Expose
        var date: String? = null

        @SerializedName("driver_image")
        @Expose
        var driverImage: String? = null

        /**
         * Maps the key subcategory_name to a String. Do not confuse it with subCategoryData, which
         * maps the key subcategory to a list.
         */
        @SerializedName("subcategory_name")
        @Expose
        var subcategory: String? = null



        @SerializedName("driver_name")
        @Expose
        var driverName: String? = null

        @SerializedName("driver_phone")
        @Expose
        var driverPhone: String? = null

        @SerializedName("estimated_cost")
        @Expose
        var estimatedCost: String? = null

        /**
         * long is not a Kotlin keyword, so it works as a property name here and matches the JSON
         * key directly.
         */
        @SerializedName("long")
        @Expose
        var long: String? = null

        /**
         * Independent of BookDTO.message. A response can carry a top-level message and a
         * per-record message at the same time.
         */
        @SerializedName("message")
        @Expose
        var message: String? = null

        @SerializedName("address")
        @Expose
        var address: String? = null

        /**
         * A list of Subcategory entries. It is null when the key is missing, and it is not carried
         * through a Parcel.
         */
        @SerializedName("subcategory")
        @Expose
        var subCategoryData: ArrayList<Subcategory>? = null

        /**
         * Reuses the Subcategory shape for the package key, so package entries expose the same
         * five fields: quantity, sub_id, category_name, subcategory and price.
         */
        @SerializedName("package")
        @Expose
        var packageList: ArrayList<Subcategory>? = null

        @SerializedName("driver_plus_aide_cost")
        @Expose
        var driverPlusAideCost: String? = null

        @SerializedName("courier_type")
        @Expose
        var courierType: String? = null


        /**
         * Calls this() first so all initializers run and every property starts as null. It then
         * performs 81 readString calls that mirror the 81 writeString calls in writeToParcel, one
         * for one. Parcel data has no field names, so position is the only link between a write
         * and its read. If deliveryDate and deliveryDistance were swapped in only one of the two
         * methods, the rebuilt deliveryDate would hold the distance, and vice versa.
         */
        constructor(parcel: Parcel) : this() {
            orderId = parcel.readString()
            userId = parcel.readString()
            pickupaddress = parcel.readString()
            dropoffaddress = parcel.readString()
            deliveryDate = parcel.readString()
            deliveryDistance = parcel.readString()
            deliveryTime = parcel.readString()
            deliveryType = parcel.readString()
            sendReceive = parcel.readString()
            totalWeight = parcel.readString()
            dimension = parcel.readString()
            status = parcel.readString()
            pickupLat = parcel.readString()
            pickupLong = parcel.readString()
            dropoffLat = parcel.readString()
            dropoffLong = parcel.readString()
            driverId = parcel.readString()
            driverDeliveryCost = parcel.readString()
            signatureImage = parcel.readString()
            signatureName = parcel.readString()
            receivedUserImage = parcel.readString()
            deliveryStatus = parcel.readString()
            deliveryCost = parcel.readString()
            vehicleType = parcel.readString()
            createdAt = parcel.readString()
            updatedAt = parcel.readString()
            fullName = parcel.readString()
            phone = parcel.readString()
            profileImage = parcel.readString()
            avgratingdriver = parcel.readString()
            senderName = parcel.readString()
            senderContact = parcel.readString()
            receiverContact = parcel.readString()
            receiverName = parcel.readString()
            instruction = parcel.readString()
            pickupDate = parcel.readString()
            pickupTime = parcel.readString()
            instrucktionForPickers = parcel.readString()
            parcelImage1 = parcel.readString()
            parcelImage2 = parcel.readString()
            parcelImage3 = parcel.readString()
            parcelImageDestination1 = parcel.readString()
            parcelImageDestination2 = parcel.readString()
            parcelImageDestination3 = parcel.readString()
            offerPrice = parcel.readString()
            driverQuote = parcel.readString()
            offerId = parcel.readString()
            firstname = parcel.readString()
            lastname = parcel.readString()
            gst = parcel.readString()
            avgrating = parcel.readString()
            userImage = parcel.readString()
            userName = parcel.readString()
            driverOffer = parcel.readString()
            driverContact = parcel.readString()
            vehicleNo = parcel.readString()
            promoCode = parcel.readString()
            couponDiscount = parcel.readString()
            json = parcel.readString()
            finalCost = parcel.readString()
            adminCommission = parcel.readString()
            driverCost = parcel.readString()
            driverAide = parcel.readString()
            fromTime = parcel.readString()
            toTime = parcel.readString()
            sellerName = parcel.readString()
            sellerNumber = parcel.readString()
            unitOrApartment2 = parcel.readString()
            staircase2 = parcel.readString()
            elevators2 = parcel.readString()
            numberOfStairs2 = parcel.readString()
            storeName = parcel.readString()
            itemPurchasedBy = parcel.readString()
            purchaserName = parcel.readString()
            purchaserNumber = parcel.readString()
            unitOrApartment = parcel.readString()
            staircase = parcel.readString()
            numberOfStairs = parcel.readString()
            elevators = parcel.readString()
            aideAndDriver = parcel.readString()
            bookingType = parcel.readString()
        }

        /**
         * flags is ignored because every value is a String. writeString accepts null, and the
         * matching readString returns null for it, so nullable fields round-trip without extra
         * markers.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(orderId)
            parcel.writeString(userId)
            parcel.writeString(pickupaddress)
            parcel.writeString(dropoffaddress)
            parcel.writeString(deliveryDate)
            parcel.writeString(deliveryDistance)
            parcel.writeString(deliveryTime)
            parcel.writeString(deliveryType)
            parcel.writeString(sendReceive)
            parcel.writeString(totalWeight)
            parcel.writeString(dimension)
            parcel.writeString(status)
            parcel.writeString(pickupLat)
            parcel.writeString(pickupLong)
            parcel.writeString(dropoffLat)
            parcel.writeString(dropoffLong)
            parcel.writeString(driverId)
            parcel.writeString(driverDeliveryCost)
            parcel.writeString(signatureImage)
            parcel.writeString(signatureName)
            parcel.writeString(receivedUserImage)
            parcel.writeString(deliveryStatus)
            parcel.writeString(deliveryCost)
            parcel.writeString(vehicleType)
            parcel.writeString(createdAt)
            parcel.writeString(updatedAt)
            parcel.writeString(fullName)
            parcel.writeString(phone)
            parcel.writeString(profileImage)
            parcel.writeString(avgratingdriver)
            parcel.writeString(senderName)
            parcel.writeString(senderContact)
            parcel.writeString(receiverContact)
            parcel.writeString(receiverName)
            parcel.writeString(instruction)
            parcel.writeString(pickupDate)
            parcel.writeString(pickupTime)
            parcel.writeString(instrucktionForPickers)
            parcel.writeString(parcelImage1)
            parcel.writeString(parcelImage2)
            parcel.writeString(parcelImage3)
            parcel.writeString(parcelImageDestination1)
            parcel.writeString(parcelImageDestination2)
            parcel.writeString(parcelImageDestination3)
            parcel.writeString(offerPrice)
            parcel.writeString(driverQuote)
            parcel.writeString(offerId)
            parcel.writeString(firstname)
            parcel.writeString(lastname)
            parcel.writeString(gst)
            parcel.writeString(avgrating)
            parcel.writeString(userImage)
            parcel.writeString(userName)
            parcel.writeString(driverOffer)
            parcel.writeString(driverContact)
            parcel.writeString(vehicleNo)
            parcel.writeString(promoCode)
            parcel.writeString(couponDiscount)
            parcel.writeString(json)
            parcel.writeString(finalCost)
            parcel.writeString(adminCommission)
            parcel.writeString(driverCost)
            parcel.writeString(driverAide)
            parcel.writeString(fromTime)
            parcel.writeString(toTime)
            parcel.writeString(sellerName)
            parcel.writeString(sellerNumber)
            parcel.writeString(unitOrApartment2)
            parcel.writeString(staircase2)
            parcel.writeString(elevators2)
            parcel.writeString(numberOfStairs2)
            parcel.writeString(storeName)
            parcel.writeString(itemPurchasedBy)
            parcel.writeString(purchaserName)
            parcel.writeString(purchaserNumber)
            parcel.writeString(unitOrApartment)
            parcel.writeString(staircase)
            parcel.writeString(numberOfStairs)
            parcel.writeString(elevators)
            parcel.writeString(aideAndDriver)
            parcel.writeString(bookingType)
        }

        /**
         * Returns 0 because only strings are written and no file descriptors are placed in the
         * parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion object CREATOR exposes a static field Datum.CREATOR to Java, which
         * is the name Android looks up when it unparcels a Parcelable.
         */
        companion object CREATOR : Parcelable.Creator<Datum> {
            /**
             * Delegates to the Parcel constructor, so the read order defined there applies to
             * every object rebuilt from a Parcel.
             */
            override fun createFromParcel(parcel: Parcel): Datum {
                return Datum(parcel)
            }

            /**
             * Returns an array of the requested size filled with nulls. Android fills the slots
             * itself when it unparcels typed arrays.
             */
            override fun newArray(size: Int): Array<Datum?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A nested class, not an inner one, so it can be created by Gson or from a Parcel without
         * needing an enclosing Datum instance.
         */
        class PackageImage : Parcelable {
            @SerializedName("parcel_image")
            @Expose
            var parcelImage: String? = null

            @SerializedName("parcel_id")
            @Expose
            var parcelId: String? = null

            @SerializedName("order_id")
            @Expose
            var orderId: String? = null

            @SerializedName("user_id")
            @Expose
            var userId: String? = null

            /**
             * The no-arg constructor leaves all four fields null, for Gson or for direct
             * construction.
             */
            constructor() {}

            /**
             * Reads in the order parcelImage, parcelId, orderId, userId. This must stay identical
             * to the write order in writeToParcel below, or the values shift into the wrong
             * fields.
             */
            constructor(`in`: Parcel) {
                parcelImage = `in`.readString()
                parcelId = `in`.readString()
                orderId = `in`.readString()
                userId = `in`.readString()
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes the four fields in the same order the Parcel constructor reads them. Any new
             * field has to be added at the same position in both methods.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(parcelImage)
                dest.writeString(parcelId)
                dest.writeString(orderId)
                dest.writeString(userId)
            }

            /**
             * Same lookup rule as Datum's CREATOR: the companion object's name gives Java a static
             * PackageImage.CREATOR.
             */
            companion object CREATOR : Parcelable.Creator<PackageImage> {
                override fun createFromParcel(`in`: Parcel): PackageImage {
                    return PackageImage(`in`)
                }

                override fun newArray(size: Int): Array<PackageImage?> {
                    return arrayOfNulls(size)
                }
            }
        }


        /**
         * Declared inner, so each instance holds a reference to an enclosing Datum. Unlike
         * PackageImage, it does not implement Parcelable, which matches Datum leaving its
         * Subcategory lists out of the parcel.
         */
        inner class Subcategory {

            @SerializedName("quantity")
            @Expose
            var quantity: String? = null

            /**
             * Maps the key sub_id, not id, so its value is separate from the id property of the
             * enclosing Datum.
             */
            @SerializedName("sub_id")
            @Expose
            var id: String? = null

            @SerializedName("category_name")
            @Expose
            var categoryName: String? = null

            @SerializedName("subcategory")
            @Expose
            var subCategory: String? = null

            /**
             * Kept as text like the other prices, so any total built from quantity and price needs
             * both values parsed first.
             */
            @SerializedName("price")
            @Expose
            var price: String? = null

        }
    }
}
