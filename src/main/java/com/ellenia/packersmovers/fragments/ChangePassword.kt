/*
 * A fragment that runs two flows from one layout: a forgot-password request that takes an email,
 * and a change-password request that takes the old, new and confirm passwords. The mode is picked
 * in onCreate from the argument bundle and stored in forgotStatus, which initView, onClick and
 * callForgotApi all read. On submit, the field text is copied into the string fields, checked by
 * isValidEmail or isValid, and sent by callForgotApi, which builds a form map and picks the
 * endpoint. The back icon and the success dialog both pop the fragment through the host activity,
 * which is cast to SplashActivity in forgot mode and to MainActivity otherwise.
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
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.activities.SplashActivity
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.ChangePasswordBinding
import com.ellenia.packersmovers.dto.LoginDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.OnDialogConfirmListener
import com.ellenia.packersmovers.utils.Utilities
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePassword : BaseFragment(), AppConstants, View.OnClickListener {


    private var changePasswordBinding: ChangePasswordBinding? = null
    /**
     * False means change-password mode. It becomes true only in onCreate, before the view exists,
     * so initView sees the final value.
     */
    var forgotStatus: Boolean = false

    private var appSession: AppSession? = null
    /**
     * These copies are filled from the edit texts only when submit is pressed. The validators and
     * the request map read these copies, not the views.
     */
    private var email = ""
    private var oldPassword = ""
    private var password = ""
    private var confirmPassword = ""

    var utilities: Utilities? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the presence of the "forgot" key matters. The value stored under it is never read.
        if (arguments != null) {
            if ((arguments!!).containsKey("forgot")) {
                forgotStatus = true
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding is inflated with attachToRoot false and kept for the fragment's life. Every
        // later !! on it depends on this call having run first.
        changePasswordBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.change_password,
            container,
            false
        )

        return changePasswordBinding!!.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // appSession and utilities are created here, so click handling and the API call must not
        // run before onViewCreated.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())

        initView()

    }

    private fun initView() {
        changePasswordBinding!!.ivBack.setOnClickListener(this)
        changePasswordBinding!!.btnSubmit.setOnClickListener(this)

        // Forgot mode retitles the screen, moves the guideline to 25% of the layout and leaves
        // only the email row visible. The other mode hides MainActivity's action bar, and the cast
        // throws if the host is another activity.
        if (forgotStatus) {
            changePasswordBinding!!.tvWelcome.text = getString(R.string.forgot_password)
            changePasswordBinding!!.guideline7.setGuidelinePercent(0.25f)
            changePasswordBinding!!.llEmail.visibility = View.VISIBLE
            changePasswordBinding!!.llOldPass.visibility = View.GONE
            changePasswordBinding!!.llNewPass.visibility = View.GONE
            changePasswordBinding!!.llConfPass.visibility = View.GONE

        } else {
            (requireContext() as MainActivity).getSupportActionBar()!!.hide()
        }


    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_submit -> {
                // The keyboard is hidden before any validation dialog can appear over it.
                Utilities.hideKeyboard(changePasswordBinding!!.btnSubmit)
                if (forgotStatus) {
                    email = changePasswordBinding!!.etEmail.text.toString()
                    if (isValidEmail()) {
                        callForgotApi()
                    }
                } else {
                    oldPassword = changePasswordBinding!!.etOldPassword.text.toString()
                    password = changePasswordBinding!!.etPassword.text.toString()
                    confirmPassword = changePasswordBinding!!.etConfirmPassword.text.toString()

                    if (isValid()) {
                        // Both branches call the same method, which branches on forgotStatus again
                        // to choose the endpoint.
                        callForgotApi()
                    }
                }

            }

            R.id.iv_back -> {
                if (forgotStatus) {
                    (requireContext() as SplashActivity).popFragment()
                } else {
                    (requireContext() as MainActivity).popFragment()
                }
            }
        }
    }

    fun isValidEmail(): Boolean {
        // The trim lambda strips leading and trailing characters with codes at or below a space,
        // so "   " counts as empty. Only this emptiness test uses the trimmed value; checkEmail
        // receives the raw string.
        if (email.trim { it <= ' ' }.length == 0) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_email),
                getString(R.string.ok),
                false
            )

            changePasswordBinding!!.etEmail.requestFocus()
            return false

        } else if (!utilities!!.checkEmail(email)) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_valid_email),
                getString(R.string.ok),
                false
            )

            changePasswordBinding!!.etEmail.requestFocus()
            return false

        } else {

            return true

        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, which shows one dialog and
     * focuses the offending field. The order is old password, then new, then confirm, then the
     * match check.
     */
    fun isValid(): Boolean {

        if (oldPassword.trim { it <= ' ' }.length == 0) {

            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_password),
                getString(R.string.ok),
                false
            )

            changePasswordBinding!!.etOldPassword.requestFocus()
            return false

        } else if (oldPassword.length < 6 || oldPassword.length > 20) {

            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_valid_password),
                getString(R.string.ok),
                false
            )

            changePasswordBinding!!.etOldPassword.requestFocus()
            return false

        } else if (password.trim { it <= ' ' }.length == 0) {

            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_new_password),
                getString(R.string.ok),
                false
            )

            changePasswordBinding!!.etPassword.requestFocus()
            return false

        } else if (password.length < 6 || password.length > 20) {

            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_valid_new_password),
                getString(R.string.ok),
                false
            )

            changePasswordBinding!!.etPassword.requestFocus()
            return false

        } else if (confirmPassword.trim { it <= ' ' }.length == 0) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_confirm_password),
                getString(R.string.ok),
                false
            )

            changePasswordBinding!!.etConfirmPassword.requestFocus()
            return false

        } else if (confirmPassword.length < 6 || confirmPassword.length > 20) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_valid_confirm_password),
                getString(R.string.ok),
                false
            )

            changePasswordBinding!!.etConfirmPassword.requestFocus()
            return false

        } else if (password != confirmPassword) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.your_confirm_pass_doesnot),
                getString(R.string.ok),
                false
            )

            changePasswordBinding!!.etConfirmPassword.requestFocus()
            return false

        } else {
            return true
        }


    }

    private fun callForgotApi() {

        // With no network, only a dialog is shown. No loader is created and no request is sent.
        if (!utilities!!.isNetworkAvailable()) {

            utilities!!.dialogOK(
                requireContext(),
                "",
                context!!.resources.getString(R.string.network_error),
                context!!.getString(R.string.ok),
                false
            )

        } else {
            // The loader uses a custom layout on a transparent window and cannot be cancelled, so
            // it blocks the screen until one of the callbacks dismisses it.
            val dialog = ProgressDialog.show(context, null, null)
            dialog.setContentView(R.layout.progress_loader)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)

            val hashMap = HashMap<String, String>()
            // The app token goes into every request in both modes; the remaining keys depend on
            // the mode.
            hashMap[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN


            val call: Call<LoginDTO>
            val client = APIClient.getClient()
            if (forgotStatus) {
                hashMap[AppConstants.PN_EMAIL] = email
                // A userType equal to HELPER sends "1" and any other value sends "2". A null
                // userType throws here, after the loader is already showing.
                if (appSession!!.userType!!.equals(AppConstants.HELPER)) {
                    hashMap[AppConstants.PN_USER_TYPE] = "1"
                } else {
                    hashMap[AppConstants.PN_USER_TYPE] = "2"
                }
                call = client.callForgotPasswordApi(hashMap)
            } else {
                // Change mode sends the stored session user's id with the new and old passwords.
                // The confirm password is only checked locally and never sent.
                hashMap["userid"] = appSession!!.user!!.data!!.userId.toString()
                hashMap[AppConstants.PN_NEW_PASSWORD] = password
                hashMap[AppConstants.PN_OLD_PASSWORD] = oldPassword

                call = client.callChangePasswordApi(hashMap)
            }

            // enqueue returns at once, and the response arrives later through these callbacks.
            // Because they call requireContext, they throw if the fragment has been detached by
            // then.
            call.enqueue(object : Callback<LoginDTO> {
                override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                    // Both callbacks dismiss the loader before showing anything else, so the
                    // result dialog is never hidden behind it.
                    if (dialog.isShowing) dialog.dismiss()

                    utilities!!.dialogOK(
                        requireContext(),
                        "",
                        context!!.resources.getString(R.string.server_error),
                        context!!.resources.getString(R.string.ok),
                        false
                    )
                }

                override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {
                    if (dialog.isShowing) dialog.dismiss()

                    // A non-2xx response only dismisses the loader; no message is shown for it.
                    if (response.isSuccessful) {
                        try {
                            // The result is compared ignoring case, so "SUCCESS" and "Success"
                            // both count as success. Any other result shows the server's message
                            // in a plain OK dialog.
                            if (response.body()!!.result.equals("success", true)) {
                                if (forgotStatus) {
                                    // In forgot mode, pressing OK pops back through SplashActivity
                                    // to the screen that opened this fragment.
                                    utilities!!.dialogOKre(
                                        requireContext(),
                                        "",
                                        response.body()!!.message.toString(),
                                        context!!.getString(R.string.ok),
                                        object : OnDialogConfirmListener {
                                            override fun onYes() {

                                                (requireContext() as SplashActivity).popFragment()

                                            }

                                            // onNo is left empty, so only the positive answer
                                            // leaves the screen.
                                            override fun onNo() {

                                            }
                                        })
                                } else {
                                    // In change mode, pressing OK pops the fragment through
                                    // MainActivity.
                                    utilities!!.dialogOKre(
                                        requireContext(),
                                        "",
                                        response.body()!!.message.toString(),
                                        context!!.getString(R.string.ok),
                                        object : OnDialogConfirmListener {
                                            override fun onYes() {
                                                (requireContext() as MainActivity).popFragment()
                                            }

                                            override fun onNo() {

                                            }
                                        })

                                }

                            } else {
                                utilities!!.dialogOK(
                                    requireContext(),
                                    "",
                                    response.body()!!.message.toString(),
                                    context!!.getString(R.string.ok),
                                    false
                                )
                            }
                        } catch (e: Exception) {
                            // Any exception while reading the body, such as a null body hitting
                            // !!, is printed and ends the handling, so the user sees no dialog.
                            e.printStackTrace()
                        }

                    }
                }

            })
        }
    }
}
