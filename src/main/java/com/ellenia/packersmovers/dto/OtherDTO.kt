/*
 * Holds one server response after Gson deserialization, with each property filled from the JSON
 * key named in its @SerializedName rather than from the Kotlin name. The outer properties carry
 * status text and three slots that all use the nested Data type: data, vehicle and each entry of
 * deliverydata. Every property is a nullable var starting at null, so any key the JSON omits stays
 * null and callers must check before use. @Expose only matters when the Gson instance is built to
 * skip fields without it; all fields here carry it, so they are all included either way.
 */
package com.ellenia.packersmovers.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OtherDTO {

    /**
     * result, message, response and status are all kept as raw strings, so callers compare the
     * text themselves and get null when the key is absent.
     */
    @SerializedName("result")
    @Expose
    var result: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("data")
    @Expose
    var data: Data? = null

    @SerializedName("response")
    @Expose
    var response: String? = null

    /**
     * vehicle reuses Data, so the same type is filled from a different object in the response;
     * properties whose keys that object lacks stay null.
     */
    @SerializedName("vehicle")
    @Expose
    var vehicle: Data? = null

    /**
     * A JSON array under deliverydata becomes a list of Data; the list itself is null when the key
     * is missing, which is different from an empty array.
     */
    @SerializedName("deliverydata")
    @Expose
    var deliverydata: ArrayList<Data>? = null

    /**
     * earning is a string even when the server sends a number, so any arithmetic needs a parse
     * that can fail.
     */
    @SerializedName("earning")
    @Expose
    var earning: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null



    /**
     * Declared inner, so in Kotlin each Data keeps a reference to an enclosing OtherDTO; it
     * collects every key any of the three Data slots may carry, and a given response fills only
     * some of them.
     */
    inner class Data {

        /**
         * Fares, percentages and coordinates are all strings; a caller must parse them, so a null
         * or non-numeric value has to be handled before it is used in a calculation.
         */
        @SerializedName("basefare")
        @Expose
        var basefare: String? = null

        @SerializedName("per_mile_charge")
        @Expose
        var per_mile_charge: String? = null

        @SerializedName("admin_percentage")
        @Expose
        var admin_percentage: String? = null

        @SerializedName("latitude")
        @Expose
        var latitude: String? = null

        @SerializedName("longitude")
        @Expose
        var longitude: String? = null

         @SerializedName("cargo_van")
        @Expose
        var cargo_van: String? = null

        @SerializedName("mini_van")
        @Expose
        var mini_van: String? = null
        @SerializedName("pickup_truck")
        @Expose
        var pickup_truck: String? = null

        @SerializedName("box_truck")
        @Expose
        var box_truck: String? = null
         @SerializedName("car")
        @Expose
        var car: String? = null


        @SerializedName("studio")
        @Expose
        var studio: String? = null

        @SerializedName("bedroom1")
        @Expose
        var bedroom1: String? = null
        @SerializedName("bedroom2")
        @Expose
        var bedroom2: String? = null


        @SerializedName("stairs")
        @Expose
        var stairs: String? = null

        @SerializedName("package_letters")
        @Expose
        var package_letters: String? = null
        @SerializedName("driver_aside")
        @Expose
        var driver_aside: String? = null


        /**
         * These keys start with a capital letter while the properties do not; the match is on the
         * exact key text, so "refrigerator" in lowercase JSON would leave this null.
         */
        @SerializedName("Refrigerator")
        @Expose
        var refrigerator: String? = null
        @SerializedName("Washer")
        @Expose
        var washer: String? = null
        @SerializedName("Dryer")
        @Expose
        var dryer: String? = null
        @SerializedName("Oven")
        @Expose
        var oven: String? = null
        @SerializedName("Dishwasher")
        @Expose
        var dishwasher: String? = null
        @SerializedName("Other")
        @Expose
        var other: String? = null


        @SerializedName("envelope_package_small")
        @Expose
        var envelope_package_small: String? = null
        @SerializedName("envelope_package_medium")
        @Expose
        var envelope_package_medium: String? = null
        @SerializedName("envelope_package_large")
        @Expose
        var envelope_package_large: String? = null

        @SerializedName("shopping_bag")
        @Expose
        var shopping_bag: String? = null



        /**
         * Each *_base_price key is separate from the size keys below it; the class only stores
         * both, and any combining of them happens outside.
         */
        @SerializedName("moving_help_base_price")
        @Expose
        var moving_help_base_price: String? = null
         @SerializedName("furniture_delivery_base_price")
        @Expose
        var furniture_delivery_base_price: String? = null
        @SerializedName("online_market_base_price")
        @Expose
        var online_market_base_price: String? = null
        @SerializedName("online_market_small")
        @Expose
        var online_market_small: String? = null
        @SerializedName("online_market_medium")
        @Expose
        var online_market_medium: String? = null
        @SerializedName("online_market_large")
        @Expose
        var online_market_large: String? = null
        @SerializedName("online_market_xlarge")
        @Expose
        var online_market_xlarge: String? = null
        @SerializedName("retail_store_base_price")
        @Expose
        var retail_store_base_price: String? = null
        @SerializedName("retail_store_small")
        @Expose
        var retail_store_small: String? = null
        @SerializedName("retail_store_medium")
        @Expose
        var retail_store_medium: String? = null
        @SerializedName("retail_store_large")
        @Expose
        var retail_store_large: String? = null
        @SerializedName("retail_store_xlarge")
        @Expose
        var retail_store_xlarge: String? = null
        @SerializedName("courier_service_base_price")
        @Expose
        var courier_service_base_price: String? = null
        @SerializedName("courier_envelope")
        @Expose
        var courier_envelope: String? = null
        @SerializedName("courier_document")
        @Expose
        var courier_document: String? = null
        @SerializedName("courier_package")
        @Expose
        var courier_package: String? = null
        @SerializedName("courier_package_small")
        @Expose
        var courier_package_small: String? = null
        @SerializedName("courier_package_medium")
        @Expose
        var courier_package_medium: String? = null
        @SerializedName("courier_package_large")
        @Expose
        var courier_package_large: String? = null
        @SerializedName("document_package_small")
        @Expose
        var document_package_small: String? = null
        @SerializedName("document_package_medium")
        @Expose
        var document_package_medium: String? = null
        @SerializedName("document_package_large")
        @Expose
        var document_package_large: String? = null

    }
}
