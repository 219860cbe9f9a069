package com.ellenia.packersmovers.utils

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Text helpers of the delivery details: "N/A" in place of a missing value, and a server
 * "yyyy-MM-dd HH:mm:ss" time split into a shown date and time.
 */
class DateTimeFormatter {

    /** The text, or "N/A" when it is missing, empty or the word "null". */
    fun convertNAText(text: String?): String =
        if (text.isNullOrBlank() || text == "null") "N/A" else text

    /** The same rule, for values already formatted for display. */
    fun convertNA(text: String?): String = convertNAText(text)

    /** ("dd MMM yyyy", "hh:mm a") of a server time; ("", "") when it can't be read. */
    fun eventDateTime(dateTime: String): Pair<String, String> {
        return try {
            val parsed = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(dateTime)!!
            Pair(
                SimpleDateFormat("dd MMM yyyy", Locale.US).format(parsed),
                SimpleDateFormat("hh:mm a", Locale.US).format(parsed)
            )
        } catch (e: Exception) {
            Pair("", "")
        }
    }
}
