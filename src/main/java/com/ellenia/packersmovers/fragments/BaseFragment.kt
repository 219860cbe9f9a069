package com.ellenia.packersmovers.fragments

import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments: the fragment-switching helpers that they call, acting on the host
 * activity's fragment manager as MainActivity's own helpers do.
 */
open class BaseFragment : Fragment() {

    /** Adds on top of the current fragment; back removes it again. */
    fun addFragmentWithoutRemove(containerViewId: Int, fragment: Fragment, fragmentName: String) {
        requireActivity().supportFragmentManager.beginTransaction()
            .add(containerViewId, fragment, fragmentName)
            .addToBackStack(fragment.tag)
            .commit()
    }

    /** Replaces the current fragment; back returns to it through the named back stack entry. */
    fun replaceFragmentWithBack(containerViewId: Int, fragment: Fragment, fragmentTag: String, backStackStateName: String) {
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(containerViewId, fragment, fragmentTag)
            .addToBackStack(backStackStateName)
            .commit()
    }

    /** Replaces the current fragment with no way back to it. */
    fun replaceFragmentWithoutBack(containerViewId: Int, fragment: Fragment, fragmentTag: String) {
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(containerViewId, fragment, fragmentTag)
            .commitAllowingStateLoss()
    }
}
