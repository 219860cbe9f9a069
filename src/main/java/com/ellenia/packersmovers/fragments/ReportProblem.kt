package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.request.RequestOptions
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.ReportProblemBinding
import com.ellenia.packersmovers.dto.LoginDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.CustomSpinnerForAll
import com.ellenia.packersmovers.utils.OnDialogConfirmListener
import com.ellenia.packersmovers.utils.Utilities
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReportProblem : BaseFragment(), View.OnClickListener {

    /**
     * Holds the binding created in onCreateView; every later method reaches the spinner, buttons
     * and comment field through it, so none of them may run before the view is inflated.
     */
    private var helpBinding: ReportProblemBinding? = null
    private var appSession: AppSession? = null
    var utilities: Utilities? = null
    /**
     * Rows for the problem spinner, built in initView; each row's PN_VALUE is both the text shown
     * and the text sent, and index 0 is the "select problem" prompt.
     */
    private var dimensionList: ArrayList<HashMap<String, String>>? = null
    private var customSpinnerForAll: CustomSpinnerForAll? = null
    var profileImage: MultipartBody.Part? = null
    /**
     * Filled from the comment field only when submit is pressed, then checked by isValid and sent
     * as "comment".
     */
    private var comment = ""
    /**
     * Set by the spinner listener: the chosen row's PN_VALUE, or empty when the prompt row is
     * selected, so an empty value means no problem was chosen.
     */
    private var dimension = ""
    val requestOptions = RequestOptions()
    /**
     * Order the report belongs to; it stays empty when the fragment gets no "order_id" argument,
     * and is sent as is either way.
     */
    private var orderId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The order id is read only when arguments exist and contain the key, so opening the
        // fragment without them leaves orderId empty.
        if (arguments != null) {
            if (requireArguments().containsKey("order_id")) {
                orderId = requireArguments().getString("order_id")!!
                Log.e("check_err_1", "cfvgb $orderId")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        helpBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.report_problem,
            container, false
        )
        return helpBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The session and utilities are created only here, so the click handlers, validation and
        // API callbacks rely on the view having been created first.
        appSession = AppSession(requireContext())
        utilities = Utilities.getInstance(requireContext())
        initToolBar()
        initView()
    }

    private fun initToolBar() {
        // Both the context and the activity are cast to MainActivity, so this fragment must be
        // hosted by MainActivity.
        val actionBar = (context as MainActivity).supportActionBar
        actionBar!!.show()
        (activity as MainActivity).createBackButton(resources.getString(R.string.report_a_problem))
        val colorDrawable = ColorDrawable()
        colorDrawable.color = resources.getColor(R.color.colorPrimary)
        actionBar.setBackgroundDrawable(colorDrawable)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)
    }

    private fun initView() {
        dimensionList = ArrayList()
        requestOptions.centerCrop()
        requestOptions.override(150, 150)
        requestOptions.placeholder(R.drawable.default_img)
        requestOptions.error(R.drawable.default_img)

        helpBinding!!.btnSubmit.setOnClickListener(this)
        helpBinding!!.btnBack.setOnClickListener(this)
        helpBinding!!.rlDimension.setOnClickListener(this)

        // Five rows are added in a fixed order that sets the spinner positions: 0 prompt, 1
        // damage, 2 rain, 3 sick, 4 custom; PN_NAME is left empty in each.
        val map0 = java.util.HashMap<String, String>()
        map0[AppConstants.PN_NAME] = ""
        map0[AppConstants.PN_VALUE] = getString(R.string.select_problem)
        dimensionList?.add(map0)
        val map1 = java.util.HashMap<String, String>()
        map1[AppConstants.PN_NAME] = ""
        map1[AppConstants.PN_VALUE] = getString(R.string.damage_problem)
        dimensionList?.add(map1)
        val map2 = java.util.HashMap<String, String>()
        map2[AppConstants.PN_NAME] = ""
        map2[AppConstants.PN_VALUE] = getString(R.string.rain_problem)
        dimensionList?.add(map2)
        val map3 = java.util.HashMap<String, String>()
        map3[AppConstants.PN_NAME] = ""
        map3[AppConstants.PN_VALUE] = getString(R.string.sick_problem)
        dimensionList?.add(map3)
        val map4 = java.util.HashMap<String, String>()
        map4[AppConstants.PN_NAME] = ""
        map4[AppConstants.PN_VALUE] = getString(R.string.custom)
        dimensionList?.add(map4)
        // The adapter gets the row layout, the list and three color resources; it must be built
        // after dimensionList is filled because it receives that list.
        customSpinnerForAll = CustomSpinnerForAll(
            requireContext(), R.layout.spinner_textview, dimensionList!!,
            resources.getColor(R.color.black_text_color),
            resources.getColor(R.color.light_grey_text_color),
            resources.getColor(R.color.transparent)
        )
        helpBinding!!.spDimension.adapter = customSpinnerForAll

        helpBinding!!.spDimension.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                // Position 0 is the prompt row, so choosing it clears dimension; for example
                // position 2 stores the rain_problem text, and isValid then passes its first
                // check.
                if (p2 != 0) {
                    dimension = dimensionList?.get(p2)!![AppConstants.PN_VALUE]!!
                } else {
                    dimension = ""
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }
    }

    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.rl_dimension -> {
                // A tap on the surrounding layout is forwarded to the spinner so its drop-down
                // opens as if the spinner itself were tapped.
                helpBinding!!.spDimension.performClick()
            }
            R.id.btn_back -> {
                (requireContext() as MainActivity).popFragment()
            }
            R.id.btn_submit -> {
                Utilities.hideKeyboard(helpBinding!!.btnSubmit)
                // The comment is read at submit time rather than on each edit, so validation
                // always sees the field's current text.
                comment = helpBinding!!.etComment.text!!.toString()
                if (isValid()) {
                    callReportApi()
                }
            }
        }
    }

    private fun callReportApi() {
        try {
            // When there is no network only an OK dialog is shown and no request is made.
            if (!utilities!!.isNetworkAvailable()) {
                utilities!!.dialogOK(
                    requireContext(), "",
                    requireContext().resources.getString(R.string.network_error),
                    requireContext().getString(R.string.ok), false
                )
            } else {
                // The loader is shown before the request and cannot be cancelled; both onResponse
                // and onFailure dismiss it if it is still showing.
                val progressDialog = ProgressDialog.show(context, null, null)
                progressDialog.setContentView(R.layout.progress_loader)
                progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                progressDialog.setCancelable(false)
                val map = HashMap<String, String>()
                map[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
                // Built from the stored login; if the user or its data is missing, the `!!` throws
                // and the outer catch only prints the stack trace.
                map[AppConstants.PN_DRIVER_ID] = appSession!!.user?.data!!.userId.toString()
                // The server receives the problem's display text, for example the sick_problem
                // string, not a code or index.
                map["message"] = dimension
                map["comment"] = comment
                map["order_id"] = orderId

                // `map - key` returns a copy without the app token, so the token is left out of
                // the log while the request still carries it.
                Log.e("check_data", "bhnjm ${map - AppConstants.PN_APP_TOKEN}")

                APIClient.getClient().callReportProblemApi(map)
                    .enqueue(object : Callback<LoginDTO> {
                        override fun onResponse(
                            call: Call<LoginDTO>,
                            response: Response<LoginDTO>
                        ) {
                            if (progressDialog.isShowing) {
                                progressDialog.dismiss()
                            }
                            // For a response without a success status only the loader is
                            // dismissed; no dialog is shown.
                            if (response.isSuccessful) {
                                try {
                                    // The result field is compared ignoring case, so "SUCCESS" and
                                    // "success" both count as success; any other value shows the
                                    // server's message in a plain OK dialog.
                                    if (response.body()!!.result.equals(
                                            "success",
                                            ignoreCase = true
                                        )
                                    ) {
                                        utilities!!.dialogOKre(
                                            requireContext(), "", response.body()!!.message.toString(),
                                            requireContext().getString(R.string.ok),
                                            object : OnDialogConfirmListener {
                                                // Confirming the success dialog starts a new
                                                // MainActivity and finishes the current one, so the
                                                // user lands on a fresh main screen instead of
                                                // returning to this form.
                                                override fun onYes() {
                                                    startActivity(
                                                        Intent(
                                                            context,
                                                            MainActivity::class.java
                                                        )
                                                    )
                                                    activity!!.finish()
                                                }

                                                override fun onNo() {
                                                }

                                            })
                                    } else {
                                        utilities!!.dialogOK(
                                            requireContext(),
                                            "",
                                            response.body()!!.message.toString(),
                                            requireContext().getString(R.string.ok), false
                                        )
                                    }
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }

                        // Network or conversion failures dismiss the loader and show the generic
                        // server error instead of any message from the server.
                        override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                            if (progressDialog.isShowing) {
                                progressDialog.dismiss()
                            }
                            utilities!!.dialogOK(
                                requireContext(), "",
                                requireContext().resources.getString(R.string.server_error),
                                requireContext().resources.getString(R.string.ok), false
                            )
                        }
                    })
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks run in order, problem first and then comment; the first failure shows its dialog,
     * moves focus to that field and returns false, so at most one message appears.
     */
    fun isValid(): Boolean {
        // trim with `it <= ' '` strips leading and trailing spaces and control characters, so a
        // value of only spaces, e.g. "   ", counts as empty.
        if (dimension.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                requireContext(), getString(R.string.validation_title),
                getString(R.string.please_select_problem),
                getString(R.string.ok), false
            )
            helpBinding!!.spDimension.requestFocus()
            return false
        }
        else if (comment.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                requireContext(), getString(R.string.validation_title),
                getString(R.string.please_enter_comment),
                getString(R.string.ok), false
            )
            helpBinding!!.etComment.requestFocus()
            return false
        }
        // Reached only when both the problem and the comment have non-blank text, which lets
        // onClick go on to callReportApi.
        return true
    }
}
