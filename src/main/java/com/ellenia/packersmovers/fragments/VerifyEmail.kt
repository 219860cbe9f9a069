/*
 * Builds the screen in code as one centred TextView, with the verify-email text, 48 px padding on
 * each side and a white background, instead of inflating a layout.
 */
package com.ellenia.packersmovers.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ellenia.packersmovers.R

/**
 * Shown over the home screen while the account's e-mail address is not verified yet.
 */
class VerifyEmail : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return TextView(requireContext()).apply {
            text = getString(R.string.verify_email_text)
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            setBackgroundColor(resources.getColor(R.color.white_color))
            // Being clickable, this view takes the taps itself, so they don't reach the views
            // beneath it.
            isClickable = true
        }
    }
}
