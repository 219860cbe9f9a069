package com.ellenia.packersmovers.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Plain answer of a delivery action: an HTTP-like code and a message.
 */
class CommonResponse {
    @Expose
    @SerializedName("code")
    var code: Int = 0

    @Expose
    @SerializedName("message")
    var message: String? = null
}
