/*
 * Fragment for the FAQ screen that inflates the faq layout and styles MainActivity's action bar,
 * with the menu button labelled by the terms_service string. The action bar setup runs in
 * onViewCreated and again on each onResume, so the bar is restyled every time the fragment
 * resumes. count is set to zero on every resume and when the view is destroyed, and setValues is
 * called on resume but has an empty body.
 */
package com.ellenia.packersmovers.fragments

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.databinding.FaqBinding
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.Utilities

class Faq : BaseFragment(), AppConstants {
    private lateinit var settingsBinding: FaqBinding
    private lateinit var appSession: AppSession
    private lateinit var utilities: Utilities
    private var count = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        settingsBinding = DataBindingUtil.inflate(inflater, R.layout.faq, container, false)
        return settingsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(context!!)
        Utilities.hideKeyboard(view)
        initToolBar()

    }
    /**
     * Colors the bar with colorPrimary, hides the title and puts the menu icon in the home-as-up
     * slot.
     */
    private fun initToolBar() {
        val ab = (context as MainActivity).supportActionBar
        ab!!.show()
        (activity as MainActivity).createMenuButton(resources.getString(R.string.terms_service))
        val colorDrawable: Drawable = ColorDrawable()
        (colorDrawable as ColorDrawable).color = resources.getColor(R.color.colorPrimary)
        ab.setBackgroundDrawable(colorDrawable)
        ab.setDisplayHomeAsUpEnabled(true)
        ab.setDisplayShowTitleEnabled(false)
        ab.setHomeAsUpIndicator(resources.getDrawable(R.drawable.menu))
    }

    override fun onResume() {
        super.onResume()
        // requireContext throws if the fragment is detached, and the cast requires a MainActivity
        // host.
        val ab = (requireContext() as MainActivity).supportActionBar
        ab!!.show()
        initToolBar()
        count = 0
        setValues()
    }

    private fun setValues() {}

    /**
     * Resets count when the view goes away, matching the reset done in onResume.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        count = 0
    }
}
