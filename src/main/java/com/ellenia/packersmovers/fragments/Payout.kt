/*
 * Shows a driver's name and total earnings, and lets the driver request a payout of an amount
 * typed into a field. When the view is created, the fragment reads the session, sets up the
 * toolbar, wires the payout button, then fetches the profile to fill in the name and earnings.
 * Pressing the button copies the field text into `amount`, checks that it is not blank, and posts
 * it with the app token and the session user's id. Each network call shows a non-cancelable
 * progress dialog that both Retrofit callbacks dismiss. `callPayoutHistory` fills a list with past
 * payouts, or shows a message when there are none.
 */
package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.adapter.PayoutAdapter
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.PayoutBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.dto.LoginDTO
import com.ellenia.packersmovers.dto.OtherDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.OnDialogConfirmListener
import com.ellenia.packersmovers.utils.Utilities
import java.util.ArrayList
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.ellenia.packersmovers.utils.AppConstants.Companion.APP_TOKEN
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_APP_TOKEN
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_DRIVER_ID
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_USER_ID

class Payout : BaseFragment(), AppConstants, View.OnClickListener {
    private lateinit var payoutBinding: PayoutBinding
    private lateinit var utilities: Utilities
    /**
     * Replaced wholesale by the server's list on each successful history response, so it is never
     * appended to.
     */
    private lateinit var bookDTOList: ArrayList<BookDTO.Datum>
    private var linearLayoutManager: LinearLayoutManager? = null
    private lateinit var appSession: AppSession
    private lateinit var payoutAdapter: PayoutAdapter
    /**
     * Set in onClick before `isValid` and `callPayout` read it with `!!`. It starts as "" and is
     * only assigned from `toString()`, so it is not null by the time they run.
     */
    private var amount: String? = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        payoutBinding = DataBindingUtil.inflate(inflater, R.layout.payout, container, false)
        return payoutBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Session and utilities must be set here, before `callProfileDetail` and the button
        // handlers dereference them.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(context!!)
        Utilities.hideKeyboard(view)
        initToolBar()
        initView()
        // The profile is refetched every time the view is recreated, so the name and earnings
        // reflect the server, not a cached value.
        callProfileDetail()
    }

    private fun initView() {
        bookDTOList = ArrayList()
        payoutBinding.btnPayout.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Only the payout button registers this listener, so `v` is expected to be non-null here.
        when (v!!.id) {

            R.id.btn_payout->{
                // Captured once so validation and the request both see the same text.
                amount=payoutBinding.etAmount.text.toString()
                if(isValid()){
                    callPayout()
                }
            }
        }
    }

    /**
     * Posts the driver id. On success it writes the server's `totalEarn` into `tvAmount` as-is,
     * without the price symbol that `callProfileDetail` adds.
     */
    private fun callPayoutHistory() {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(
                requireContext(),
                "",
                context!!.resources.getString(R.string.network_error),
                context!!.getString(R.string.ok),
                false
            )
        } else {
            // Null title and message, then a custom loader layout on a transparent window. Because
            // it is non-cancelable, the screen stays blocked until a callback dismisses it.
            val progress = ProgressDialog.show(context, null, null)
            progress.setContentView(R.layout.progress_loader)
            progress.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progress.setCancelable(false)
            val params = HashMap<String, String>()
            params[PN_APP_TOKEN] = APP_TOKEN
            // Throws if the session has no user or no user data, before any request is sent.
            params[PN_DRIVER_ID] = appSession.user!!.data!!.userId.toString()
            val call = APIClient.getClient().callPayoutHistoryApi(params)
            call.enqueue(object : Callback<BookDTO> {
                override fun onResponse(call: Call<BookDTO>, response: Response<BookDTO>) {
                    if (progress.isShowing) {
                        progress.dismiss()
                    }
                    // A non-2xx response only dismisses the loader; no message is shown and the
                    // views stay as they were.
                    if (response.isSuccessful) {
                        try {
                            // The result string is matched case-insensitively, so "Success" or
                            // "SUCCESS" also take this branch.
                            if (response.body()!!.result.equals("success", ignoreCase = true)) {
                                payoutBinding.tvAmount.text=response.body()!!.totalEarn
                                bookDTOList = response.body()!!.data!!
                                // A successful but empty list hides the recycler and shows the
                                // server's message in its place.
                                if (bookDTOList.size > 0) {
                                    payoutBinding.rvPaymentHistory.visibility = View.VISIBLE
                                    payoutBinding.tvNoRecord.visibility = View.GONE
                                    // A fresh adapter is built for every response instead of
                                    // updating an existing one.
                                    payoutAdapter = PayoutAdapter(requireContext(), bookDTOList)
                                    payoutBinding?.rvPaymentHistory?.adapter = payoutAdapter
                                } else {
                                    payoutBinding.rvPaymentHistory.visibility = View.GONE
                                    payoutBinding.tvNoRecord.visibility = View.VISIBLE
                                    payoutBinding.tvNoRecord.text = response.body()!!.message.toString()
                                }
                            } else {
                                payoutBinding.rvPaymentHistory.visibility = View.GONE
                                payoutBinding.tvNoRecord.visibility = View.VISIBLE
                                payoutBinding.tvNoRecord.text = response.body()!!.message.toString()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Connection or parsing failures all map to the same generic server-error dialog.
                override fun onFailure(call: Call<BookDTO>, t: Throwable) {
                    if (progress.isShowing) {
                        progress.dismiss()
                    }
                    utilities.dialogOK(requireContext(), "",
                        context!!.resources.getString(R.string.server_error), context!!.resources.getString(R.string.ok), false)
                }
            })
        }
    }

    private fun callPayout() {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(
                requireContext(),
                "",
                context!!.resources.getString(R.string.network_error),
                context!!.getString(R.string.ok),
                false
            )
        } else {
            val progress = ProgressDialog.show(context, null, null)
            progress.setContentView(R.layout.progress_loader)
            progress.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progress.setCancelable(false)
            val params = HashMap<String, String>()
            params[PN_APP_TOKEN] = APP_TOKEN
            params[PN_DRIVER_ID] = appSession.user!!.data!!.userId.toString()
            // Sent exactly as typed. The trim in `isValid` is only used for the check, so "  50 "
            // goes out with its spaces, and non-numeric text is not rejected here.
            params["amount"]=amount!!
            val call = APIClient.getClient().callPayoutApi(params)
            call.enqueue(object : Callback<OtherDTO> {
                override fun onResponse(call: Call<OtherDTO>, response: Response<OtherDTO>) {
                    if (progress.isShowing) {
                        progress.dismiss()
                    }
                    if (response.isSuccessful) {
                        try {
                            if (response.body()!!.result.equals("success", ignoreCase = true)) {
                                    // On success the server's message is shown. Confirming it
                                    // starts a new MainActivity and finishes the current host
                                    // activity, which leaves this screen.
                                    utilities.dialogOKre(context!!, "", response.body()!!.message.toString(),
                                        context!!.getString(R.string.ok), object : OnDialogConfirmListener {
                                            override fun onYes() {
                                                startActivity(Intent(context, MainActivity::class.java))
                                                activity!!.finish()
                                            }
                                            // Declining the dialog does nothing and keeps the user
                                            // on this screen.
                                            override fun onNo() {

                                            }
                                        })

                            } else {
                                // A non-success result shows the server's own message in a plain
                                // OK dialog.
                                utilities.dialogOK(requireContext(), "",
                                    response.body()!!.message.toString(), context!!.getString(R.string.ok), false)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(call: Call<OtherDTO>, t: Throwable) {
                    if (progress.isShowing) {
                        progress.dismiss()
                    }
                    utilities.dialogOK(requireContext(), "",
                        context!!.resources.getString(R.string.server_error), context!!.resources.getString(R.string.ok), false)
                }
            })
        }
    }

    private fun callProfileDetail() {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(requireContext(), "", context!!.resources.getString(R.string.network_error), context!!.getString(R.string.ok), false)
        } else {
            val progress = ProgressDialog.show(context, null, null)
            progress.setContentView(R.layout.progress_loader)
            progress.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progress.setCancelable(false)
            val params = HashMap<String, String>()
            params[PN_APP_TOKEN] = APP_TOKEN
            // The profile call sends the same session id under the user-id key that the payout
            // calls send under the driver-id key.
            params[PN_USER_ID] = appSession.user!!.data!!.userId.toString()
            // Logs the request parameters with the app token filtered out.
            Log.e("check_map_0", "vgbhn ${params.filterKeys { it != PN_APP_TOKEN }}")
            val call = APIClient.getClient().callProfileDetail(params)
            call.enqueue(object : Callback<LoginDTO> {
                override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {
                    if (progress != null && progress.isShowing) {
                        progress.dismiss()
                    }
                    if (response.isSuccessful) {
                        try {
                            if (response.body()!!.result.equals("success", ignoreCase = true)) {
                                // First and last name are joined with no separator, so "Ann" and
                                // "Lee" display as "AnnLee".
                                payoutBinding.tvUserName.text = response.body()!!.data!!.firstname+response.body()!!.data!!.lastname
                                // The price symbol is prefixed to the earnings, e.g. a symbol of
                                // "$" with earnings "120" shows "$120".
                                payoutBinding.tvAmount.text = getString(R.string.price_symbol)+response.body()!!.data!!.driverTotalEarn
                            } else {
                                // A non-success profile result shows the server message but leaves
                                // the name and amount fields untouched.
                                utilities.dialogOK(requireContext(), "", response.body()!!.message.toString(), context!!.getString(R.string.ok), false)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                    if (progress != null && progress.isShowing) {
                        progress.dismiss()
                    }
                    utilities.dialogOK(requireContext(), "", context!!.resources.getString(R.string.server_error), context!!.resources.getString(R.string.ok), false)
                }
            })
        }
    }

    private fun initToolBar() {
        // Assumes the host is MainActivity; any other host makes this cast throw.
        val actionBar: ActionBar = (context as MainActivity).supportActionBar!!
        actionBar.show()
        (activity as MainActivity).createMenuButton(resources.getString(R.string.payout))
        val colorDrawablePrimary = ColorDrawable()
        // `getColor(int)` without a theme is used to paint the bar in the primary colour.
        colorDrawablePrimary.color = resources.getColor(R.color.colorPrimary)
        actionBar.setBackgroundDrawable(colorDrawablePrimary)
        actionBar.setDisplayHomeAsUpEnabled(true)
        // The built-in title is hidden, so the title set through `createMenuButton` is the only
        // one shown.
        actionBar.setDisplayShowTitleEnabled(false)
        // The up indicator is replaced with the menu icon, so the home button looks like a drawer
        // toggle.
        actionBar.setHomeAsUpIndicator(resources.getDrawable(R.drawable.menu))
    }

    /**
     * Rejects input only when, after trimming every character at or below a space (spaces, tabs,
     * control characters), nothing is left. For example, "   " fails and "0" passes.
     */
    fun isValid(): Boolean {
        val str: String = amount!!
        if (str.trim { it <= ' ' }.isEmpty()) {
            utilities.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_amount),
                getString(R.string.ok),
                false
            )
            // Returns focus to the amount field so the user can correct it straight after
            // dismissing the dialog.
            payoutBinding.etAmount.requestFocus()
            return false
        }
        return true
    }
}
