/*
 * Gathers the app's shared constants in the companion object of an interface. These are theme
 * codes, the backend and directions base URLs, string keys, image folders, image request codes and
 * precompiled regex patterns for checking input. Callers read them as AppConstants.NAME, and none
 * of them changes except the two URLs, which are looked up again on every read.
 */
package com.ellenia.packersmovers.utils

import java.util.regex.Pattern

interface AppConstants {
    companion object {
        val DARK = 1
        val LIGHT = 2
        /** The setting packersmovers.base_url (a system property) points the app at another backend. */
        val BASE_URL: String get() = System.getProperty("packersmovers.base_url",
            "https://backend.example/packersmovers/index.php/ApiController/")
        /** The directions web service; the setting packersmovers.directions_url points it elsewhere. */
        val DIRECTIONS_URL: String get() = System.getProperty("packersmovers.directions_url",
            "https://maps.googleapis.com/maps/api/directions/")
        val APP_TOKEN = "YOUR_APP_TOKEN"
        val HELPER = "1"
        val HELP_AIDE = "2"
        val IMAGE = "jpg"
        val PN_SOCIAL_ID = "social_id"
        val PN_SOCIAL_TYPE = "social_type"
        val PN_EMAIL = "email"
        val PN_PASSWORD = "password"
        val PN_DEVICE_TYPE = "device_type"
        val PN_APP_TOKEN = "code"
        val PN_DEVICE_TOKEN = "device_token"
        val PN_LATITUDE = "latitude"
        val PN_LONGITUDE = "longitude"
        val PN_USER_NAME = "fullname"
        val PN_FIRST_NAME = "firstname"
        val PN_LAST_NAME = "lastname"
        val PN_USER_TYPE = "user_type"
        val PN_TYPE = "type"
        val PN_PHONE = "phone"
        val PN_ADDRESS = "address"

        val PN_AIDE_NAME = "aide_name"
        val PN_AIDE_EMAIL = "aide_email"
        val PN_AIDE_PHONE = "aide_phone"
        val PN_AIDE_PHONE_CODE = "aide_phone_code"
        val PN_AIDE_PROFILE = "aide_profile"
        val PN_HELP_AIDE = "help_aide_status"
        val PN_ACCOUNT_NUMBER = "bank_account"
        val PN_LICENSE_NUMBER = "licence_plate_no"
        val PN_PLATE_NUMBER = "vehicle_plate_no"
        val PN_NEW_PASSWORD = "new_password"
        val PN_OLD_PASSWORD = "old_password"

        val PN_COUNTRY_CODE = "country_code"
        val PN_PHONE_CODE = "phone_code"
        val PN_PROFILE_PIC = "profile_image"
        val PN_LICENSE_FRONT = "licence_front_image"
        val PN_LICENSE_BACK = "licence_back_image"
        val PN_USER_ID = "user_id"
        val PN_DRIVER_ID = "driver_id"
        val PN_DRIVER_NAME = "driver_name"
        val PN_DRIVER_IMAGE = "driver_image"
        val PN_VEHICLE_TYPE = "vehicle_type"
        val PN_ORDER_ID = "order_id"
        val PN_MESSAGE = "message"
        val PN_DOCUMENT_IMAGE = "parcel_image"


        /*pattern*/
        val emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+"
        val IMAGE_DIRECTORY = "/DCIM/PICTURES"
        val IMAGE_DIRECTORY_CROP = "/DCIM/CROP_PICTURES"

        /*Image code*/
        val ACTIVITY_RESULT = 1001
        val GALLERY = 111
        val CAMERA = 112
        val CROP = 113
        val EMAIL_ADDRESS_PATTERN: Pattern = Pattern.compile(
            "^" +
                    "([a-zA-Z0-9._-]+)" +        //username
                    "@{1}" +  //Should be exactly one @
                    "(([a-zA-Z0-9_-]{1,67})|([a-zA-Z0-9-]+\\.[a-zA-Z0-9-]{1,67}))" +  //domain, optionally with one subdomain
                    "\\." +  //A mandatory Dot
                    "(([a-zA-Z0-9]{2,6})(\\.[a-zA-Z0-9]{2,6})?)" +  //top-level domain
                    "$"
        )
        /**
         * The string must be 8 to 14 digits with nothing else, so a leading plus or any space
         * fails, while 9876543210 passes.
         */
        val MOBILE_NUMBER_PATTERN: Pattern = Pattern.compile("^[0-9]{8,14}$")
        /**
         * The string must be 6 to 20 characters, each a letter, digit, dot, underscore or hyphen.
         */
        val USER_NAME_PATTERN: Pattern =
            Pattern.compile("^([a-zA-Z0-9._-]){6,20}$")
        /**
         * The lookaheads each require one uppercase letter, one lowercase letter and one digit
         * anywhere, and .{8,} sets the minimum length. So Abcdefg1 passes, but abcdefg1 fails
         * because it has no uppercase letter.
         */
        val PASSWORD_PATTERN: Pattern = Pattern.compile("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9]).{8,}$")

        val DEVICE_TYPE = "android"
        val PN_NAME = "name"
        val PN_VALUE = "value"


    }

}
