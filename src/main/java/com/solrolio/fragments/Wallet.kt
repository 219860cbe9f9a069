/*
 * Shows the signed-in user's wallet balance and payment history, and lets them top up the wallet
 * by card. When the view is created, it loads the session and utilities, sets up the toolbar and
 * the list, then fetches the history from the server to fill the balance and the rows. Pressing
 * the add-money button reads and checks the amount, then opens a bottom sheet with a card widget.
 * Paying turns the card into a Stripe token, and the token, the typed amount and the amount in
 * cents are then posted to the server. The fields amount and finalCost carry the entered value
 * from that click to the final request, so both are set before the popup opens.
 */
package com.solrolio.fragments

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.adapter.WalletAdapter
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.WalletBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.dto.OtherDTO
import com.ellenia.packersmovers.fragments.BaseFragment
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.OnDialogConfirmListener
import com.ellenia.packersmovers.utils.Utilities
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.model.Card
import com.stripe.android.model.Token
import com.stripe.android.view.CardInputWidget
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.ellenia.packersmovers.utils.AppConstants.Companion.APP_TOKEN
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_APP_TOKEN
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_USER_ID

/**
 * Acts as its own click listener, and onClick reacts only to the add-money button.
 */
class Wallet : BaseFragment(), AppConstants,View.OnClickListener {
    /**
     * Loader shown while Stripe creates the card token. It is kept as a field so both token
     * callbacks can dismiss it, and it stays null until the first payment attempt.
     */
    private var mProgressDialog: ProgressDialog? = null
    /**
     * Rebuilt on every openPaymentPopup call. Being lateinit, it throws if read before a popup has
     * been opened.
     */
    private lateinit var dialog: BottomSheetDialog
    /**
     * Card widget taken from the current bottom sheet. saveCard reads it with !!, so saveCard can
     * only run after openPaymentPopup has set it.
     */
    private var cardInput: CardInputWidget? = null
    /**
     * Built on each press of the pay button, and saveCard relies on it having been assigned first.
     */
    private lateinit var stripe: Stripe
    /**
     * Amount text exactly as typed. It is sent unchanged as the amount parameter.
     */
    private var amount: String = ""
    /**
     * Parsed form of amount, used only to derive stripe_amount in cents.
     */
    private var finalCost: Double = 0.0

    lateinit var payoutBinding: WalletBinding
    lateinit var walletAdapter: WalletAdapter
    /**
     * Holds the history rows. Each successful history response replaces it with the server's list
     * instead of adding to it.
     */
    lateinit var bookDTOList: ArrayList<BookDTO.Datum>
    private lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var appSession: AppSession
    lateinit var utilities: Utilities


    /**
     * Inflates the data-binding layout. payoutBinding must exist before onViewCreated, since every
     * later step writes through it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        payoutBinding =
            DataBindingUtil.inflate(inflater, R.layout.wallet, container, false)
        return payoutBinding.root
    }

    /**
     * appSession and utilities are set before initView because initView reads the session user and
     * callWalletHistory uses utilities.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(context!!)
        Utilities.hideKeyboard(view)
        initToolBar()
        initView()
    }

    /**
     * Attaches an adapter over an empty list so the RecyclerView has one before the history
     * request returns. It then starts that request.
     */
    private fun initView() {
        bookDTOList = ArrayList()
        payoutBinding.btnAddMoney.setOnClickListener(this)

        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        payoutBinding.rvPaymentHistory.layoutManager = linearLayoutManager

        walletAdapter = WalletAdapter(requireContext(), bookDTOList)
        payoutBinding.rvPaymentHistory.adapter = walletAdapter
        // Throws if the session holds no user or no user data.
        payoutBinding.tvUserName.text = appSession.user!!.data!!.firstname

        callWalletHistory()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btn_add_money) {
            amount = payoutBinding.etAmount.text.toString()
            Log.e("check_lg_0", "cfvgb "+amount)
            if (isValid()) {
                finalCost = amount.toDoubleOrNull() ?: return
                Log.e("check_lg_1", "cfvgb "+finalCost)
                openPaymentPopup()
            }
        }
    }

    /**
     * Each call inflates a fresh sheet and looks up its views after setContentView. The close icon
     * only dismisses the sheet, leaving amount and finalCost as they are.
     */
    fun openPaymentPopup() {
        val view = layoutInflater.inflate(R.layout.bottom_sheet_payment, null)
        dialog = BottomSheetDialog(context!!)
        dialog.setContentView(view)
        val tvTotalPrice: TextView? = dialog.findViewById(R.id.tv_total_price)
        val btnPay: Button? = dialog.findViewById(R.id.btn_pay)
        val ivClose: ImageView? = dialog.findViewById(R.id.iv_close)
        cardInput = dialog.findViewById(R.id.card_input_widget)

        ivClose!!.setOnClickListener({ dialog.dismiss() })

        Log.e("check_lg_2", "cfvgb "+amount)

        // The Stripe client takes the publishable key from PaymentConfiguration at the moment pay
        // is pressed, then starts tokenizing the card.
        btnPay!!.setOnClickListener({
            stripe = Stripe(context!!, PaymentConfiguration.getInstance(context!!).publishableKey)
            saveCard()
        })

        dialog.show()
    }

    /**
     * Checks the card, shows a loader, and asks Stripe for a token asynchronously. On success the
     * token id goes to addMoneyWallet, and on error the message is shown in a dialog.
     */
    private fun saveCard() {
        // Null when the entered card data is incomplete or invalid
        val card: Card? = cardInput!!.card
        Log.e("check_c_0", "cfvgb "+card?.last4)

        // An incomplete or invalid card only raises an alert. No loader is shown and no network
        // call is made.
        if (card == null) {
            AlertDialog.Builder(context!!)
                    .setTitle(R.string.validationErrors)
                    .setMessage(getString(R.string.invalid_card_data))
                    .setPositiveButton(R.string.ok){ dialog: DialogInterface, which: Int -> dialog.dismiss() }
                    .show()
            return
        }

        // The loader is made non-cancelable so it cannot be dismissed while the token is pending.
        // Each of the two callbacks dismisses it.
        mProgressDialog = ProgressDialog.show(context, null, null)
        mProgressDialog!!.setContentView(R.layout.progress_loader)
        mProgressDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mProgressDialog!!.setCancelable(false)
        stripe.createCardToken(card, callback = object : ApiResultCallback<Token> {
            override fun onSuccess(result: Token) {

                if (mProgressDialog != null && mProgressDialog!!.isShowing) {
                    mProgressDialog!!.dismiss()
                }
                Log.e(
                    javaClass.name,
                    "Token is >>>>>>>>>>>" + result.id + "  Token card >>>>>>>>" + result.id
                )
                Log.e("token_id_0", "esdrf "+result.id)
                // The top-up request still uses the amount and finalCost captured at the add-money
                // click.
                addMoneyWallet(result.id)

            }

            override fun onError(e: Exception) {
                Log.e("check_card_1", "gvhbn "+e)
                val builder = android.app.AlertDialog.Builder(context)
                builder.setTitle(R.string.validationErrors)
                        .setMessage(e.localizedMessage)
                        .setPositiveButton(R.string.ok){ dialog: DialogInterface, which: Int -> dialog.dismiss() }
                        .create()
                if (mProgressDialog != null && mProgressDialog!!.isShowing) {
                    mProgressDialog!!.dismiss()
                }
                if (mProgressDialog != null && mProgressDialog!!.isShowing) {
                    mProgressDialog!!.dismiss()
                }
                // Shows the Stripe error text after the loader is gone.
                utilities.dialogOK(context!!,
                        "", e.localizedMessage!!, context!!.getString(R.string.ok), false)
            }
        })

    }

    /**
     * Checks connectivity, shows a locked loader, and posts the top-up as string parameters. On a
     * success result, confirming the dialog restarts MainActivity and finishes the current
     * activity.
     */
    private fun addMoneyWallet(stripeToken: String) {
        if (!utilities.isNetworkAvailable) {
            utilities.dialogOK(requireContext(),
                    "",
                    context!!.resources.getString(R.string.network_error),
                    context!!.getString(R.string.ok), false)
        } else {
            val pd = ProgressDialog.show(context, null, null)
            pd.setContentView(R.layout.progress_loader)
            pd.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            pd.setCancelable(false)

            val params: MutableMap<String, String> = HashMap()
            params[PN_APP_TOKEN] = APP_TOKEN
            params[PN_USER_ID] = appSession.user!!.data!!.userId.toString()
            params["amount"] = amount
            params["stripe_token"] = stripeToken.toString()
            // Converts to cents and rounds to the nearest whole number. For example, 12.34 becomes
            // 1234, and 19.999 becomes 1999.9, which rounds to 2000.
            params["stripe_amount"] = Math.round(finalCost*100).toString()
            val call: Call<OtherDTO> = APIClient.getClient().addMonetToWalletApi(params)
            call.enqueue(object : Callback<OtherDTO> {
                override fun onResponse(call: Call<OtherDTO>, response: Response<OtherDTO>) {
                    // The loader is dismissed first in both callbacks, so it never outlives the
                    // request.
                    if (pd.isShowing) pd.dismiss()
                    // A non-2xx response only dismisses the loader and shows nothing else.
                    if (response.isSuccessful) {
                        try {
                            // The result text is compared ignoring case. A null body throws inside
                            // the try, and the catch below only logs it.
                            if (response.body()!!.result.equals("success", ignoreCase = true)) {
                                utilities.dialogOKre(context!!,
                                        "", "${response.body()!!.message}",
                                        context!!.getString(R.string.ok), object : OnDialogConfirmListener {
                                    override fun onYes() {
                                        startActivity(Intent(context, MainActivity::class.java))
                                        activity!!.finish()
                                    }

                                    // Declining leaves the user on the wallet screen.
                                    override fun onNo() {}

                                })
                            } else {
                                utilities.dialogOK(requireContext(),
                                        "", "${response.body()!!.message}",
                                        context!!.getString(R.string.ok), false)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(call: Call<OtherDTO?>, t: Throwable) {
                    if (pd.isShowing) pd.dismiss()
                    // Stops once the fragment is detached, because requireContext would throw
                    // there.
                    if (!isAdded) return
                    utilities.dialogOK(requireContext(),
                            "", context!!.resources.getString(R.string.server_error),
                            context!!.resources.getString(R.string.ok), false)
                }
            })
        }
    }

    /**
     * Fetches the balance and history for the session user behind the same network check and
     * locked loader as the top-up. It then fills the balance text and either the list or the
     * no-record message.
     */
    private fun callWalletHistory() {
        if (!utilities.isNetworkAvailable) {
            utilities.dialogOK(requireContext(),
                    "", context!!.resources.getString(R.string.network_error),
                    context!!.getString(R.string.ok), false)
        } else {
            val pd = ProgressDialog.show(context, null, null)
            pd.setContentView(R.layout.progress_loader)
            pd.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            pd.setCancelable(false)

            val params: MutableMap<String, String> = HashMap()
            params[PN_APP_TOKEN] = APP_TOKEN
            params[PN_USER_ID] = appSession.user!!.data!!.userId.toString()
            val call: Call<BookDTO> = APIClient.getClient().callWalletHistoryApi(params)
            call.enqueue(object : Callback<BookDTO> {
                override fun onResponse(call: Call<BookDTO>, response: Response<BookDTO>) {
                    if (pd.isShowing) pd.dismiss()
                    if (response.isSuccessful) {
                        try {
                            if (response.body()!!.result.equals("success", ignoreCase = true)) {
                                // The balance is shown as the currency symbol followed by the
                                // server's walletAmount.
                                payoutBinding.tvAmount.text = "${getString(R.string.price_symbol)}" + response.body()!!.walletAmount
                                Log.e("check_tyu_0", "cfvgb "+appSession.user!!.data!!.firstname)
                                bookDTOList = response.body()!!.data!!
                                if (bookDTOList.size > 0) {
                                    payoutBinding.rvPaymentHistory.visibility = View.VISIBLE
                                    payoutBinding.tvNoRecord.visibility = View.GONE
                                    // A new adapter is built over the returned list and set on the
                                    // RecyclerView.
                                    walletAdapter = WalletAdapter(requireContext(), bookDTOList)
                                    payoutBinding?.rvPaymentHistory?.adapter = walletAdapter
                                } else {
                                    payoutBinding.rvPaymentHistory.visibility = View.GONE
                                    payoutBinding.tvNoRecord.visibility = View.VISIBLE
                                    payoutBinding.tvNoRecord.text = "${response.body()!!.message}"
                                }
                            } else {
                                // Any non-success result shows a zero balance and the server
                                // message.
                                payoutBinding.tvAmount.text = "${getString(R.string.price_symbol)} 0.00"
                                payoutBinding.rvPaymentHistory.visibility = View.GONE
                                payoutBinding.tvNoRecord.visibility = View.VISIBLE
                                payoutBinding.tvNoRecord.text = "${response.body()!!.message}"
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(call: Call<BookDTO?>, t: Throwable) {
                    if (pd.isShowing) pd.dismiss()
                    // Shows a generic server error, with no check that the fragment is still
                    // added.
                    utilities.dialogOK(requireContext(),
                            "", context!!.resources.getString(R.string.server_error),
                            context!!.resources.getString(R.string.ok), false)
                }
            })
        }
    }

    /**
     * Casts both context and activity to MainActivity, so this throws a ClassCastException under
     * any other host. It shows the action bar in the primary color with the menu icon as the home
     * indicator and no title, and asks MainActivity for a menu button labeled with the wallet
     * string.
     */
    private fun initToolBar() {
        val actionBar = (context as MainActivity).supportActionBar
        actionBar!!.show()
        (activity as MainActivity).createMenuButton(resources.getString(R.string.wallet))
        val colorDrawable = ColorDrawable()
        colorDrawable.color = (resources.getColor(R.color.colorPrimary))
        actionBar!!.setBackgroundDrawable(colorDrawable)
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar!!.setDisplayShowTitleEnabled(false)
        actionBar!!.setHomeAsUpIndicator(this.resources.getDrawable(R.drawable.menu))
    }

    /**
     * Only rejects text that is blank after trimming, so a run of spaces fails. Number parsing is
     * left to onClick.
     */
    fun isValid(): Boolean {
        if (amount.trim().isEmpty()) {
            utilities.dialogOK(requireContext(),
                    getString(R.string.validation_title),
                    getString(R.string.please_enter_amount),
                    getString(R.string.ok), false)
            // Focus returns to the amount field so it can be corrected.
            payoutBinding.etAmount.requestFocus()
            return false
        }
        return true
    }
}
