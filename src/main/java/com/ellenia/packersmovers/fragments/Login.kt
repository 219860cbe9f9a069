/*
 * Drives the login screen: email-and-password login and Google or Facebook social login, each
 * posted through APIClient, plus banner and interstitial ad loading. Each login button first
 * checks location permission. If it is missing, a bottom sheet asks the host SplashActivity to
 * request it and passes one of two OnTaskCompleted callbacks to resume the flow. Google results go
 * through onActivityResult, Firebase credential sign-in and updateUI to callSocialLoginAPI, while
 * Facebook results go straight there. The fields email, socialId, firstName, lastName and
 * socialType carry data between these asynchronous steps. A successful login stores the LoginDTO
 * in AppSession, starts MainActivity and finishes the host activity.
 */
package com.ellenia.packersmovers.fragments

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.FacebookActivity
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.activities.SplashActivity
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.LoginBinding
import com.ellenia.packersmovers.dto.LoginDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.OnTaskCompleted
import com.ellenia.packersmovers.utils.Utilities
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging

import java.util.HashMap

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.ellenia.packersmovers.utils.AppConstants.Companion.APP_TOKEN
import com.ellenia.packersmovers.utils.AppConstants.Companion.DEVICE_TYPE
import com.ellenia.packersmovers.utils.AppConstants.Companion.HELPER
import com.ellenia.packersmovers.utils.AppConstants.Companion.HELP_AIDE
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_APP_TOKEN
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_DEVICE_TOKEN
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_DEVICE_TYPE
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_EMAIL
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_FIRST_NAME
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_LAST_NAME
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_PASSWORD
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_SOCIAL_ID
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_SOCIAL_TYPE
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_USER_TYPE

/**
 * The fragment registers itself as the one click listener for every screen button in initView, so
 * onClick dispatches on the view id.
 */
class Login : BaseFragment(), AppConstants, View.OnClickListener {

    /**
     * Only the load callback in showad fills this. It stays null until an ad arrives, and is set
     * back to null when loading fails or the ad is dismissed.
     */
    private var mInterstitialAd: InterstitialAd? = null
    var adRequest: AdRequest? = null
    /**
     * Set in onCreateView and read with !! everywhere after, so every access assumes the view has
     * been created and not yet destroyed.
     */
    private var logInBinding: LoginBinding? = null
    var utilities: Utilities? = null
    var appSession: AppSession? = null
    /**
     * Shared by both flows: it holds the typed text for password login, or the address from the
     * Facebook JSON or the Firebase user for social login. Whichever API call runs next sends it
     * as PN_EMAIL.
     */
    var email = ""
    private var password = ""
    /**
     * Device push token sent with every login request. initView loads it from AppSession and, when
     * the stored value is empty, the FirebaseMessaging callback fills it later.
     */
    private var notiificationId = ""
    /**
     * Passed to hasPermissions before each login and to the permission request below Android Q.
     * Both listed permissions must be granted for hasPermissions to return true.
     */
    internal var PERMISSIONS =
        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    /**
     * Passed to the permission request from Android Q onward instead of PERMISSIONS.
     */
    internal var PERMISSIONS_Q =
        arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    /**
     * The social profile fields are filled from the Facebook result or the Firebase user.
     * callSocialLoginAPI then sends them and, for a new user, forwards them to the sign-up
     * fragment in a Bundle.
     */
    var socialId = ""
    var firstName = ""
    var lastName = ""
    /**
     * onClick sets this before any social step. "1" sends onTaskCompleted1 to Google sign-in, and
     * any other value opens FacebookActivity; it is also sent as PN_SOCIAL_TYPE.
     */
    var socialType = ""
    /**
     * Initialized in onViewCreated, so firebaseAuthWithGoogle and signOut must not run before
     * that.
     */
    private lateinit var auth: FirebaseAuth
    /**
     * Holds the most recent permission bottom sheet so its button lambdas can dismiss it. Opening
     * a new sheet replaces the reference.
     */
    private var dialog: BottomSheetDialog? = null

    /**
     * Built in onViewCreated from options that request the ID token and the email, which
     * firebaseAuthWithGoogle and updateUI depend on.
     */
    private lateinit var googleSignInClient: GoogleSignInClient

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to container, because the fragment machinery attaches the
        // returned root itself.
        logInBinding = DataBindingUtil.inflate(inflater, R.layout.login, container, false)
        return logInBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // AppSession and Utilities must exist before initView runs, since it reads the stored FCM
        // token through them and the click handlers read the user type.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())

        // Configure Google Sign In
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        // requestIdToken in these options is what makes account.idToken available in
        // onActivityResult for the Firebase credential.
        googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)
        auth = Firebase.auth

        // Runs last so no click handler can fire before auth and googleSignInClient are
        // initialized.
        initView()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Wires every clickable view to onClick, resolves the push token and starts ad loading.
     */
    private fun initView() {
        logInBinding!!.btnSignIn.setOnClickListener(this)
        logInBinding!!.tvFacebook.setOnClickListener(this)
        logInBinding!!.btnGmail.setOnClickListener(this)
        logInBinding!!.tvForgotPassword.setOnClickListener(this)
        logInBinding!!.ivBack.setOnClickListener(this)
        logInBinding!!.tvSignup.setOnClickListener(this)
        logInBinding!!.tvDont.setOnClickListener(this)
        logInBinding!!.btnOtp.setOnClickListener(this)
        // Reads the token cached in AppSession. Only an empty string triggers a fresh fetch, so a
        // cached token is reused without contacting FirebaseMessaging.
        notiificationId = appSession!!.fcmToken!!
        if (notiificationId == "") {
            // The fetch completes asynchronously. Until it does, notiificationId keeps the value
            // read from the session, and any login sent in between carries that value.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(
                OnCompleteListener { task: Task<String> ->
                    if (!task.isSuccessful) {
                        // A failed fetch leaves both the field and the session untouched.
                        return@OnCompleteListener
                    }
                    if (task.result != null) {
                        notiificationId = task.result!!
                        // Caching the token here lets later visits to this screen skip the fetch.
                        appSession!!.fcmToken = notiificationId
                    }
                })
        }
        showad()
    }

    /**
     * Loads the banner and requests an interstitial with the same AdRequest. The interstitial is
     * only kept in mInterstitialAd and is not shown here.
     */
    private fun showad() {
        adRequest = AdRequest.Builder().build()
        logInBinding!!.adView.loadAd(adRequest!!)

        InterstitialAd.load(
            context!!,
            getString(R.string.interstitial_id),
            adRequest!!, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The mInterstitialAd reference will be null until
                    // an ad is loaded.
                    mInterstitialAd = interstitialAd
                    Log.e("ad_0", "onAdLoaded")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Handle the error
                    Log.e("ad_1", "redft " + loadAdError)
                    mInterstitialAd = null
                }
            })
    }

    /**
     * Resumes password login after a direct click or after the host activity finishes its
     * permission request. It reads the input fields when it runs, so text typed while the
     * permission sheet was open is included. The response argument is not read.
     */
    var onTaskCompleted: OnTaskCompleted = object : OnTaskCompleted {
        override fun onTaskCompleted(response: String) {
            Utilities.hideKeyboard(logInBinding!!.btnSignIn)
            email = logInBinding!!.etPhone.text!!.toString()
            // Only the password is trimmed here; isValid applies its own trim when it checks the
            // email.
            password = logInBinding!!.etPassword.text!!.toString().trim()
            // When validation fails, isValid shows a dialog and focuses the field, and no request
            // is sent.
            if (isValid()) {
                getLoginApi()
            }
        }
    }
    /**
     * Social counterpart of onTaskCompleted, resumed in the same two ways. socialType must already
     * be set by onClick, because this callback chooses the provider from it.
     */
    var onTaskCompleted1: OnTaskCompleted = object : OnTaskCompleted {
        override fun onTaskCompleted(response: String) {
            Utilities.hideKeyboard(logInBinding!!.btnSignIn)
            if (socialType == "1") {
                signIn()
            } else {
                // onActivityResult treats any result with resultCode 2 as the Facebook result and
                // reads its "result" extra.
                startActivityForResult(Intent(getActivity(), FacebookActivity::class.java), 2)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Casts the context to SplashActivity, so hosting this fragment in any other activity
            // throws a ClassCastException here.
            R.id.iv_back -> (getContext() as SplashActivity).popFragment()
            R.id.btn_sign_in -> {
                Utilities.hideKeyboard(logInBinding!!.btnSignIn)
                // With permissions already granted, the flow continues at once. Otherwise the
                // permission sheet is shown, and the flow resumes only if the user taps Allow and
                // the host later invokes the callback.
                if (hasPermissions(context, PERMISSIONS)) {
                    onTaskCompleted.onTaskCompleted("")
                } else {
                    openLocationPopup()
                }
            }
            R.id.btn_gmail -> {
                // Set before the permission check so onTaskCompleted1 routes to Google whether it
                // runs now or after the permission request.
                socialType = "1"
                if (hasPermissions(context, PERMISSIONS)) {
                    onTaskCompleted1.onTaskCompleted("")
                } else {
                    openSocialPopup()
                }
            }
            R.id.tv_facebook -> {
                socialType = "2"
                if (hasPermissions(context, PERMISSIONS)) {
                    onTaskCompleted1.onTaskCompleted("")
                } else {
                    openSocialPopup()
                }
            }
            // Same routing as tv_signup: the HELPER user type gets SignUp and any other type gets
            // DriverSignUp.
            R.id.tv_dont ->
                if (appSession!!.userType!! == HELPER) {
                    replaceFragmentWithBack(R.id.container_splash, SignUp(), "SignUp", "Login")
                } else {
                    replaceFragmentWithBack(
                        R.id.container_splash,
                        DriverSignUp(),
                        "DriverSignUp",
                        "Login"
                    )
                }
            R.id.tv_signup ->
                if (appSession!!.userType!! == HELPER) {
                    replaceFragmentWithBack(R.id.container_splash, SignUp(), "SignUp", "Login")
                } else {
                    replaceFragmentWithBack(
                        R.id.container_splash,
                        DriverSignUp(),
                        "DriverSignUp",
                        "Login"
                    )
                }
            // Opens ChangePassword with a "forgot" argument, using addFragmentWithoutRemove rather
            // than the replace call used for the sign-up screens.
            R.id.tv_forgot_password -> {
                val changePassword = ChangePassword()
                val bundle = Bundle()
                bundle.putString("forgot", "forgot")
                changePassword.arguments = bundle
                addFragmentWithoutRemove(R.id.container_splash, changePassword, "ChangePassword")
            }
        }
    }

    /**
     * Returns true below Android M and also when context is null. Otherwise it checks each listed
     * permission in turn and returns false at the first one not granted. An empty array returns
     * true.
     */
    fun hasPermissions(context: Context?, permissions: Array<String>): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(
                        context,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Shows the location bottom sheet for password login. Allow dismisses it and asks
     * SplashActivity.checkForPermission to request PERMISSIONS_Q on Android Q and later, or
     * PERMISSIONS below it, passing onTaskCompleted to continue. Don't Allow only dismisses the
     * sheet, ending the attempt.
     */
    fun openLocationPopup() {
        val bottomSheetView: View = getLayoutInflater().inflate(R.layout.location_popup, null)
        dialog = BottomSheetDialog(getContext()!!)
        dialog!!.setContentView(bottomSheetView)
        val btnAllow: Button = dialog!!.findViewById(R.id.btn_allow)!!
        val btnDontAllow: Button = dialog!!.findViewById(R.id.btn_dont_allow)!!
        btnAllow.setOnClickListener(View.OnClickListener { view: View? ->
            dialog!!.dismiss()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                (requireContext() as SplashActivity).checkForPermission(onTaskCompleted, PERMISSIONS_Q)
            } else {
                (requireContext() as SplashActivity).checkForPermission(onTaskCompleted, PERMISSIONS)
            }
        })
        btnDontAllow.setOnClickListener(View.OnClickListener { view: View? -> dialog!!.dismiss() })
        dialog!!.show()
    }

    /**
     * Same sheet and layout as openLocationPopup, but it passes onTaskCompleted1 so the social
     * flow resumes after the request.
     */
    fun openSocialPopup() {
        val bottomSheetView: View = getLayoutInflater().inflate(R.layout.location_popup, null)
        dialog = BottomSheetDialog(getContext()!!)
        dialog!!.setContentView(bottomSheetView)
        val btnAllow: Button = dialog!!.findViewById(R.id.btn_allow)!!
        val btnDontAllow: Button = dialog!!.findViewById(R.id.btn_dont_allow)!!
        btnAllow.setOnClickListener(View.OnClickListener { view: View? ->
            dialog!!.dismiss()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                (requireContext() as SplashActivity).checkForPermission(onTaskCompleted1, PERMISSIONS_Q)
            } else {
                (requireContext() as SplashActivity).checkForPermission(onTaskCompleted1, PERMISSIONS)
            }
        })
        btnDontAllow.setOnClickListener(View.OnClickListener { view: View? -> dialog!!.dismiss() })
        dialog!!.show()
    }

    /**
     * Handles both social providers. resultCode 2 is checked first and taken as the Facebook
     * result; otherwise a requestCode of RC_SIGN_IN is treated as the Google sign-in result. All
     * other results are ignored.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 2) {
            Log.e(javaClass.name, "Facebook Result >>>" + data!!.getStringExtra("result"))
            try {
                // The extra is parsed as a JSON object. optString returns an empty string for any
                // missing key, so such a profile still reaches callSocialLoginAPI with that field
                // blank. A parse failure is caught and only printed, so no login is attempted.
                val jsonObject = JSONObject(data.getStringExtra("result"))
                socialId = jsonObject.optString("id")
                email = jsonObject.optString("email")
                firstName = jsonObject.optString("first_name")
                lastName = jsonObject.optString("last_name")
                Log.d("fb_0", "ploki $socialId")
                Log.d("fb_1", "nmkju $email")
                Log.d("fb_2", "vgbhf $firstName")
                Log.d("fb_3", "cfvgb $lastName")
                callSocialLoginAPI()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (requestCode == RC_SIGN_IN) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in failed or was cancelled, which lands
                // in the catch below.
                val account = task.getResult(ApiException::class.java)!!
                Log.d(TAG, "firebaseAuthWithGoogle:" + account.id)
                Log.d("google_0", "cfvgb " + account.id)
                Log.d("google_1", "cfvgb " + account.email)
                Log.d("google_2", "lastname " + account.familyName)
                Log.d("google_3", "firstname " + account.givenName)
                // The ID token is present because the options built in onViewCreated requested it.
                firebaseAuthWithGoogle(account.idToken!!)
            } catch (e: ApiException) {
                // Google Sign In failed, update UI appropriately
                Log.w(TAG, "Google sign in failed", e)
                // Given null, updateUI does nothing, so a failed Google sign-in ends with only the
                // log entry.
                updateUI(null)
            }
        }
    }

    /**
     * Posts the typed credentials with the app token, push token and device type, and a user type
     * of "1" for HELPER or "2" otherwise. Without a network it only shows a dialog. Retrofit's
     * enqueue on Android delivers the callbacks on the main thread, so they can touch views and
     * start activities.
     */
    private fun getLoginApi() {
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(
                requireContext(),
                "",
                context!!.resources.getString(R.string.network_error),
                context!!.getString(R.string.ok),
                false
            )
        } else {
            // Not cancelable, so the loader stays until one of the two callbacks dismisses it.
            val dialog: ProgressDialog = ProgressDialog.show(
                context, null,
                null
            )
            dialog.setContentView(R.layout.progress_loader)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            val parameters: MutableMap<String, String> = HashMap()
            parameters[PN_APP_TOKEN] = APP_TOKEN
            parameters[PN_EMAIL] = email
            parameters[PN_PASSWORD] = password
            parameters[PN_DEVICE_TOKEN] = notiificationId
            parameters[PN_DEVICE_TYPE] = DEVICE_TYPE
            Log.e("check_noti_0", "vbhnn $notiificationId")
            if (appSession!!.userType!! == HELPER) {
                parameters[PN_USER_TYPE] = "1"
            } else {
                parameters[PN_USER_TYPE] = "2"
            }
            val call: Call<LoginDTO> = APIClient.getClient().callLoginApi(parameters)
            call.enqueue(object : Callback<LoginDTO?> {
                override fun onResponse(call: Call<LoginDTO?>, response: Response<LoginDTO?>) {
                    // Both callbacks dismiss the loader first, so it never outlives the request.
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    // A non-2xx response only dismisses the loader, and no message is shown.
                    if (response.isSuccessful) {
                        try {
                            if (response.body()!!.result.equals("success", ignoreCase = true)) {
                                appSession!!.user = response.body()
                                // Unverified accounts are stored but not logged in
                                if (response.body()!!.data!!.verifyStatus.equals("0", ignoreCase = false)) {
                                    // The server's verify text is read back from the copy just
                                    // stored in AppSession.
                                    Toast.makeText(
                                        requireContext(),
                                        appSession!!.user!!.data!!.verify,
                                        Toast.LENGTH_LONG
                                    ).show()
                                } else {
                                    appSession!!.isLogin = true
                                    startActivity(Intent(getContext(), MainActivity::class.java))
                                    // Finishing the host activity takes it off the back stack, so
                                    // pressing Back in MainActivity does not return to this
                                    // screen.
                                    getActivity()!!.finish()
                                }
                            } else {
                                utilities!!.dialogOK(
                                    requireContext(),
                                    "",
                                    response.body()!!.message.toString(),
                                    context!!.getString(R.string.ok), false
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            if (isAdded) {
                                utilities!!.dialogOK(
                                    requireContext(),
                                    "",
                                    getString(R.string.server_error),
                                    getString(R.string.ok),
                                    false
                                )
                            }
                        }
                    }
                }

                // Reached on transport failures, such as no connection or a body that cannot be
                // converted to LoginDTO.
                override fun onFailure(call: Call<LoginDTO?>, t: Throwable) {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    utilities!!.dialogOK(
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

    /**
     * Same request shape as getLoginApi, with PN_SOCIAL_TYPE and PN_SOCIAL_ID sent instead of the
     * password. It reads whatever the Facebook or Google step last stored in the fields.
     */
    private fun callSocialLoginAPI() {
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(
                requireContext(),
                "",
                context!!.resources.getString(R.string.network_error),
                context!!.getString(R.string.ok),
                false
            )
        } else {
            val dialog: ProgressDialog = ProgressDialog.show(
                context, null,
                null
            )
            dialog.setContentView(R.layout.progress_loader)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            val parameters: MutableMap<String, String> = HashMap()
            parameters[PN_APP_TOKEN] = APP_TOKEN
            parameters[PN_EMAIL] = email
            parameters[PN_DEVICE_TOKEN] = notiificationId
            parameters[PN_DEVICE_TYPE] = DEVICE_TYPE
            parameters[PN_SOCIAL_TYPE] = socialType
            parameters[PN_SOCIAL_ID] = socialId
            if (appSession!!.userType!! == HELPER) {
                parameters[PN_USER_TYPE] = "1"
            } else {
                parameters[PN_USER_TYPE] = "2"
            }
            val call: Call<LoginDTO> = APIClient.getClient().callSocialLoginApi(parameters)
            call.enqueue(
                object : Callback<LoginDTO?> {
                    override fun onResponse(
                        call: Call<LoginDTO?>,
                        response: Response<LoginDTO?>
                    ) {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        if (response.isSuccessful) {
                            try {
                                // Clears both the Firebase and the Google session on every
                                // successful HTTP reply, so the next Gmail tap starts a fresh
                                // Google sign-in. signOut ends in updateUI(null), which returns at
                                // once, so it does not loop back here.
                                signOut()
                                if (response.body()!!.result.equals("success", ignoreCase = true)) {
                                    appSession!!.user = response.body()
                                    appSession!!.isLogin = true
                                    startActivity(
                                        Intent(
                                            getContext(),
                                            MainActivity::class.java
                                        )
                                    )
                                    getActivity()!!.finish()
                                } else {
                                    // An unregistered social user is recognized only by this exact
                                    // server message, compared without regard to case. Any other
                                    // failure message is shown in a dialog.
                                    if (response.body()!!.message.equals(
                                            "New user first regigter via social login !",
                                            ignoreCase = true
                                        )
                                    ) {
                                        // Passes the social profile to the sign-up screen under
                                        // the same PN_ keys used in the request.
                                        val bundle = Bundle()
                                        val driverSignUp = DriverSignUp()
                                        val signUp = SignUp()
                                        bundle.putString(PN_EMAIL, email)
                                        bundle.putString(PN_FIRST_NAME, firstName)
                                        bundle.putString(PN_LAST_NAME, lastName)
                                        bundle.putString(PN_SOCIAL_ID, socialId)
                                        bundle.putString(PN_SOCIAL_TYPE, socialType)
                                        // Here the HELP_AIDE user type goes to DriverSignUp and
                                        // every other type goes to SignUp.
                                        if (appSession!!.userType!! == HELP_AIDE) {
                                            driverSignUp.arguments = bundle
                                            replaceFragmentWithBack(
                                                R.id.container_splash,
                                                driverSignUp,
                                                "DriverSignUp",
                                                "Login"
                                            )
                                        } else {
                                            signUp.arguments = bundle
                                            replaceFragmentWithBack(
                                                R.id.container_splash,
                                                signUp,
                                                "SignUp",
                                                "Login"
                                            )
                                        }
                                    } else {
                                        utilities!!.dialogOK(
                                            requireContext(),
                                            "",
                                            response.body()!!.message.toString(),
                                            context!!.getString(R.string.ok), false
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                if (isAdded) {
                                    utilities!!.dialogOK(
                                        requireContext(),
                                        "",
                                        getString(R.string.server_error),
                                        getString(R.string.ok),
                                        false
                                    )
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<LoginDTO?>, t: Throwable) {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        utilities!!.dialogOK(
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

    /**
     * Gmail Sign-In Api Integrated
     */
    private fun firebaseAuthWithGoogle(idToken: String) {
        // Builds a Firebase credential from the Google ID token alone; no access token is passed.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        // Because the listener is bound to the activity, Firebase drops it if that activity stops
        // before the task completes.
        auth.signInWithCredential(credential)
            .addOnCompleteListener(getActivity()!!) { task ->
                if (task.isSuccessful) {
                    // Sign in success, update UI with the signed-in user's information
                    Log.d(TAG, "signInWithCredential:success")
                    // On success, the Firebase user is passed to updateUI, which continues to
                    // callSocialLoginAPI.
                    updateUI(auth.currentUser)
                } else {
                    // If sign in fails, display a message to the user.
                    Log.w(TAG, "signInWithCredential:failure", task.exception)
                    updateUI(null)
                }
            }
    }

    /**
     * Launches the Google account picker; its result comes back in onActivityResult under
     * RC_SIGN_IN.
     */
    private fun signIn() {
        val signInIntent = googleSignInClient.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    /**
     * Signs out of Firebase at once and out of the Google client asynchronously. The completion
     * callback passes null to updateUI, which ignores it.
     */
    internal fun signOut() {
        auth.signOut()
        googleSignInClient.signOut().addOnCompleteListener(getActivity()!!, OnCompleteListener {
            updateUI(null)
        })
    }

    /**
     * Only a non-null user continues; null, from a failure or from sign-out, is ignored.
     */
    private fun updateUI(user: FirebaseUser?) {
        if (user != null) {
            Log.e(javaClass.name, "Gmail Response >>>" + user.email + " " + user.displayName + " " + user.uid + " " + user.phoneNumber + " " + user.photoUrl)
            email = user.email!!
            // The Firebase uid, not the Google account id, becomes the socialId sent to the
            // server.
            socialId = user.uid
            Log.e(javaClass.name, "Social Id is >>>>$socialId")
            // Splits on single spaces and keeps the first two parts: "Ana Ruiz" gives Ana and
            // Ruiz, "Ana Sofia Ruiz" gives Ana and Sofia, and a name with no space becomes
            // firstName with an empty lastName.
            if (user.displayName!!.contains(" ")) {
                val names = user.displayName!!.split(" ").toTypedArray()
                firstName = names[0]
                lastName = names[1]
            } else {
                firstName = user.displayName!!
                lastName = ""
            }
            callSocialLoginAPI()
        }
    }

    /**
     * Checks run in order and stop at the first failure: blank email, then an email
     * Utilities.checkEmail rejects, then a blank password, then a password length outside 6 to 20.
     * Each failure shows the validation dialog and focuses the matching field.
     */
    fun isValid(): Boolean {
        // trim with it <= ' ' drops spaces and control characters, so an email made only of
        // whitespace counts as empty.
        if (email.trim { it <= ' ' }.length == 0) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_email),
                getString(R.string.ok),
                false
            )
            logInBinding!!.etPhone.requestFocus()
            return false
        } else if (!utilities!!.checkEmail(email)) {
            utilities!!.dialogOK(
                requireContext(), getString(R.string.validation_title),
                getString(R.string.please_enter_valid_email), getString(R.string.ok), false
            )
            logInBinding!!.etPhone.requestFocus()
            return false
        } else if (password.trim { it <= ' ' }.length == 0) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_password),
                getString(R.string.ok),
                false
            )
            logInBinding!!.etPassword.requestFocus()
            return false
        } else if (password.length < 6 || password.length > 20) {
            // The password was trimmed when it was read, so "  abc12 " becomes abc12, length 5,
            // and is rejected here; lengths from 6 to 20 inclusive pass.
            utilities!!.dialogOK(
                requireContext(), getString(R.string.validation_title),
                getString(R.string.please_enter_valid_password), getString(R.string.ok), false
            )
            logInBinding!!.etPassword.requestFocus()
            return false
        }
        return true
    }

    /**
     * Shows the loaded interstitial and starts the password login once the ad is dismissed; with
     * no ad loaded, it calls getLoginApi directly.
     */
    private fun showIntAd() {
        if (mInterstitialAd != null) {
            mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    // Called when a click is recorded for an ad.
                    Log.d("ContentValues", "Ad was clicked.")
                }

                override fun onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    // Set the ad reference to null so you don't show the ad a second time.
                    Log.d("ContentValues", "Ad dismissed fullscreen content.")
                    mInterstitialAd = null
                    getLoginApi()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when ad fails to show.
                    Log.e("ContentValues", "Ad failed to show fullscreen content.")
                    mInterstitialAd = null
                }

                override fun onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    Log.d("ContentValues", "Ad recorded an impression.")
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.d("ContentValues", "Ad showed fullscreen content.")
                }
            }
            // show needs the hosting activity, and the callback must be attached before this call
            // for the dismiss event to be delivered.
            mInterstitialAd!!.show(activity!!)
        } else {
            getLoginApi()
        }
    }

    companion object {
        private const val TAG = "GoogleActivity"
        /**
         * Request code used by signIn when starting the Google intent and matched in
         * onActivityResult.
         */
        private const val RC_SIGN_IN = 9001
    }
}
