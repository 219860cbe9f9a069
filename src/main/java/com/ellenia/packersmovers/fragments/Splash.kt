/*
 * Shows the splash layout and, after a 3000 ms delay, sends a logged-in user to MainActivity or
 * otherwise shows the Welcome fragment. The navigation Runnable is built in onViewCreated, posted
 * in onResume and removed in onPause. Leaving before the delay ends therefore cancels the
 * navigation, and coming back starts the full wait again.
 */
package com.ellenia.packersmovers.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.Utilities

class Splash : BaseFragment() {
    private lateinit var appSession: AppSession
    private lateinit var utilities: Utilities
    /**
     * The delay in milliseconds, converted to Long when it is posted.
     */
    private val SPLASH_TIME_OUT = 3000
    /**
     * Bound to the main looper, so the navigation runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Stays null until onViewCreated, so the null checks in onResume and onPause skip posting and
     * removing before then.
     */
    private var splashTask: Runnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.splash, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appSession = AppSession(requireContext())
        utilities = Utilities.getInstance(requireContext())
        // This assigns the flags field instead of combining with it, so it holds only
        // FLAG_LAYOUT_NO_LIMITS afterwards.
        requireActivity().window.attributes.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        // Runs on the main looper 3000 ms after the fragment resumes. A logged-in user goes
        // straight to MainActivity, and the splash activity is finished so Back cannot return to
        // it.
        splashTask = Runnable {
            if (appSession.isLogin) {
                startActivity(Intent(context, MainActivity::class.java))
                activity!!.finish()
            } else {
                // Swaps Welcome into container_splash under the tag "Welcome".
                replaceFragmentWithoutBack(R.id.container_splash, Welcome(), "Welcome")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        splashTask?.let { handler.postDelayed(it, SPLASH_TIME_OUT.toLong()) }
    }

    override fun onPause() {
        // Removing the pending task keeps navigation from firing while the fragment is not
        // resumed.
        splashTask?.let { handler.removeCallbacks(it) }
        super.onPause()
    }
}
