package com.ellenia.packersmovers.api

import com.ellenia.packersmovers.utils.AppConstants
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/** Text parts of a multipart call, as the app sends them (with the app token), for tests that call the backend. */
fun parts(vararg fields: Pair<String, String>): MutableMap<String, RequestBody> {
    val map = HashMap<String, RequestBody>()
    map["code"] = RequestBody.create(MediaType.parse("text/plain"), AppConstants.APP_TOKEN)
    for ((key, value) in fields) map[key] = RequestBody.create(MediaType.parse("text/plain"), value)
    return map
}

/** A small picture part under the given name. */
fun picture(name: String): MultipartBody.Part =
    MultipartBody.Part.createFormData(name, "$name.png", RequestBody.create(MediaType.parse("image/png"), byteArrayOf(1, 2, 3)))
