/*
 * Singleton helper whose companion keeps a static Context, set and replaced by each getInstance
 * call. hideKeyboard and the network check read that context, so getInstance must have run first.
 * Otherwise the lateinit access throws, which the network check catches and reports as false. The
 * file also reformats time strings, matches emails against AppConstants.EMAIL_ADDRESS_PATTERN, and
 * builds AlertDialogs with one or two buttons.
 */
package com.ellenia.packersmovers.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.text.Html
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The private constructor means instances come only from getInstance.
 */
class Utilities private constructor() : AppConstants {


    companion object {
        /**
         * This is static and shared by all callers, and it always holds whichever context was
         * passed to getInstance most recently.
         */
        internal lateinit var context: Context
        /**
         * These two patterns are public vars. Changing them alters every later formatTimeShow
         * call.
         */
        var input1: String = "HH:mm:ss"
        var outPut2: String = "hh:mm a"
        private var singleton: Utilities? = null

        /**
         * Example: "14:05:00" parses with HH:mm:ss and formats with hh:mm a as "02:05 PM" in an
         * English default locale; the AM/PM text follows the default locale.
         */
        fun formatTimeShow(inputDate: String): String {
            val parsed: Date?
            var outputDate = ""
            // A new formatter is built on each call, so concurrent calls share no SimpleDateFormat
            // state.
            val df_input = SimpleDateFormat(input1)

            try {
                // Input that does not fit input1 throws here and is caught, so the method returns
                // an empty string.
                parsed = df_input.parse(inputDate)
                outputDate = SimpleDateFormat(outPut2).format(parsed)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return outputDate
        }

        /**
         * Returns the shared Utilities instance and stores the given context.
         *
         * @param mContext the m context
         */


        fun getInstance(mContext: Context): Utilities {
            Utilities.context = mContext
            // Only the first call creates the instance; later calls return the same object but
            // still overwrite the context.
            if (singleton == null) {
                singleton = Utilities()
            }
            return singleton!!
        }

        /**
         * Method to hide keyboard.
         */
        fun e(tag: String, msg: String) {
            // Logs at error level under the given tag.
            Log.e(tag, msg)
        }

        fun hideKeyboard(view: View) {
            // This uses the static context, so calling it before getInstance throws
            // UninitializedPropertyAccessException, which is not caught here.
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private var cm: ConnectivityManager? = null

    /**
     * Returns true if a network is connected and the connection is fast enough
     */
    val isNetworkAvailable: Boolean

        /**
         * The JVM getter is renamed so it does not clash with the isNetworkAvailable() function
         * below, which would otherwise have the same signature.
         */
        @JvmName("networkAvailable") get() {
            try {
                cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = cm!!.activeNetworkInfo
                // No active network, or one that is not connected, falls through to false; a
                // connected one is judged by its type and subtype.
                if (activeNetwork != null && activeNetwork.isConnected) {
                    return isConnectionFast(activeNetwork.type, activeNetwork.subtype)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return false
        }

    fun isNetworkAvailable(): Boolean = isNetworkAvailable

    /**
     * Method to check Fast Connection in 2G/3G/4G
     *
     * @param type    : In type of Network
     * @param subType : In subType of Network
     */
    fun isConnectionFast(type: Int, subType: Int): Boolean {
        // Wi-Fi always counts as fast, whatever its subtype.
        if (type == ConnectivityManager.TYPE_WIFI) {
            Log.i(javaClass.name, "Wifi State")
            return true
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            // Most listed mobile subtypes return true. GPRS and IDEN only log, leave the when, and
            // reach the final false. Any unlisted subtype returns false at once.
            when (subType) {

                TelephonyManager.NETWORK_TYPE_1xRTT -> {
                    // ~ 50-100 kbps
                    Log.i(javaClass.name, "50 - 100 kbps")
                    return true
                }

                TelephonyManager.NETWORK_TYPE_CDMA -> {
                    // ~ 14-64 kbps
                    Log.i(javaClass.name, "14 - 64 kbps")
                    return true
                }

                TelephonyManager.NETWORK_TYPE_EDGE -> {
                    // ~ 50-100 kbps
                    Log.i(javaClass.name, "50 - 100 kbps")
                    return true
                }

                TelephonyManager.NETWORK_TYPE_EHRPD -> {
                    // ~ 1-2 Mbps
                    Log.i(javaClass.name, "1 - 2 Mbps")
                    return true
                }

                TelephonyManager.NETWORK_TYPE_EVDO_0 -> {
                    // ~ 400-1000 kbps
                    Log.i(javaClass.name, "400 - 1000 kbps")
                    return true
                }

                TelephonyManager.NETWORK_TYPE_EVDO_A -> {
                    // ~ 600-1400 kbps
                    Log.i(javaClass.name, "600 - 1400 kbps")
                    return true
                }
                TelephonyManager.NETWORK_TYPE_EVDO_B -> {
                    // ~ 5 Mbps
                    Log.i(javaClass.name, "5 Mbps")
                    return true
                }
                // There is no return here. For example, subtype NETWORK_TYPE_GPRS logs " 100 kbps"
                // and then reaches the return false after the when.
                TelephonyManager.NETWORK_TYPE_GPRS -> {
                    // ~ 100 kbps
                    Log.i(javaClass.name, " 100 kbps")
                }

                TelephonyManager.NETWORK_TYPE_HSDPA -> {
                    // ~ 2-14 Mbps
                    Log.i(javaClass.name, "2 - 14 Mbps")
                    return true
                }
                TelephonyManager.NETWORK_TYPE_HSPA -> {
                    // ~ 700-1700 kbps
                    Log.i(javaClass.name, "700 - 1700 kbps")
                    return true
                }
                TelephonyManager.NETWORK_TYPE_HSUPA -> {
                    // ~ 1-23 Mbps
                    Log.i(javaClass.name, "1 - 23 Mbps")
                    return true
                }

                TelephonyManager.NETWORK_TYPE_UMTS -> {
                    // ~ 400-7000 kbps
                    Log.i(javaClass.name, "400 - 7000 kbps")
                    return true
                }

                TelephonyManager.NETWORK_TYPE_IDEN -> {
                    // ~25 kbps
                    Log.i(javaClass.name, "25 kbps")
                }

                TelephonyManager.NETWORK_TYPE_LTE -> {
                    // ~ 10+ Mbps
                    Log.i(javaClass.name, "10+ Mbps")
                    return true
                }
                TelephonyManager.NETWORK_TYPE_HSPAP -> {
                    // ~ 10-20 Mbps
                    Log.i(javaClass.name, "10 - 20 Mbps")
                    return true
                }

                else -> return false

            }
        } else {
            // Network types other than Wi-Fi and mobile, such as Ethernet, count as not fast.
            return false
        }
        return false
    }

    fun checkEmail(email: String): Boolean {
        try {
            // matches() requires the whole string to fit the pattern, not just a part of it.
            return AppConstants.EMAIL_ADDRESS_PATTERN.matcher(email).matches()

        } catch (e: NullPointerException) {
            return false
        }

    }

    fun dialogOK(context: Context, title: String, message: String, btnText: String, isFinish: Boolean) {

        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        // The message goes through Html.fromHtml, so tags in it are rendered, unlike the
        // plain-text messages in the other dialogs.
        builder.setMessage(Html.fromHtml(message))
        // Because the dialog cannot be cancelled, back presses and outside taps are ignored and
        // the button is the only way out.
        builder.setCancelable(false)
        builder.setPositiveButton(btnText
        ) { _, _ ->
            if (isFinish) {
                (context as Activity).finish()
            }

        }

        val dialog = builder.create()
        dialog.show()


    }

    /**
     * The dialog has one button that calls onYes; onNo is never called from here.
     */
    fun dialogOKre(context: Context, title: String, message: String, btnText: String,listener: OnDialogConfirmListener) {

        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton(btnText
        ) { _, _ ->
            listener.onYes()

        }

        val dialog = builder.create()
        dialog.show()


    }

    fun dialogOK2(context: Context, title: String, message: String, btnText: String,noText: String,listener: OnDialogConfirmListener) {

        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton(btnText
        ) { _, _ ->
            listener.onYes()

        }

        // The shown dialog closes on its own when either button is pressed, as AlertDialog buttons
        // do, and onNo is not called.
        builder.setNegativeButton(noText) { _, _ ->

            val dialog = builder.create()
            dialog.dismiss()

        }

        val dialog = builder.create()
        dialog.show()


    }

    fun showAlert(context: Context, title: String, message: String) {
        // This uses the platform's localized OK label and passes false, so the Activity is never
        // finished.
        dialogOK(context, title, message, context.getString(android.R.string.ok), false)
    }

}
