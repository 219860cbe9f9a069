/*
 * Verifies a phone number with Firebase phone authentication and, once the user is signed in,
 * sends a multipart signup request built from details passed in the launching Intent. onCreate
 * reads those extras, makes sure an FCM token is available, builds the verification callbacks and
 * then starts verification of "+" plus phoneCode plus contact, which also starts a 60-second
 * countdown. Six one-character fields feed validate(), which gates the Continue button; pressing
 * it combines the joined digits with the verification ID saved in onCodeSent into a credential. A
 * successful sign-in calls callSignUpApi when type is "user" and callDriverSignUpApi for any other
 * value, while resending reuses the token saved in onCodeSent.
 */
package com.ellenia.packersmovers.activities

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.VerificationCodeBinding
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.Utilities
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.messaging.FirebaseMessaging

import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_AIDE_PROFILE
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_DEVICE_TOKEN
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_DEVICE_TYPE
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_LATITUDE
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_LICENSE_BACK
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_LICENSE_FRONT
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_LICENSE_NUMBER
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_LONGITUDE
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_PHONE
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_PLATE_NUMBER
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_PROFILE_PIC
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_VEHICLE_TYPE

/**
 * Activity holding the verification flow; the onClick override only handles the iv_back id by
 * finishing, and setUpUI separately attaches its own lambda to that same view.
 */
class VerificationCode : AppCompatActivity(), AppConstants, View.OnClickListener {
    lateinit var utilities: Utilities

    lateinit var appSession: AppSession
    private lateinit var changePasswordBinding: VerificationCodeBinding
    /**
     * The six code fields are assigned in setUpUI and stay null until then, so validate() and
     * setButtonContinueClickbleOrNot() must not run before setUpUI has found them.
     */
    private var etDigit1: AppCompatEditText? = null
    private var etDigit2: AppCompatEditText? = null
    private var etDigit3: AppCompatEditText? = null
    private var etDigit4: AppCompatEditText? = null
    private var etDigit5: AppCompatEditText? = null
    private var etDigit6: AppCompatEditText? = null
    private var btnContinue: AppCompatButton? = null
    private var btnResendCode: AppCompatButton? = null
    private var backBtn: ImageView? = null
    private var llContinue: LinearLayout? = null
    private var rlResend: RelativeLayout? = null
    private var pbVerify: ProgressBar? = null
    private var countDownTimer: CountDownTimer? = null
    private var tvCountDownTimer: AppCompatTextView? = null
    private var mAuth: FirebaseAuth? = null
    /**
     * File parts are built only inside the signup calls and stay null when their source path is
     * empty; a null part is passed as is to the API call.
     */
    var profileImage: MultipartBody.Part? = null
    var profileImageAide: MultipartBody.Part? = null
    var licenseFront: MultipartBody.Part? = null
    var licenseBack: MultipartBody.Part? = null

    /**
     * Set only by onCodeSent; while it is still null, Continue shows a failure toast instead of
     * building a credential.
     */
    private var mVerificationId: String? = null
    /**
     * Also saved in onCodeSent; the resend button needs it and closes the screen when it is
     * missing.
     */
    private var mResendToken: PhoneAuthProvider.ForceResendingToken? = null
    /**
     * Built in onCreate before startPhoneNumberVerification runs, which dereferences it with !!,
     * so that order must be kept.
     */
    private var mCallbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null
    /**
     * These strings default to empty, so when the Intent lacks PN_PROFILE_PIC they are all sent as
     * empty values, and an empty imagePath means no profile part.
     */
    private var email = ""
    private var password = ""
    private var countryCode = ""
    private var phoneCode = ""
    private var imagePath = ""
    private var contact = ""
    private var firstName = ""
    private var lastName = ""
    private var pickupLat = ""
    private var pickupLong = ""
    /**
     * FCM token sent as the device token; it comes from appSession or from an asynchronous fetch,
     * so it can still be empty when a signup request is built.
     */
    private var notiificationId = ""
    private var socialID = ""
    private var socialType = ""
    private var address = ""

    /* driver purpose*/
    private var aideName = ""
    /**
     * Aide, license, plate and vehicle values are read in onCreate and sent only by
     * callDriverSignUpApi.
     */
    private var aideEmail = ""
    private var aidePhone = ""
    private var aidePhoneCode = ""
    private var aideProfile = ""
    private var helpAide = ""
    private var licenseNo = ""
    private var plateNo = ""
    private var imagePathFront = ""
    private var imagePathBack = ""
    private var vehicleType = ""
    /**
     * Chooses the signup call: "user" selects callSignUpApi; any other value, including the empty
     * default, selects callDriverSignUpApi.
     */
    private var type = ""


    /**
     * Order matters here: extras and the token lookup come first, setUpUI must run before the
     * callbacks and the counter touch views, and verification starts last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.verification_code)
        utilities = Utilities.getInstance(this)
        appSession = AppSession(this)
        // Extras are read only when PN_PROFILE_PIC is present; in that case every listed key, the
        // driver and aide keys included, must hold a non-null string or the matching !! throws and
        // onCreate fails.
        if (intent.extras != null) {
            if (intent.hasExtra(AppConstants.PN_PROFILE_PIC)) {
                imagePath = intent.getStringExtra(AppConstants.PN_PROFILE_PIC)!!
                email = intent.getStringExtra(AppConstants.PN_EMAIL)!!
                password = intent.getStringExtra(AppConstants.PN_PASSWORD)!!
                firstName = intent.getStringExtra(AppConstants.PN_FIRST_NAME)!!
                lastName = intent.getStringExtra(AppConstants.PN_LAST_NAME)!!
                contact = intent.getStringExtra(AppConstants.PN_PHONE)!!
                countryCode = intent.getStringExtra(AppConstants.PN_COUNTRY_CODE)!!
                phoneCode = intent.getStringExtra(AppConstants.PN_PHONE_CODE)!!
                pickupLat = intent.getStringExtra(AppConstants.PN_LATITUDE)!!
                pickupLong = intent.getStringExtra(AppConstants.PN_LONGITUDE)!!
                address = intent.getStringExtra(AppConstants.PN_ADDRESS)!!

                /* driver purpose*/
                licenseNo = intent.getStringExtra(AppConstants.PN_LICENSE_NUMBER)!!
                plateNo = intent.getStringExtra(AppConstants.PN_PLATE_NUMBER)!!
                vehicleType = intent.getStringExtra(AppConstants.PN_VEHICLE_TYPE)!!
                imagePathFront = intent.getStringExtra(AppConstants.PN_LICENSE_FRONT)!!
                imagePathBack = intent.getStringExtra(AppConstants.PN_LICENSE_BACK)!!
                aideName = intent.getStringExtra(AppConstants.PN_AIDE_NAME)!!
                aideEmail = intent.getStringExtra(AppConstants.PN_AIDE_EMAIL)!!
                aidePhone = intent.getStringExtra(AppConstants.PN_AIDE_PHONE)!!
                aidePhoneCode = intent.getStringExtra(AppConstants.PN_AIDE_PHONE_CODE)!!
                aideProfile = intent.getStringExtra(AppConstants.PN_AIDE_PROFILE)!!
                helpAide = intent.getStringExtra(AppConstants.PN_HELP_AIDE)!!

                type = intent.getStringExtra(AppConstants.PN_TYPE)!!
                socialID = intent.getStringExtra(AppConstants.PN_SOCIAL_ID)!!
                socialType = intent.getStringExtra(AppConstants.PN_SOCIAL_TYPE)!!
                // Debug logging of the social id and type.
                Log.e("check_sc_0", "vgbhn $socialID")
                Log.e("check_sc_1", "vgbhn $socialType")
            }
            Log.e("check_veri_0", "vgbhn $contact")
            Log.e("check_veri_4", "vgbhn $email")
            Log.e("check_veri_5", "vgbhn $helpAide")
        }
        // The !! throws if the session holds no token at all; an empty token triggers an
        // asynchronous fetch instead.
        notiificationId = appSession.fcmToken!!
        if (notiificationId == "") {
            // The fetch completes later; a failed task leaves notiificationId empty, and a signup
            // sent before completion carries the empty value.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {

                    return@addOnCompleteListener
                }

                // A fetched token is stored back into appSession so the next launch can skip the
                // fetch.
                if (task.result != null) {
                    notiificationId = task.result!!
                    appSession.fcmToken = notiificationId
                }
            }
        }

        // Views must exist before the callbacks below are used, because they hide pbVerify, and
        // before startCounter writes to tvCountDownTimer.
        setUpUI()
        // Initialize Firebase Auth
        mAuth = FirebaseAuth.getInstance()
        // Initialize phone auth callbacks
        mCallbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            override fun onVerificationCompleted(credential: PhoneAuthCredential) { // This callback will be invoked in two situations:
                // 1 - Instant verification. In some cases the phone number can be instantly
                //     verified without needing to send or enter a verification code.
                // 2 - Auto-retrieval. On some devices Google Play services can automatically
                //     detect the incoming verification SMS and perform verification without
                //     user action.
                Log.e("check_veri_2", "wsedr $credential")
                // An automatically obtained credential goes through the same sign-in path as a
                // typed code, so signup can start without the user pressing Continue.
                signInWithPhoneAuthCredential(credential)
                // Hidden right after sign-in is started; the sign-in result arrives asynchronously
                // and hides it again.
                pbVerify!!.visibility = View.GONE
            }

            override fun onVerificationFailed(e: FirebaseException) { // This callback is invoked in an invalid request for verification is made,
                // for instance if the the phone number format is not valid.
                Log.e("check_veri_5", "wsedr $e")
                if (e is FirebaseAuthInvalidCredentialsException) { // Invalid request
                } else if (e is FirebaseTooManyRequestsException) { // The SMS quota for the project has been exceeded
                }

                // Every failure type ends the same way: the spinner is hidden and a toast shown,
                // while the activity stays open so the user can still resend.
                pbVerify!!.visibility = View.GONE
                showToast(this@VerificationCode, " Failed verification")
            }

            override fun onCodeSent(
                verificationId: String,
                token: PhoneAuthProvider.ForceResendingToken
            ) { // The SMS verification code has been sent to the provided phone number, we
                // now need to ask the user to enter the code and then construct a credential
                // by combining the code with a verification ID.
                pbVerify!!.visibility = View.GONE
                // Save verification ID and resending token so we can use them later
                mVerificationId = verificationId
                // Both values are overwritten on every onCodeSent, so after a resend the newest
                // verification ID is the one Continue uses.
                mResendToken = token
            }
        }
        // The number is built as "+" plus phoneCode plus contact; for example phoneCode "1" and
        // contact "5551234567" give "+15551234567", so phoneCode is expected without its own plus
        // sign.
        startPhoneNumberVerification("+$phoneCode$contact")
    }

    override fun onClick(view: View?) {
        // A null view throws here; the only id handled is iv_back, and other ids do nothing.
        val viewId = view!!.id
        when {
            viewId == R.id.iv_back -> {
                finish()
            }
        }
    }

    /**
     * Signs in with either an automatic or a typed credential; the listener is bound to this
     * activity, so the Tasks API removes it when the activity stops.
     */
    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        mAuth!!.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                Log.e("check_veri_3", "wsedr " + task.isSuccessful)
                if (task.isSuccessful) {
                    pbVerify!!.visibility = View.GONE
                    // The result and its user are dereferenced with !!, relying on a successful
                    // task always carrying a user.
                    val user = task.result!!.user
                    val phoneNumber = user!!.phoneNumber
                    showToast(this, "$phoneNumber  Successfully verified")
                    // Only the exact string "user" leads to the plain signup; everything else is
                    // handled as a driver signup.
                    if (type == "user") {
                        callSignUpApi()
                    } else {
                        callDriverSignUpApi()
                    }
                } else { // Sign in failed, display a message and update the UI
                    pbVerify!!.visibility = View.GONE
                    showToast(this, " Failed verification")
                    if (task.exception is FirebaseAuthInvalidCredentialsException) { // The verification code entered was invalid
                    }
                    // On failure the caller gets result code 1080 with an empty PHONE_NUMBER extra
                    // and the screen closes, so a wrong code cannot be retried here.
                    val intent = Intent()
                    intent.putExtra("PHONE_NUMBER", "")
                    setResult(1080, intent)
                    finish()
                }
            }
    }

    /**
     * Finds views and wires all listeners; it ends with the focus-moving text watchers and key
     * listeners that make the six fields behave like one code entry.
     */
    private fun setUpUI() {
        rlResend = findViewById(R.id.rlResend)
        llContinue = findViewById(R.id.llContinue)
        // The container forwards taps to Continue only while the button is clickable; btnContinue
        // is read when the tap happens, so it may be assigned after this line.
        llContinue!!.setOnClickListener { if (btnContinue!!.isClickable) btnContinue!!.performClick() }
        pbVerify = findViewById(R.id.pbVerify)
        btnContinue = findViewById(R.id.btnContinue)
        // Calling setOnClickListener makes a view clickable, so the gate call further down is
        // needed to return Continue to its disabled state; validate() is checked again here as a
        // second guard.
        btnContinue!!.setOnClickListener {
            if (validate()) {
                if (mVerificationId != null) {
                    // Each field is trimmed of characters up to space and the six are joined in
                    // order, so fields holding "1" through "6" give the code "123456".
                    val code = etDigit1!!.text.toString().trim { it <= ' ' } +
                            etDigit2!!.text.toString().trim { it <= ' ' } +
                            etDigit3!!.text.toString().trim { it <= ' ' } +
                            etDigit4!!.text.toString().trim { it <= ' ' } +
                            etDigit5!!.text.toString().trim { it <= ' ' } +
                            etDigit6!!.text.toString().trim { it <= ' ' }
                    verifyPhoneNumberWithCode(mVerificationId, code)
                } else {
                    // Reached when no code has been sent yet, for example when onCodeSent has not
                    // fired.
                    showToast(this, " Failed verification")
                }
            }
        }
        btnResendCode = findViewById(R.id.btnResendCode)
        // Resending needs the token from onCodeSent; without it the screen shows a toast and
        // leaves through onBackPressed, which also signs out.
        btnResendCode!!.setOnClickListener {
            Log.e("check_resend_0", "vgbhn $mResendToken")
            if (mResendToken != null) resendVerificationCode(
                "+$phoneCode$contact",
                mResendToken!!
            )
            else {
                showToast(this, "Resend token null")
                onBackPressed()
            }
        }
        backBtn = findViewById(R.id.iv_back)
        tvCountDownTimer = findViewById(R.id.tvCountDownTimer)

        etDigit1 = findViewById(R.id.etDigit1)
        etDigit2 = findViewById(R.id.etDigit2)
        etDigit3 = findViewById(R.id.etDigit3)
        etDigit4 = findViewById(R.id.etDigit4)
        etDigit5 = findViewById(R.id.etDigit5)
        etDigit6 = findViewById(R.id.etDigit6)
        // Runs after all six fields are assigned, because validate() dereferences each of them; it
        // also undoes the clickable state that setOnClickListener turned on.
        setButtonContinueClickbleOrNot()
        backBtn!!.setOnClickListener { onBackPressed() }
        // After every change the Continue gate is recomputed; one character in the first field
        // moves focus to the second, and the first field has no earlier field to move back to.
        etDigit1!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                setButtonContinueClickbleOrNot()
                if (editable.toString().length == 1) {
                    etDigit2!!.requestFocus()
                }
            }
        })
        etDigit2!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                setButtonContinueClickbleOrNot()
                // A length other than one, such as after deleting the digit, sends focus back to
                // the previous field, and one character moves it forward.
                if (editable.toString().length == 1) {
                    etDigit3!!.requestFocus()
                } else {
                    etDigit1!!.requestFocus()
                }
            }
        })
        etDigit3!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                setButtonContinueClickbleOrNot()
                if (editable.toString().length == 1) {
                    etDigit4!!.requestFocus()
                } else {
                    etDigit2!!.requestFocus()
                }
            }
        })
        etDigit4!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                setButtonContinueClickbleOrNot()
                if (editable.toString().length == 1) {
                    etDigit5!!.requestFocus()
                } else {
                    etDigit3!!.requestFocus()
                }
            }
        })
        etDigit5!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                setButtonContinueClickbleOrNot()
                if (editable.toString().length == 1) {
                    etDigit6!!.requestFocus()
                } else {
                    etDigit4!!.requestFocus()
                }
            }
        })
        etDigit6!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                setButtonContinueClickbleOrNot()
                // The last field has no next field; it only moves focus back to the fifth when its
                // length is not one.
                if (editable.toString().length != 1) {
                    etDigit5!!.requestFocus()
                }
            }
        })
        // Key listeners cover what the watchers cannot see: a delete key on an already empty field
        // changes no text, so only this path moves focus back; returning false lets the key still
        // be handled normally.
        etDigit1!!.setOnKeyListener { view, i, keyEvent ->
            var s = ""
            // The first field only moves forward, since there is no earlier field.
            if (i != KeyEvent.KEYCODE_DEL) {
                s = etDigit1!!.text.toString()
                if (s.trim { it <= ' ' }.length == 1) {
                    etDigit2!!.requestFocus()
                }
            }
            false
        }
        etDigit2!!.setOnKeyListener { view, i, keyEvent ->
            val s: String
            // Delete on an empty field moves back, and any other key moves forward once the field
            // holds exactly one non-blank character.
            if (i == KeyEvent.KEYCODE_DEL) {
                s = etDigit2!!.text.toString()
                if (s.trim { it <= ' ' }.length == 0) {
                    etDigit1!!.requestFocus()
                }
            } else {
                s = etDigit2!!.text.toString()
                if (s.trim { it <= ' ' }.length == 1) {
                    etDigit3!!.requestFocus()
                }
            }
            false
        }
        etDigit3!!.setOnKeyListener { view, i, keyEvent ->
            var s: String
            if (i == KeyEvent.KEYCODE_DEL) {
                s = etDigit3!!.text.toString()
                if (s.trim { it <= ' ' }.length == 0) {
                    etDigit2!!.requestFocus()
                }
            } else {
                s = etDigit3!!.text.toString()
                if (s.trim { it <= ' ' }.length == 1) {
                    etDigit4!!.requestFocus()
                }
            }
            false
        }
        etDigit4!!.setOnKeyListener { view, i, keyEvent ->
            var s: String
            if (i == KeyEvent.KEYCODE_DEL) {
                s = etDigit4!!.text.toString()
                if (s.trim { it <= ' ' }.length == 0) {
                    etDigit3!!.requestFocus()
                }
            } else {
                s = etDigit4!!.text.toString()
                if (s.trim { it <= ' ' }.length == 1) {
                    etDigit5!!.requestFocus()
                }
            }
            false
        }
        etDigit5!!.setOnKeyListener { view, i, keyEvent ->
            var s: String
            if (i == KeyEvent.KEYCODE_DEL) {
                s = etDigit5!!.text.toString()
                if (s.trim { it <= ' ' }.length == 0) {
                    etDigit4!!.requestFocus()
                }
            } else {
                s = etDigit5!!.text.toString()
                if (s.trim { it <= ' ' }.length == 1) {
                    etDigit6!!.requestFocus()
                }
            }
            false
        }
        etDigit6!!.setOnKeyListener { view, i, keyEvent ->
            if (i == KeyEvent.KEYCODE_DEL) {
                val s = etDigit6!!.text.toString()
                if (s.trim { it <= ' ' }.length == 0) {
                    etDigit5!!.requestFocus()
                }
            }
            false
        }
    }

    /**
     * True only when all six fields are non-empty after trimming; it checks in order, stops at the
     * first empty field, and does not check that each field holds exactly one digit.
     */
    private fun validate(): Boolean {
        return if (TextUtils.isEmpty(etDigit1!!.text.toString().trim { it <= ' ' })) {
            false
        } else if (TextUtils.isEmpty(etDigit2!!.text.toString().trim { it <= ' ' })) {
            false
        } else if (TextUtils.isEmpty(etDigit3!!.text.toString().trim { it <= ' ' })) {
            false
        } else if (TextUtils.isEmpty(etDigit4!!.text.toString().trim { it <= ' ' })) {
            false
        } else if (TextUtils.isEmpty(etDigit5!!.text.toString().trim { it <= ' ' })) {
            false
        } else !TextUtils.isEmpty(etDigit6!!.text.toString().trim { it <= ' ' })
    }

    /**
     * Shows the gate by fading the container to half opacity and making Continue unclickable
     * whenever any field is empty.
     */
    private fun setButtonContinueClickbleOrNot() {
        if (!validate()) {
            llContinue!!.alpha = 0.5f
            btnContinue!!.isClickable = false
        } else {
            llContinue!!.alpha = 1f
            btnContinue!!.isClickable = true
        }
    }

    private fun signOut() {
        mAuth!!.signOut()
    }

    /**
     * Signs out of Firebase before closing, so a phone session from this screen is not kept when
     * the user leaves.
     */
    override fun onBackPressed() {
        signOut()
        finish()
        super.onBackPressed()
    }

    /**
     * The 60-second verification timeout matches the 60000 ms countdown started right after the
     * request.
     */
    private fun startPhoneNumberVerification(phoneNumber: String) {
        Log.e("check_veri_4", "wsedr $phoneNumber")
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
            phoneNumber,  // Phone number to verify
            60,  // Timeout duration
            TimeUnit.SECONDS,  // Unit of timeout
            this,  // Activity (for callback binding)
            mCallbacks!!
        ) // OnVerificationStateChangedCallbacks
        startCounter()
    }

    /**
     * Any running timer is cancelled first so only one countdown updates the label; each tick
     * shows whole seconds left, so 59500 ms shows "59".
     */
    private fun startCounter() {
        if (countDownTimer != null) countDownTimer!!.cancel()
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tvCountDownTimer!!.text = "" + millisUntilFinished / 1000
            }

            // When the countdown ends the label is cleared and resend is enabled and restyled.
            override fun onFinish() {
                tvCountDownTimer!!.text = ""
                btnResendCode!!.isEnabled = true
                setResendButtonEnableDisable()
            }
        }
        countDownTimer!!.start()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        // Cancelling stops onFinish from touching views after the activity is destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Same request as the first verification, but the saved token makes Firebase send a new SMS;
     * the countdown restarts and resend stays disabled until it ends.
     */
    private fun resendVerificationCode(
        phoneNumber: String,
        token: PhoneAuthProvider.ForceResendingToken
    ) {
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
            phoneNumber,  // Phone number to verify
            60,  // Timeout duration
            TimeUnit.SECONDS,  // Unit of timeout
            this,  // Activity (for callback binding)
            mCallbacks!!,  // OnVerificationStateChangedCallbacks
            token
        ) // ForceResendingToken from callbacks
        startCounter()
        btnResendCode!!.isEnabled = false
        setResendButtonEnableDisable()
    }

    /**
     * The caller checks for a null ID before calling, so the !! here holds; the spinner stays
     * visible until the sign-in result hides it.
     */
    private fun verifyPhoneNumberWithCode(verificationId: String?, code: String) {
        pbVerify!!.visibility = View.VISIBLE
        val credential = PhoneAuthProvider.getCredential(verificationId!!, code)
        signInWithPhoneAuthCredential(credential)
    }

    /**
     * Only the background of the resend container differs between the two states; the text color
     * is the same in both.
     */
    private fun setResendButtonEnableDisable() {
        if (btnResendCode!!.isEnabled) {
            rlResend!!.setBackgroundResource(R.drawable.border_red_dark)
            btnResendCode!!.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        } else {
            rlResend!!.setBackgroundResource(R.drawable.border_red_light)
            btnResendCode!!.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        }
    }

    //  used for uploading data to server
    private fun callSignUpApi() {
        // Offline, a dialog is shown and nothing is sent, with no retry from this method; any
        // exception while building the request is printed and swallowed.
        try {
            if (!utilities.isNetworkAvailable()) {
                utilities!!.dialogOK(
                    this, "", resources.getString(R.string.network_error),
                    getString(R.string.ok), false
                )
            } else {
                // A non-cancelable progress dialog is handed, along with this activity, to
                // SignUpCallback together with the request.
                val dialog = ProgressDialog.show(this, null, null)
                dialog.setContentView(R.layout.progress_loader)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCancelable(false)
                val map = HashMap<String, RequestBody>()
                // The profile part is built only for a non-empty path; an exception while building
                // it is printed and the request goes out with profileImage as it was.
                if (imagePath != "") {
                    try {
                        val sourceFile = File(imagePath)
                        val requestFile = RequestBody.create(
                            MediaType.parse("image/*"),
                            sourceFile
                        )
                        profileImage = MultipartBody.Part.createFormData(
                            PN_PROFILE_PIC,
                            sourceFile.name, requestFile
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Each text field becomes a RequestBody whose media type is parsed from the key
                // constant itself; okhttp's MediaType.parse returns null for a string that is not
                // a valid type, and the body is then created without one.
                map[AppConstants.PN_APP_TOKEN] = RequestBody.create(
                    MediaType.parse(AppConstants.PN_APP_TOKEN),
                    AppConstants.APP_TOKEN
                )
                map[AppConstants.PN_EMAIL] = RequestBody.create(
                    MediaType.parse(
                        AppConstants.PN_EMAIL
                    ), email
                )
                map[AppConstants.PN_FIRST_NAME] = RequestBody.create(
                    MediaType.parse(
                        AppConstants.PN_FIRST_NAME
                    ), firstName
                )
                map[AppConstants.PN_LAST_NAME] = RequestBody.create(
                    MediaType.parse(
                        AppConstants.PN_LAST_NAME
                    ), lastName
                )
                map[AppConstants.PN_PASSWORD] = RequestBody.create(
                    MediaType.parse(
                        AppConstants.PN_PASSWORD
                    ), password
                )
                // Contact is sent without its phone code; the phone code and country code go as
                // separate fields below.
                map[AppConstants.PN_PHONE] = RequestBody.create(
                    MediaType.parse(PN_PHONE),
                    contact
                )
                map[AppConstants.PN_ADDRESS] = RequestBody.create(
                    MediaType.parse(
                        AppConstants.PN_ADDRESS
                    ), address
                )
                map[AppConstants.PN_LATITUDE] = RequestBody.create(
                    MediaType.parse(
                        PN_LATITUDE
                    ), pickupLat
                )
                map[AppConstants.PN_LONGITUDE] = RequestBody.create(
                    MediaType.parse(
                        PN_LONGITUDE
                    ), pickupLong
                )
                map[AppConstants.PN_DEVICE_TYPE] = RequestBody.create(
                    MediaType.parse(
                        PN_DEVICE_TYPE
                    ), AppConstants.DEVICE_TYPE
                )
                // Sends the FCM token as it stands now, which may be empty if the fetch started in
                // onCreate has not finished.
                map[AppConstants.PN_DEVICE_TOKEN] = RequestBody.create(
                    MediaType.parse(
                        PN_DEVICE_TOKEN
                    ), notiificationId
                )
                map[AppConstants.PN_SOCIAL_ID] = RequestBody.create(
                    MediaType.parse(
                        AppConstants.PN_SOCIAL_ID
                    ), socialID
                )
                map[AppConstants.PN_SOCIAL_TYPE] = RequestBody.create(
                    MediaType.parse(
                        AppConstants.PN_SOCIAL_TYPE
                    ), socialType
                )
                map[AppConstants.PN_COUNTRY_CODE] = RequestBody.create(
                    MediaType.parse(
                        AppConstants.PN_COUNTRY_CODE
                    ), countryCode
                )
                map[AppConstants.PN_PHONE_CODE] = RequestBody.create(
                    MediaType.parse(
                        AppConstants.PN_PHONE_CODE
                    ), phoneCode
                )

                // The request runs asynchronously, and its outcome is handled by SignUpCallback,
                // not here.
                APIClient.getClient()
                    .callSignUpAPI(map, profileImage)
                    .enqueue(SignUpCallback(dialog, this))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same pattern as callSignUpApi with more fields: aide details, license images and numbers,
     * vehicle type and a fixed user type value.
     */
    private fun callDriverSignUpApi() {
        try {
            if (!utilities.isNetworkAvailable()) {
                utilities!!.dialogOK(
                    this, "", resources.getString(R.string.network_error),
                    getString(R.string.ok), false
                )
            } else {
                val dialog = ProgressDialog.show(this, null, null)
                dialog.setContentView(R.layout.progress_loader)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCancelable(false)
                val map = HashMap<String, RequestBody>()
                if (imagePath != "") {
                    try {
                        val sourceFile = File(imagePath)
                        val requestFile = RequestBody.create(
                            MediaType.parse("image/*"),
                            sourceFile
                        )
                        profileImage = MultipartBody.Part.createFormData(
                            PN_PROFILE_PIC,
                            sourceFile.name, requestFile
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The aide photo follows the same rule as the profile photo: built only for a
                // non-empty path, with exceptions printed.
                if (aideProfile != "") {
                    try {
                        val sourceFile = File(aideProfile)
                        val requestFile = RequestBody.create(
                            MediaType.parse("image/*"),
                            sourceFile
                        )
                        profileImageAide = MultipartBody.Part.createFormData(
                            PN_AIDE_PROFILE,
                            sourceFile.name, requestFile
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                map[AppConstants.PN_APP_TOKEN] = RequestBody.create(
                    MediaType.parse(AppConstants.PN_APP_TOKEN),
                    AppConstants.APP_TOKEN
                )
                map[AppConstants.PN_EMAIL] = RequestBody.create(
                    MediaType.parse(
                        AppConstants.PN_EMAIL
                    ), email
                )
                map[AppConstants.PN_PASSWORD] = RequestBody.create(
                    MediaType.parse(
                        AppConstants.PN_PASSWORD
                    ), password
                )
                // firstName fills both the user name and first name fields, and lastName is not
                // sent in this request.
                map[AppConstants.PN_USER_NAME] = RequestBody.create(
                    MediaType.parse(
                        AppConstants.PN_USER_NAME
                    ), firstName
                )
                map[AppConstants.PN_FIRST_NAME] = RequestBody.create(
                    MediaType.parse(
                        AppConstants.PN_FIRST_NAME
                    ), firstName
                )

                map[AppConstants.PN_ADDRESS] = RequestBody.create(
                    MediaType.parse(
                        AppConstants.PN_ADDRESS
                    ), address
                )
                map[AppConstants.PN_LATITUDE] = RequestBody.create(
                    MediaType.parse(
                        PN_LATITUDE
                    ), pickupLat
                )
                map[AppConstants.PN_LONGITUDE] = RequestBody.create(
                    MediaType.parse(
                        PN_LONGITUDE
                    ), pickupLong
                )
                //for driver
                map[AppConstants.PN_USER_TYPE] = RequestBody.create(
                    MediaType.parse(
                        AppConstants.PN_USER_TYPE
                    ), "2"
                )

                map[AppConstants.PN_SOCIAL_ID] = RequestBody.create(
                    MediaType.parse(
                        AppConstants.PN_SOCIAL_ID
                    ), socialID
                )

                map[AppConstants.PN_SOCIAL_TYPE] = RequestBody.create(
                    MediaType.parse(
                        AppConstants.PN_SOCIAL_TYPE
                    ), socialType
                )

                map[AppConstants.PN_DEVICE_TOKEN] = RequestBody.create(
                    MediaType.parse(
                        PN_DEVICE_TOKEN
                    ), notiificationId
                )
                map[AppConstants.PN_DEVICE_TYPE] = RequestBody.create(
                    MediaType.parse(
                        PN_DEVICE_TYPE
                    ), AppConstants.DEVICE_TYPE
                )

                // Aide values come from the Intent and are sent even when empty.
                map[AppConstants.PN_AIDE_NAME] = RequestBody.create(
                    MediaType.parse(
                        AppConstants.PN_AIDE_NAME
                    ), aideName
                )
                map[AppConstants.PN_AIDE_EMAIL] = RequestBody.create(
                    MediaType.parse(
                        AppConstants.PN_AIDE_EMAIL
                    ), aideEmail
                )
                map[AppConstants.PN_AIDE_PHONE] = RequestBody.create(
                    MediaType.parse(
                        AppConstants.PN_AIDE_PHONE
                    ), aidePhone
                )
                map[AppConstants.PN_AIDE_PHONE_CODE] = RequestBody.create(
                    MediaType.parse(
                        AppConstants.PN_AIDE_PHONE_CODE
                    ), aidePhoneCode
                )

                map[AppConstants.PN_HELP_AIDE] = RequestBody.create(
                    MediaType.parse(
                        AppConstants.PN_HELP_AIDE
                    ), helpAide
                )
                map[AppConstants.PN_PHONE] = RequestBody.create(
                    MediaType.parse(PN_PHONE),
                    contact
                )
                map[AppConstants.PN_COUNTRY_CODE] = RequestBody.create(
                    MediaType.parse(
                        AppConstants.PN_COUNTRY_CODE
                    ), countryCode
                )
                map[AppConstants.PN_PHONE_CODE] = RequestBody.create(
                    MediaType.parse(
                        AppConstants.PN_PHONE_CODE
                    ), phoneCode
                )
                // The client is fetched here, but the request itself is created only after the
                // license parts and remaining fields are added.
                val callSignUpApi = APIClient.getClient()

                // License images follow the same rule as the other file parts, and either may stay
                // null.
                if (imagePathFront != "") {
                    try {
                        val sourceFile = File(imagePathFront)
                        val requestFile = RequestBody.create(
                            MediaType.parse("image/*"),
                            sourceFile
                        )
                        licenseFront = MultipartBody.Part.createFormData(
                            PN_LICENSE_FRONT,
                            sourceFile.name, requestFile
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (imagePathBack != "") {
                    try {
                        val sourceFile = File(imagePathBack)
                        val requestFile = RequestBody.create(
                            MediaType.parse("image/*"),
                            sourceFile
                        )
                        licenseBack = MultipartBody.Part.createFormData(
                            PN_LICENSE_BACK,
                            sourceFile.name, requestFile
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                map[AppConstants.PN_LICENSE_NUMBER] = RequestBody.create(
                    MediaType.parse(PN_LICENSE_NUMBER),
                    licenseNo
                )
                map[AppConstants.PN_VEHICLE_TYPE] = RequestBody.create(
                    MediaType.parse(PN_VEHICLE_TYPE),
                    vehicleType
                )
                map[AppConstants.PN_PLATE_NUMBER] = RequestBody.create(
                    MediaType.parse(PN_PLATE_NUMBER),
                    plateNo
                )
                // All four file parts are passed in a fixed order, with any of them null when its
                // path was empty; the outcome is handled by DriverSignUpCallback.
                callSignUpApi.callDriverSignUpAPI(
                    map,
                    profileImage,
                    licenseFront,
                    licenseBack,
                    profileImageAide
                )
                    .enqueue(DriverSignUpCallback(dialog, this))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A Handler created without a Looper uses the calling thread's looper, so when called from the
     * main-thread callbacks here the toast shows on the next pass of the message loop.
     */
    fun showToast(ctx: Context, message: String) {
        Handler().post { Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show() }
    }

}
