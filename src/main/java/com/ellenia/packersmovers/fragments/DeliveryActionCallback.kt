package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog
import androidx.fragment.app.Fragment

import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.dto.OtherDTO
import com.ellenia.packersmovers.utils.OnDialogConfirmListener
import com.ellenia.packersmovers.utils.RefreshCurrentList
import com.ellenia.packersmovers.utils.Utilities
import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback of a delivery action sent from a details screen (accept, decline, cancel,
 * pickup). The details screens set their buttons once, from the status they were opened with, so
 * after a successful action OK leaves the screen instead of refreshing it, and the list under it
 * reloads (RefreshCurrentList).
 */
open class DeliveryActionCallback(
    private val progressDialog: ProgressDialog,
    private val fragment: Fragment
) : Callback<OtherDTO> {
    override fun onResponse(call: Call<OtherDTO>, response: Response<OtherDTO>) {
        // Dismissed on every response; a non-2xx one shows nothing else.
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        if (response.isSuccessful) {
            try {
                // Only "success", in any letter case, shows the message with OK leaving the
                // screen; any other result shows the message and stays.
                if (response.body()!!.result.equals("success", ignoreCase = true)) {
                    Utilities.getInstance(fragment.context!!).dialogOKre(
                        fragment.context!!,
                        "",
                        response.body()!!.message.toString(),
                        fragment.context!!.getString(R.string.ok),
                        object : OnDialogConfirmListener {
                            override fun onYes() {
                                fragment.requireActivity().supportFragmentManager.popBackStack()
                                EventBus.getDefault().post(RefreshCurrentList("update"))
                            }

                            override fun onNo() {
                            }
                        }
                    )
                } else {
                    Utilities.getInstance(fragment.context!!).dialogOK(
                        fragment.context!!,
                        "",
                        response.body()!!.message.toString(),
                        fragment.context!!.getString(R.string.ok),
                        false
                    )
                }
            } catch (e: Exception) {
                // A null body throws above and ends here, leaving no message on screen.
                e.printStackTrace()
            }
        }
    }

    /**
     * Network or conversion failures show the generic server-error text.
     */
    override fun onFailure(call: Call<OtherDTO>, t: Throwable) {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        Utilities.getInstance(fragment.context!!).dialogOK(
            fragment.context!!,
            "",
            fragment.context!!.resources.getString(R.string.server_error),
            fragment.context!!.resources.getString(R.string.ok),
            false
        )
    }
}
