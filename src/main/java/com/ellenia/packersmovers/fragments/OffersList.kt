/*
 * Shows a list of offers or notifications fetched from the server in a RecyclerView, with an
 * empty-state text when nothing comes back. onCreate decides the mode from the arguments.
 * onViewCreated then builds the helpers, styles the host's action bar, wires the adapter and
 * starts the request, in that order. The request callback fills the one list shared with the
 * adapter and toggles which view is visible. The in-flight call and its loader are kept in fields
 * so onDestroyView can cancel and close them.
 */
package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.adapter.OfferAdapter
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.RvListBinding
import com.ellenia.packersmovers.dto.MenuDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.OnItemClickListener
import com.ellenia.packersmovers.utils.Utilities

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OffersList : BaseFragment(), AppConstants {
    var rvListBinding: RvListBinding? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    var offerAdapter: OfferAdapter? = null
    /**
     * True only when the arguments contain the PN_NAME key. It picks both the adapter flag in
     * initView and which response field fills the list.
     */
    var  notificationStatus= false
    /**
     * The same instance is handed to the adapter and is never reassigned, only cleared and
     * refilled.
     */
    var offerList = java.util.ArrayList<MenuDTO.Datum>()
    private var appSession: AppSession? = null
    var utilities: Utilities? = null
    /**
     * Kept so onDestroyView can cancel the request. It is overwritten on each call, so only the
     * latest request is tracked.
     */
    private var pendingCall: Call<MenuDTO>? = null
    private var progressDialog: ProgressDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            val bundle = arguments
            if (bundle!!.containsKey(AppConstants.PN_NAME)) {
                notificationStatus = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rvListBinding = DataBindingUtil.inflate(inflater, R.layout.rv_list, container, false)
        return rvListBinding!!.root
    }

    /**
     * appSession and utilities must be set before callNotificationListApi runs, because it
     * dereferences both with !!.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appSession = AppSession(requireContext())
        utilities = Utilities.getInstance(
            requireContext()
        )
        Utilities.hideKeyboard(view)
        initToolBar()
        initView()
        callNotificationListApi()
    }

    private fun initView() {
        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager!!.orientation = LinearLayoutManager.VERTICAL
        rvListBinding?.rvOrder?.layoutManager = linearLayoutManager
        // Opened from a notification: the adapter gets a non-empty mode flag
        if (notificationStatus) {
            offerAdapter = OfferAdapter(
                requireContext(),
                offerList,
                onItemClickCallback,
                "dgdsg"
            )
        } else {
            offerAdapter = OfferAdapter(
                requireContext(),
                offerList,
                onItemClickCallback,
                ""
            )
        }
        rvListBinding?.rvOrder?.adapter = offerAdapter
    }

    /**
     * Property initializers run at construction, so this is already non-null when initView passes
     * it to the adapter, even though it is declared later.
     */
    var onItemClickCallback: OnItemClickListener.OnItemClickCallback =
        object : OnItemClickListener.OnItemClickCallback {
            override fun onItemClicked(view: View, position: Int) {
                // Items have no click action
            }
        }

    private fun initToolBar() {
        // The hosting context must be a MainActivity with a support action bar, otherwise the cast
        // or the !! throws.
        val actionBar = (requireContext() as MainActivity).supportActionBar
        actionBar!!.show()
        (requireActivity() as MainActivity).createMenuButton(resources.getString(R.string.notifications))
        val colorDrawable = ColorDrawable()
        colorDrawable.color = (resources.getColor(R.color.colorPrimary))
        actionBar.setBackgroundDrawable(colorDrawable)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)
        // The up button shows the menu drawable instead of a back arrow.
        actionBar.setHomeAsUpIndicator(resources.getDrawable(R.drawable.menu))
    }

    fun callNotificationListApi() {
        // With no network, only an OK dialog is shown. No loader or request is created, and the
        // list keeps its current contents.
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(
                requireContext(),
                "",
                requireContext().resources.getString(R.string.network_error),
                requireContext().getString(R.string.ok),
                false
            )
        } else {
            // Shown with no title or message, then its content view is replaced by the custom
            // loader layout over a transparent window.
            val dialog = ProgressDialog.show(requireContext(), null, null)
            dialog.setContentView(R.layout.progress_loader)
            dialog.window!!
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The loader cannot be dismissed by the user. Only onResponse, onFailure or
            // onDestroyView closes it.
            dialog.setCancelable(false)
            progressDialog = dialog
            val params: MutableMap<String, String> = HashMap()
            params[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            // Needs a stored user with data and a userId. Any null in this chain throws before the
            // request is built.
            params[AppConstants.PN_USER_ID] =appSession!!.user!!.data!!.userId!!.toString()
            val call: Call<MenuDTO> = APIClient.getClient().callNotificationListApi(params)
            pendingCall = call
            call.enqueue(object : Callback<MenuDTO> {
                override fun onResponse(call: Call<MenuDTO>, response: Response<MenuDTO>) {
                    // The loader may already have been dismissed by onDestroyView, so it is closed
                    // only if still showing.
                    if (dialog.isShowing) dialog.dismiss()
                    // An unsuccessful HTTP status only closes the loader. The list and its
                    // visibility stay unchanged.
                    if (response.isSuccessful) {
                        try {
                            val userDTO = response.body()
                            // Any result other than exactly "success" shows the empty-state text.
                            // A null body or a null list field throws a NullPointerException,
                            // which the catch below only logs.
                            if (userDTO!!.result == "success") {
                                // Notifications come in data, offers in deliverydata
                                if (notificationStatus) {
                                    // Items are appended to the same list instance the adapter
                                    // holds, so notifyDataSetChanged below is enough to refresh
                                    // it. The list is cleared first, so a repeated call replaces
                                    // what is already there.
                                    offerList.clear()
                                    offerList.addAll(userDTO.data!!)
                                } else {
                                    offerList.clear()
                                    offerList.addAll(userDTO.deliverydata!!)
                                }
                                // For example, a response with 3 items shows the list and
                                // refreshes the adapter. A response with 0 items hides the list
                                // and shows tvNoRecord.
                                if (offerList.size > 0) {
                                    rvListBinding!!.rvOrder.visibility = View.VISIBLE
                                    rvListBinding!!.tvNoRecord.visibility = View.GONE
                                    offerAdapter!!.notifyDataSetChanged()
                                } else {
                                    rvListBinding!!.rvOrder.visibility = View.GONE
                                    rvListBinding!!.tvNoRecord.visibility = View.VISIBLE
                                }
                            } else {
                                rvListBinding!!.rvOrder.visibility = View.GONE
                                rvListBinding!!.tvNoRecord.visibility = View.VISIBLE
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(call: Call<MenuDTO>, t: Throwable) {
                    if (dialog.isShowing) dialog.dismiss()
                    // A call cancelled by onDestroyView still reaches onFailure in Retrofit. This
                    // check keeps it from opening a dialog, as does a fragment that is no longer
                    // attached.
                    if (call.isCanceled || !isAdded) return
                    utilities!!.dialogOK(
                        requireContext(),
                        "",
                        requireContext().resources.getString(R.string.server_error),
                        requireContext().resources.getString(R.string.ok),
                        false
                    )
                }
            })
        }
    }

    override fun onDestroyView() {
        // Cancelling first routes the callback through onFailure's isCanceled early return.
        // Nulling the fields keeps a later view from reusing them.
        pendingCall?.cancel()
        pendingCall = null
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the action bar styling and menu button each time the fragment resumes, not
        // just when its view is first created.
        initToolBar()
    }
}
