/*
 * A help-request form that collects a name, email, phone number and message and posts them to the
 * server. The view is inflated through data binding; the back icon and submit button are wired,
 * and the host activity's action bar is styled on creation and again on resume. Submit copies the
 * inputs into fields, isValid checks them and stops at the first problem, and callNeedHelpAPI
 * sends them with the app token and the stored user id. A loader covers the request, and the
 * server's reply is shown in a dialog; a success reply leads on to Home.
 */
package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.NeedHelpBinding
import com.ellenia.packersmovers.dto.OtherDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.OnDialogConfirmListener
import com.ellenia.packersmovers.utils.Utilities
import androidx.databinding.DataBindingUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NeedHelp : BaseFragment(), View.OnClickListener {
    private lateinit var appSession: AppSession
    private var needHelpBinding: NeedHelpBinding? = null
    lateinit var utilities: Utilities
    /**
     * contact, name, message and email are filled by onClick before isValid and callNeedHelpAPI
     * read them, so those two rely on that order.
     */
    private var contact = ""
    private var name = ""
    private var message = ""
    private var countryCode = ""
    private var phoneCode = ""

    private var email = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is nullable, but later code uses !!, so every method assumes the view exists
        // between onCreateView and the view being destroyed.
        needHelpBinding =
            DataBindingUtil.inflate(inflater, R.layout.need_help, container, false)
        return needHelpBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // appSession is lateinit and is read by callNeedHelpAPI for the user id, so it must be set
        // here before any submit.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())
        initView()
        initToolBar()
    }


    private fun initView() {
        needHelpBinding!!.ivBack.setOnClickListener(this)
        needHelpBinding!!.btnSubmit.setOnClickListener(this)
    }

    private fun initToolBar() {
        // The casts require the host to be MainActivity; any other host throws a
        // ClassCastException here.
        val actionBar = (context as MainActivity).supportActionBar
        actionBar!!.show()

        (activity as MainActivity).createMenuButton(resources.getString(R.string.help))
        val colorDrawable = ColorDrawable()
        colorDrawable.color = resources.getColor(R.color.colorPrimary)
        actionBar.setBackgroundDrawable(colorDrawable)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)
        // The up indicator is swapped for the menu drawable, so the home button shows a menu icon
        // rather than a back arrow.
        actionBar.setHomeAsUpIndicator(resources.getDrawable(R.drawable.menu))
    }


    override fun onResume() {
        super.onResume()
        val actionBar = (requireContext() as MainActivity).supportActionBar
        actionBar!!.show()

        // Running the toolbar setup again on resume restyles the shared action bar when the user
        // comes back to this screen.
        initToolBar()
    }


    override fun onClick(view: View) {
        when (view.id) {
            // The back icon opens the navigation drawer instead of popping the back stack.
            R.id.iv_back -> (requireContext() as MainActivity).openMenuDrawer()
            R.id.btn_submit -> {

                // trim { it <= ' ' } strips leading and trailing spaces and control characters.
                // The name is stored untrimmed and only trimmed for the check, so " Ann " passes
                // and is sent with its spaces.
                message = needHelpBinding!!.etMessage.text!!.toString().trim { it <= ' ' }
                name = needHelpBinding!!.etFirstName.text!!.toString()
                contact = needHelpBinding!!.etPhone.text!!.toString().trim { it <= ' ' }
                email = needHelpBinding!!.etEmail.text!!.toString().trim { it <= ' ' }

                // The request is sent only when every check passes, so a failed check sends
                // nothing.
                if (isValid()) {
                    callNeedHelpAPI()
                }


            }
        }
    }

    /**
     * Checks run in the order name, email, phone, message, and the first failure shows a dialog,
     * focuses that field and returns false. For example, name "Ann" with an empty email reports
     * the email and never reaches the phone.
     */
    fun isValid(): Boolean {

        if (name.trim { it <= ' ' }.isEmpty()) {
            utilities.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_name),
                getString(R.string.ok),
                false
            )
            needHelpBinding!!.etFirstName.requestFocus()
            return false
        }

        if (email.trim { it <= ' ' }.isEmpty()) {
            utilities.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_email),
                getString(R.string.ok),
                false
            )
            needHelpBinding!!.etEmail.requestFocus()
            return false
        } else if (!utilities.checkEmail(email)) {
            utilities.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_valid_email),
                getString(R.string.ok),
                false
            )
            needHelpBinding!!.etEmail.requestFocus()
            return false
        }

        // The phone number is only checked for being non-empty; its format is not checked.
        if (contact.trim { it <= ' ' }.isEmpty()) {
            utilities.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_mobile_number),
                getString(R.string.ok),
                false
            )
            needHelpBinding!!.etPhone.requestFocus()
            return false
        }


        if (message.trim { it <= ' ' }.isEmpty()) {
            utilities.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_message),
                getString(R.string.ok),
                false
            )
            needHelpBinding!!.etMessage.requestFocus()
            return false
        }
        return true
    }


    private fun callNeedHelpAPI() {
        // With no network, only a dialog is shown; no loader is created and no request is made.
        if (!utilities.isNetworkAvailable) {
            utilities.dialogOK(
                requireContext(),
                "",
                context!!.resources.getString(R.string.network_error),
                getContext()!!.getString(R.string.ok),
                false
            )
        } else {

            val dialog: ProgressDialog
            // The default title and message are replaced by a custom loader layout on a
            // transparent window. Making it non-cancelable keeps it on screen until a callback
            // dismisses it.
            dialog = ProgressDialog.show(context, null, null)
            dialog.setContentView(R.layout.progress_loader)
            val window: Window? = dialog.getWindow()
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)


            val params: MutableMap<String, String> = HashMap()
            params[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            params[AppConstants.PN_NAME] = name
            params[AppConstants.PN_PHONE] = contact
            params[AppConstants.PN_EMAIL] = email
            params[AppConstants.PN_MESSAGE] = message
            // A user must be stored in the session; if getUser() or its data is null, the !!
            // throws before the request is sent.
            params[AppConstants.PN_USER_ID] = appSession.getUser()!!.data!!.userId.toString()



            val call: Call<OtherDTO> = APIClient.getClient().callNeedHelpApi(params)
            // enqueue returns at once, and one of the two callbacks later closes the loader.
            call.enqueue(object : Callback<OtherDTO?> {
                override fun onResponse(
                    call: Call<OtherDTO?>,
                    response: Response<OtherDTO?>
                ) {
                    // The isShowing guard skips dismiss when the dialog has already been closed.
                    if (dialog.isShowing()) {
                        dialog.dismiss()
                    }
                    // For a non-2xx response the loader is closed but no message is shown.
                    if (response.isSuccessful) {
                        try {
                            // The match ignores case, so "Success" or "SUCCESS" count as success.
                            if (response.body()!!.result.equals("success", ignoreCase = true)) {


                                // The user sees the server's message, and confirming it swaps in
                                // Home through replaceFragmentWithoutBack with the tag "MapHome".
                                utilities.dialogOKre(
                                    context!!,
                                    "",
                                    response.body()!!.message.toString(),
                                    getContext()!!.getString(R.string.ok), object : OnDialogConfirmListener {
                                        override fun onYes() {
                                            replaceFragmentWithoutBack(
                                                R.id.container_main,
                                                Home(),
                                                "MapHome"
                                            )
                                        }

                                        // Declining leaves the user on this screen.
                                        override fun onNo() {

                                        }
                                    }
                                )
                            } else {

                                utilities.dialogOK(
                                    requireContext(),
                                    "",
                                    response.body()!!.message.toString(),
                                    getContext()!!.getString(R.string.ok),
                                    false
                                )

                            }
                        } catch (e: Exception)
                        {
                            // Any exception here, such as a null body hitting !!, is only printed,
                            // and the user sees no dialog.
                            e.printStackTrace()
                        }
                    }
                }

                // Transport or parsing failures reach onFailure, which closes the loader and shows
                // the generic server error.
                override fun onFailure(call: Call<OtherDTO?>, t: Throwable) {
                    if (dialog.isShowing()) {
                        dialog.dismiss()
                    }
                    utilities.dialogOK(
                        requireContext(),
                        "",
                        context!!.resources.getString(R.string.server_error),
                        context!!.resources.getString(R.string.ok),
                        false
                    )

                }
            })
        }
    }


}
