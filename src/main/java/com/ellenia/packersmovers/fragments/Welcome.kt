package com.ellenia.packersmovers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.databinding.WelcomeBinding
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession

/**
 * The logged-out user's first screen: the user says whether they book moves and deliveries
 * (HELPER) or drive them (HELP_AIDE); the choice is kept as the session's user type, which Login
 * and the sign-up screens read, and Login opens on top.
 */
class Welcome : BaseFragment(), AppConstants {
    private lateinit var welcomeBinding: WelcomeBinding
    private lateinit var appSession: AppSession

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        welcomeBinding = DataBindingUtil.inflate(inflater, R.layout.welcome, container, false)
        return welcomeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appSession = AppSession(requireContext())
        welcomeBinding.btnCustomer.setOnClickListener { openLogin(AppConstants.HELPER) }
        welcomeBinding.btnDriver.setOnClickListener { openLogin(AppConstants.HELP_AIDE) }
    }

    private fun openLogin(userType: String) {
        appSession.userType = userType
        addFragmentWithoutRemove(R.id.container_splash, Login(), "Login")
    }
}
