package com.ellenia.packersmovers.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the logout and status-check calls: an HTTP-like code, a title and a message, and
 * whether the account's e-mail is verified.
 */
class ResponseDTO {
    @Expose
    @SerializedName("code")
    var code: Int = 0

    @Expose
    @SerializedName("response")
    var response: String = ""

    @Expose
    @SerializedName("message")
    var message: String = ""

    @Expose
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @Expose
        @SerializedName("verifiyEmail")
        var verifiyEmail: String? = null
    }
}
