/*
 * Shows the settings screen, where two switches turn email and notification preferences on or off
 * and a link opens the password change screen. onResume first clears valueSetCount, then setValues
 * copies the saved preferences onto the switches, then sets the counter to 1, so only changes the
 * user makes reach callSettingsApi. Each accepted change sends a preference request, and on
 * success it writes the new value into the cached AppSession user. On a refusal, an HTTP error, a
 * failure or no network, revertSwitch flips the switch back and a dialog explains why.
 */
package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.SettingsBinding
import com.ellenia.packersmovers.dto.LoginDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.Utilities
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap
import com.ellenia.packersmovers.utils.AppConstants.Companion.APP_TOKEN
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_APP_TOKEN
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_TYPE
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_USER_ID
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_VALUE

class Settings : BaseFragment(), AppConstants {

    /**
     * Assigned in onCreateView, and every later method reads its views through it.
     */
    private lateinit var settingsBinding: SettingsBinding
    // Switch listeners ignore changes until the saved values have been applied
    private var valueSetCount: Int = 0

    lateinit var utilities: Utilities
    lateinit var appSession: AppSession

    /**
     * Inflates through data binding with attachToRoot false, because the fragment manager attaches
     * the returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        settingsBinding = DataBindingUtil.inflate(inflater, R.layout.settings, container, false)
        return settingsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Session and utilities are created before initToolBar and initView, because the listeners
        // and toolbar code read them.
        appSession = AppSession(requireContext())
        utilities = Utilities.getInstance(requireContext())
        Utilities.hideKeyboard(view)
        initToolBar()
        initView()
    }

    private fun initView() {
        // Adds ChangePassword into container_main under the tag "ChangePassword", without removing
        // this fragment.
        settingsBinding.tvChangePassword.setOnClickListener {
            addFragmentWithoutRemove(R.id.container_main, ChangePassword(), "ChangePassword")
        }

        // The "emailcheck" preference is sent as "1" when the switch is on and "0" when it is off.
        settingsBinding.switchEmail.setOnCheckedChangeListener { buttonView, isChecked ->
            if (valueSetCount != 0) {
                if (isChecked) {
                    callSettingsApi("emailcheck", "1")
                } else {
                    callSettingsApi("emailcheck", "0")
                }
            }
        }

        // Same scheme as the email switch, under the type "notification".
        settingsBinding.switchNotification.setOnCheckedChangeListener { buttonView, isChecked ->
            if (valueSetCount != 0) {
                if (isChecked) {
                    callSettingsApi("notification", "1")
                } else {
                    callSettingsApi("notification", "0")
                }
            }
        }
    }

    private fun callSettingsApi(type: String, value: String) {
        if (utilities.isNetworkAvailable()) {
            // The dialog cannot be cancelled, which blocks further input until a response or
            // failure dismisses it.
            val progressBar = ProgressDialog.show(context, null, null)
            progressBar.setContentView(R.layout.progress_loader)
            progressBar.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            progressBar.setCancelable(false)

            // Request body: app token, the logged-in user's id, the new value ("1"/"0") and the
            // preference type.
            val map: MutableMap<String, String> = HashMap()
            map[PN_APP_TOKEN] = APP_TOKEN
            // The double !! throws if the session holds no user or user data.
            map[PN_USER_ID] = appSession.user!!.data!!.userId.toString()
            map[PN_VALUE] = value
            map[PN_TYPE] = type

            val call = APIClient.getClient().callPreferenceApi(map)
            call.enqueue(object : Callback<LoginDTO> {
                override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {
                    // Every response path dismisses the loader first.
                    if (progressBar.isShowing) {
                        progressBar.dismiss()
                    }
                    if (response.isSuccessful) {
                        try {
                            // The result is compared ignoring case, so "SUCCESS" also counts as
                            // accepted.
                            if (response.body()!!.result.equals("success", ignoreCase = true)) {
                                // Storing the changed user back in the session lets setValues show
                                // the new value on the next resume.
                                val user = appSession.user
                                if (type == "emailcheck") user!!.data!!.emailcheck = value
                                else if (type == "notification") user!!.data!!.notification = value
                                appSession.user = user
                            } else {
                                // The server refused the change, so the switch goes back to its
                                // previous position before the server's message is shown.
                                revertSwitch(type, value)
                                utilities.dialogOK(requireContext(), "", response.body()!!.message.toString(), getString(R.string.ok), false)
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // requireContext and resources throw once the fragment is detached, so a
                        // late response is dropped.
                        if (!isAdded) return
                        revertSwitch(type, value)
                        utilities.dialogOK(requireContext(), "", resources.getString(R.string.server_error), resources.getString(R.string.ok), false)
                    }
                }

                override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                    if (progressBar.isShowing) {
                        progressBar.dismiss()
                    }
                    if (!isAdded) return
                    revertSwitch(type, value)
                    utilities.dialogOK(requireContext(), "", resources.getString(R.string.server_error), resources.getString(R.string.ok), false)
                }
            })
        } else {
            // With no connection no request is sent, and the switch is reverted at once.
            revertSwitch(type, value)
            utilities.dialogOK(requireContext(), "", resources.getString(R.string.network_error), getString(R.string.ok), false)
        }
    }

    /**
     * Zeroing the counter while setting isChecked keeps the listener from sending this
     * programmatic change. Example: the user turns email on (value "1") and the call fails, so the
     * switch is set to "1" != "1", which is false.
     */
    private fun revertSwitch(type: String, value: String) {
        val count = valueSetCount
        valueSetCount = 0
        if (type == "emailcheck") settingsBinding.switchEmail.isChecked = value != "1"
        else if (type == "notification") settingsBinding.switchNotification.isChecked = value != "1"
        valueSetCount = count
    }

    /**
     * Shows the action bar in the primary colour with the menu icon as home-up and no title. It is
     * called from onViewCreated and again on every resume.
     */
    private fun initToolBar() {
        val ab = (requireContext() as MainActivity?)!!.supportActionBar
        ab!!.show()
        (activity as MainActivity).createMenuButton(resources.getString(R.string.menu_settings))
        val toolbarClr = ColorDrawable()
        toolbarClr.color = resources.getColor(R.color.colorPrimary)
        ab.setBackgroundDrawable(toolbarClr)
        ab.setDisplayHomeAsUpEnabled(true)
        ab.setDisplayShowTitleEnabled(false)
        ab.setHomeAsUpIndicator(resources.getDrawable(R.drawable.menu))
    }

    override fun onResume() {
        super.onResume()
        val ab = (requireContext() as MainActivity?)!!.supportActionBar
        ab!!.show()
        initToolBar()
        // Resetting before setValues means the switch changes it makes do not call the API.
        valueSetCount = 0
        setValues()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the counter at zero, listener events fired before the next setValues are ignored.
        valueSetCount = 0
    }

    /**
     * Switches are only ever checked here, for a saved value of exactly "1", and never unchecked.
     * A null or any other value leaves the switch as it is. The closing increment, normally from 0
     * to 1, re-enables the listeners.
     */
    private fun setValues() {
        if (appSession.user!!.data!!.emailcheck != null) {
            if (appSession.user!!.data!!.emailcheck.equals("1", ignoreCase = false)) {
                settingsBinding.switchEmail.isChecked = true
            }
        }

        if (appSession.user!!.data!!.notification != null) {
            if (appSession.user!!.data!!.notification.equals("1", ignoreCase = false)) {
                settingsBinding.switchNotification.isChecked = true
            }
        }
        valueSetCount += 1
    }
}
