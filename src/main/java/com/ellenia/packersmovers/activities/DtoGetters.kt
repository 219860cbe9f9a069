/*
 * Gives Java callers bean-style getX methods for properties of BookDTO.Datum, LoginDTO,
 * LoginDTO.Data and OtherDTO. As top-level extension functions they compile to static methods of
 * the file class DtoGettersKt, which take the receiver as their first argument, so Java code calls
 * them as DtoGettersKt.getX(dto). Each one returns its property's value as it stands, null
 * included, with no parsing or defaulting.
 */
package com.ellenia.packersmovers.activities

import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.dto.LoginDTO
import com.ellenia.packersmovers.dto.OtherDTO

// Java-bean getters that PaymentRazorpay calls on the Kotlin DTOs (Kotlin exposes their fields as
// properties only).
internal fun BookDTO.Datum.getAdminCommission(): String? = adminCommission
internal fun BookDTO.Datum.getAideAndDriver(): String? = aideAndDriver
internal fun BookDTO.Datum.getBookingType(): String? = bookingType
internal fun BookDTO.Datum.getDeliveryDate(): String? = deliveryDate
internal fun BookDTO.Datum.getDriverAide(): String? = driverAide
internal fun BookDTO.Datum.getDriverCost(): String? = driverCost
internal fun BookDTO.Datum.getDropoffLat(): String? = dropoffLat
internal fun BookDTO.Datum.getDropoffLong(): String? = dropoffLong
internal fun BookDTO.Datum.getDropoffaddress(): String? = dropoffaddress
internal fun BookDTO.Datum.getElevators(): String? = elevators
internal fun BookDTO.Datum.getElevators2(): String? = elevators2
internal fun BookDTO.Datum.getFinalCost(): String? = finalCost
internal fun BookDTO.Datum.getFromTime(): String? = fromTime
internal fun BookDTO.Datum.getItemPurchasedBy(): String? = itemPurchasedBy
/**
 * The JSON text comes back as a plain string, and any parsing is left to the caller.
 */
internal fun BookDTO.Datum.getJson(): String? = json
internal fun BookDTO.Datum.getNumberOfStairs(): String? = numberOfStairs
internal fun BookDTO.Datum.getNumberOfStairs2(): String? = numberOfStairs2
internal fun BookDTO.Datum.getPickupLat(): String? = pickupLat
internal fun BookDTO.Datum.getPickupLong(): String? = pickupLong
internal fun BookDTO.Datum.getPickupaddress(): String? = pickupaddress
internal fun BookDTO.Datum.getPurchaserName(): String? = purchaserName
internal fun BookDTO.Datum.getPurchaserNumber(): String? = purchaserNumber
internal fun BookDTO.Datum.getSellerName(): String? = sellerName
internal fun BookDTO.Datum.getSellerNumber(): String? = sellerNumber
internal fun BookDTO.Datum.getStaircase(): String? = staircase
internal fun BookDTO.Datum.getStaircase2(): String? = staircase2
internal fun BookDTO.Datum.getStoreName(): String? = storeName
internal fun BookDTO.Datum.getToTime(): String? = toTime
internal fun BookDTO.Datum.getUnitOrApartment(): String? = unitOrApartment
internal fun BookDTO.Datum.getUnitOrApartment2(): String? = unitOrApartment2
internal fun BookDTO.Datum.getVehicleType(): String? = vehicleType
/**
 * Null when the login response carries no data, so a caller must check it before calling getUserId
 * on the result.
 */
internal fun LoginDTO.getData(): LoginDTO.Data? = data
internal fun LoginDTO.Data.getUserId(): String? = userId
/**
 * Like the getters above, these pass a null result or message straight through.
 */
internal fun OtherDTO.getResult(): String? = result
internal fun OtherDTO.getMessage(): String? = message
