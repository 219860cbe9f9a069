/*
 * Fragment that shows the driver's total earnings. Once its view exists it styles MainActivity's
 * action bar and requests the total from the server, sending the app token and the session user's
 * id. The request runs asynchronously, and EarningCallback, which holds this fragment, writes the
 * returned figure into earningBinding and reports errors through utilities, so both fields must
 * stay reachable from it. Without a network connection only an error dialog appears and no request
 * is made.
 */
package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.EarningBinding
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.Utilities

class Earning:BaseFragment(),AppConstants {
    lateinit var earningBinding: EarningBinding
    private lateinit var appSession: AppSession
    lateinit var utilities: Utilities

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        earningBinding = DataBindingUtil.inflate(inflater, R.layout.earning, container, false)
        return earningBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // appSession and utilities are set here, before initView, because callEarningApi reads
        // both.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(context!!)
        Utilities.hideKeyboard(view)
        initToolBar()
        initView()
    }

    private fun initView() {
        callEarningApi()
    }

    private fun callEarningApi() {
        if (!utilities.isNetworkAvailable()) {
            utilities!!.dialogOK(
                requireContext(), "", context!!.resources.getString(R.string.network_error), context!!.getString(
                    R.string.ok
                ), false)
        } else {
            // The loader cannot be cancelled by the user; it is dismissed only by EarningCallback
            // when the request ends or fails.
            val progressDialog = ProgressDialog.show(context, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            progressDialog.setCancelable(false)

            val commonParams: MutableMap<String, String> = HashMap()
            commonParams[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            // Throws if no user or user data is stored in the session, since both are forced with
            // !!.
            commonParams[AppConstants.PN_DRIVER_ID] = appSession.user!!.data!!.userId.toString()


            // enqueue returns at once; the result arrives later on EarningCallback.
            val client = APIClient.getClient()
            client.callTotalEarningApi(commonParams)
                .enqueue(EarningCallback(progressDialog, this))
        }
    }

    private fun initToolBar() {
        // Both casts require a MainActivity host; any other host throws a ClassCastException.
        val ab = (context as MainActivity).supportActionBar
        ab!!.show()
        (activity as MainActivity).createMenuButton(resources.getString(R.string.menu_settings))
        val colorDrawable: Drawable = ColorDrawable()
        (colorDrawable as ColorDrawable).color = resources.getColor(R.color.colorPrimary)
        ab.setBackgroundDrawable(colorDrawable)
        ab.setDisplayHomeAsUpEnabled(true)
        ab.setDisplayShowTitleEnabled(false)
        // The home-as-up slot shows the menu icon rather than a back arrow.
        ab.setHomeAsUpIndicator(resources.getDrawable(R.drawable.menu))
    }

}
