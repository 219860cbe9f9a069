/*
 * Runs the date-and-time step of a booking. The user picks a delivery day on a calendar that
 * starts at today, then an earliest and a latest time in two time-picker dialogs. Next writes
 * these into the booking object received under the "dto" argument and hands it to PaymentOption.
 * onCreate reads that object before the view exists, onViewCreated creates the helpers before
 * wiring the clicks, and the picker callbacks write their result into two text views that onClick
 * later reads back. Both pickers accept only 08:00 to 20:00, and when the selected date is the
 * fragment's creation day they also reject times already past.
 */
package com.ellenia.packersmovers.fragments

import android.app.TimePickerDialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.databinding.DateTimeBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.Utilities
import com.google.android.gms.ads.AdLoader
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The host must be a MainActivity, because the toolbar setup and the back icon cast the context to
 * it.
 */
class DateTime : BaseFragment(), View.OnClickListener {
    private lateinit var needHelpBinding: DateTimeBinding
    private var adLoader: AdLoader? = null
    private lateinit var appSession: AppSession
    private lateinit var utilities: Utilities

    private var contact = ""
    private var name = ""
    private var message = ""
    private var countryCode = ""
    private var phoneCode = ""
    private var email = ""
    /**
     * Last picked time as "H:m" without padding. Every picker callback writes it, whether or not
     * the time passed the checks.
     */
    private var time = ""
    private var timeStatus = ""
    /**
     * Date text in the default locale's medium style, which Next stores as deliveryDate.
     * selectDate holds the yyyy-MM-dd form, which is used only for the same-day test.
     */
    private var selectedDate = ""
    /**
     * Copied from tvTime and tvToTime only when Next is tapped, not when a picker sets those
     * views.
     */
    private var fromTime = ""
    private var toTime = ""
    /**
     * Current clock hour and minute, refreshed each time a picker opens.
     */
    private var mHour = 0
    private var mMinute = 0
    var background: ColorDrawable? = null
    var selectDate: String? = null
    /**
     * Hour and minute last chosen in the earliest picker. They are stored before the range checks,
     * so a rejected choice still sets where the latest picker opens. Both start at 0, so opening
     * the latest picker first preselects 00:30.
     */
    private var selectedHour = 0
    private var selectedMinute = 0
    /**
     * Minute the latest picker opens at. It is always selectedMinute plus or minus 30, so it stays
     * within 0 to 59.
     */
    private var realMinute = 0

    /**
     * Created along with the fragment object. The date listener moves the local Calendar of the
     * same name in initView, not this field, so this field keeps the creation day.
     */
    val newCalendar: Calendar = Calendar.getInstance()

    /**
     * Booking data handed to the next step. It stays a new empty Datum unless onCreate finds "dto"
     * in the arguments.
     */
    private var bookDTO =  BookDTO.Datum()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            if (bundle.containsKey("dto")) {
                // The !! throws if "dto" is present but holds null. If the key is absent, the
                // empty default is kept.
                bookDTO = bundle.getParcelable<BookDTO.Datum>("dto")!!
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Not attached to the container here, because the fragment framework adds the returned
        // root view itself.
        needHelpBinding =
            DataBindingUtil.inflate(inflater, R.layout.date_time, container, false);

        return needHelpBinding.root;
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both helpers are set before initView wires the listeners, so every click handler and
        // picker callback can use utilities. context!! throws if the fragment is detached.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())
        initView()
        initToolBar()
    }

    private fun initView() {
        needHelpBinding.ivBack.setOnClickListener(this)
        needHelpBinding.btnNext.setOnClickListener(this)
        needHelpBinding.tvTime.setOnClickListener(this)
        needHelpBinding.tvToTime.setOnClickListener(this)

        val newCalendar = Calendar.getInstance()
        // The minimum date is the current moment, so days before today cannot be chosen. setDate
        // then shows today as the selection.
        needHelpBinding.calender!!.setMinDate(newCalendar.timeInMillis)
        needHelpBinding.calender!!.setDate(newCalendar.timeInMillis)

        val sdf = DateFormat.getDateInstance(DateFormat.MEDIUM)
        Log.e("check_error_0", "gbhnj " + sdf.format(newCalendar.time))

        // Whole date (year, month and day), such as "2026-03-05". This is the value used by the
        // same-day test in the time pickers.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        selectDate = dateFormat.format(newCalendar.time)

        Log.e("check_error_1", "njmki  $selectDate")

        // Both date fields start at today, so Next works even if the calendar is never touched.
        selectedDate = sdf.format(newCalendar.time)
        // month arrives zero-based, as Calendar.set expects, so it is passed through unchanged.
        // The hour and minute of the calendar stay at the time initView ran.
        needHelpBinding.calender!!.setOnDateChangeListener { view, year, month, dayOfMonth ->
            newCalendar.set(year, month, dayOfMonth)
            needHelpBinding.calender!!.setDate(newCalendar.timeInMillis)
            Log.e("check_error_1", "gbhnj " + sdf.format(newCalendar.time))

            selectedDate = sdf.format(newCalendar.time)

            selectDate = dateFormat.format(newCalendar.time)

            Log.e("check_error_2", "njmki  $selectDate")
        }

    }

    private fun initToolBar() {
        (requireContext() as MainActivity).supportActionBar!!.apply {
            show()
        }
        (activity as MainActivity).createBackButton(getString(R.string.date_time))

        val purple = ColorDrawable()
        purple.color = resources.getColor(R.color.colorPrimary)
        (requireContext() as MainActivity).supportActionBar!!.setBackgroundDrawable(purple)
        (requireContext() as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (requireContext() as MainActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        (requireContext() as MainActivity).supportActionBar!!.apply {
            show()
        }
        // Re-applied on every resume, so the title, back button and colour are set again whenever
        // this fragment returns to the front.
        initToolBar()
    }

    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.btn_next -> {
                // Trimming drops every leading and trailing character up to ' ', which covers
                // spaces and control characters. Text that is then empty fails isValid.
                fromTime = needHelpBinding.tvTime.text.toString().trim { it <= ' ' }
                toTime = needHelpBinding.tvToTime.text.toString().trim { it <= ' ' }

                if (isValid()) {
                    // Runs only after both times pass isValid. The same bookDTO received in
                    // onCreate is filled in and sent under "dto", the key that onCreate reads.
                    val bundle = Bundle()
                    bookDTO.deliveryDate = selectedDate
                    bookDTO.fromTime = fromTime
                    bookDTO.toTime = toTime
                    bundle.putParcelable("dto", bookDTO)

                    val fragobj = PaymentOption()
                    fragobj.arguments = bundle

                    replaceFragmentWithBack(
                        R.id.container_main,
                        fragobj,
                        "AideAndDriver",
                        "RetailDetailAdd"
                    )
                }
            }

            // The back icon opens the menu drawer instead of popping this fragment.
            R.id.iv_back -> {
                (requireContext() as MainActivity).openMenuDrawer()
            }
            R.id.tv_time -> {
                openTimePickerEarliest()
                // show() does not wait for a choice, so timeStatus is set as soon as the dialog
                // opens, before any time is picked.
                timeStatus = "1"
            }

            R.id.tv_to_time -> {
                openTimePickerLatest()
                timeStatus = "2"
            }



        }
    }

    /**
     * Checks the from time before the to time and stops at the first empty one. It shows an OK
     * dialog, focuses that view and returns false. Only emptiness is checked.
     */
    fun isValid(): Boolean {
        if (fromTime.trim { it <= ' ' }.length == 0) {
            utilities.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_from_time),
                getString(R.string.ok),
                false
            )
            needHelpBinding.tvTime.requestFocus()
            return false
        }

        if (toTime.trim { it <= ' ' }.length == 0) {
            utilities.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_to_time),
                getString(R.string.ok),
                false
            )
            needHelpBinding.tvToTime.requestFocus()
            return false
        }

        return true
    }

    /**
     * Opens a 12-hour time picker for the earliest time. A time that passes the checks goes into
     * tvTime. Otherwise an OK dialog appears and tvTime keeps its old text.
     */
    fun openTimePickerEarliest() {
        // cal and cldr both hold the moment the method runs. cal later gets the chosen hour and
        // minute and is compared with cldr, so a past time means past relative to when the picker
        // opened, not when OK is tapped.
        val cal = Calendar.getInstance()

        val cldr = Calendar.getInstance()
        mHour = cldr.get(Calendar.HOUR_OF_DAY)
        mMinute = cldr.get(Calendar.MINUTE)

        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val isCurrentDate = dateFormat.format(newCalendar.time)

        Log.e("check_date_0", "vgbhn $isCurrentDate")

        // Same-day test on the whole date. One side is the creation-time field (today), the other
        // is the selected date. Equal dates mean the past-time check below applies.
        if (isCurrentDate == selectDate) {
            // On the same day the dialog opens two hours ahead of now. For example, opened at
            // 14:10 it starts at 16:10.
            var picker2 = TimePickerDialog(
                requireContext(),
                TimePickerDialog.OnTimeSetListener { timePicker2, selectedHour, selectedMinute ->
                    cal.set(Calendar.HOUR_OF_DAY, selectedHour)
                    cal.set(Calendar.MINUTE, selectedMinute)

                    this.selectedHour = selectedHour
                    this.selectedMinute = selectedMinute

                    Log.e("check_min_0", "cfvgb " + this.selectedMinute)


                    // The past-time rejection applies only in the same-day branch.
                    if (cal.timeInMillis >= cldr.timeInMillis) {
                        // Hours 8 to 19 accept any minute, hour 20 accepts only minute 0, and
                        // every other hour is rejected. For example, 20:00 passes, while 20:01 and
                        // 7:59 fail. The picker reports hours 0 to 23.
                        if (selectedHour == 1 || selectedHour == 2 || selectedHour == 3 || selectedHour == 4 || selectedHour == 5 || selectedHour == 6 || selectedHour == 7 || selectedHour == 0 || selectedHour == 21 || selectedHour == 22 || selectedHour == 23 || selectedHour == 24) {

                            utilities.dialogOK(
                                requireContext(),
                                getString(R.string.validation_title),
                                "Please select time 8 am to 8 pm",
                                getString(R.string.ok),
                                false
                            )
                        } else if (selectedHour == 20 && selectedMinute > 0) {
                            utilities.dialogOK(
                                requireContext(),
                                getString(R.string.validation_title),
                                "Please select time 8 am to 8 pm",
                                getString(R.string.ok),
                                false
                            )
                        } else {
                            // The string is built without zero padding, so 9:05 becomes "9:5:00"
                            // before formatTimeShow formats it.
                            needHelpBinding.tvTime.setText(
                                Utilities.formatTimeShow("$selectedHour:$selectedMinute:00")
                            )
                        }
                    } else {
                        utilities.dialogOK(
                            requireContext(),
                            getString(R.string.validation_title),
                            "Please select valid time",
                            getString(R.string.ok),
                            false
                        )
                    }

                    time = "$selectedHour:$selectedMinute"
                }, mHour + 2, mMinute, false
            )
            picker2.show()
        } else {
            // On any other date the dialog opens at the current time, and only the hour rules
            // apply.
            var picker2 = TimePickerDialog(
                requireContext(),
                TimePickerDialog.OnTimeSetListener { timePicker2, selectedHour, selectedMinute ->
                    cal.set(Calendar.HOUR_OF_DAY, selectedHour)
                    cal.set(Calendar.MINUTE, selectedMinute)

                    this.selectedHour = selectedHour
                    this.selectedMinute = selectedMinute

                    Log.e("check_dd_0", "cfvgb " + this.selectedMinute)
                    Log.e("check_dd_1", "cfvgb " + this.selectDate)
                    Log.e("check_dd_2", "cfvgb $selectedHour")

                    if (selectedHour == 1 || selectedHour == 2 || selectedHour == 3 || selectedHour == 4 || selectedHour == 5 || selectedHour == 6 || selectedHour == 7 || selectedHour == 0 || selectedHour == 21 || selectedHour == 22 || selectedHour == 23 || selectedHour == 24) {
                        utilities.dialogOK(
                            requireContext(),
                            getString(R.string.validation_title),
                            "Please select time 8 am to 8 pm",
                            getString(R.string.ok),
                            false
                        )
                    } else if (selectedHour == 20 && selectedMinute > 0) {
                        utilities.dialogOK(
                            requireContext(),
                            getString(R.string.validation_title),
                            "Please select time 8 am to 8 pm",
                            getString(R.string.ok),
                            false
                        )
                    } else {
                        needHelpBinding.tvTime.setText(
                            Utilities.formatTimeShow("$selectedHour:$selectedMinute:00")
                        )
                    }

                    time = "$selectedHour:$selectedMinute"

                }, mHour, mMinute, false
            )
            picker2.show()
        }

    }

    /**
     * Same checks as openTimePickerEarliest, but the result goes into tvToTime and the dialog
     * starts 30 minutes after the last earliest pick. Each picker checks its own time on its own.
     */
    fun openTimePickerLatest() {
        val cal = Calendar.getInstance()

        val cldr = Calendar.getInstance()
        mHour = cldr.get(Calendar.HOUR_OF_DAY)
        mMinute = cldr.get(Calendar.MINUTE)

        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val isCurrentDate = dateFormat.format(newCalendar.time)

        Log.e("check_date_0", "vgbhn $isCurrentDate")

        // Preselect a latest time 30 minutes after the chosen earliest time
        var latestHour = selectedHour
        if (this.selectedMinute >= 30) {
            // Works on a local copy, so selectedHour keeps the chosen earliest hour. An earliest
            // time of 10:45 opens at 11:15 each time the picker is opened.
            latestHour = (selectedHour + 1) % 24
            // The hour wraps past midnight. An earliest time of 23:40 gives hour 0 and minute 10.
            realMinute = this.selectedMinute - 30
        } else {
            // For example, an earliest time of 10:15 opens this picker at 10:45.
            realMinute = this.selectedMinute + 30
        }

        Log.e("check_min_2", "cfvgb $selectedHour")
        Log.e("check_min_3", "cfvgb $realMinute")

        // Same whole-date test as in openTimePickerEarliest. Only this branch also rejects times
        // before the moment the picker opened.
        if (isCurrentDate == selectDate) {

            // This callback never touches selectedHour or selectedMinute, so latest picks do not
            // move the next preselection.
            var picker2 = TimePickerDialog(
                requireContext(),
                TimePickerDialog.OnTimeSetListener { timePicker2, i, i1 ->
                    cal.set(Calendar.HOUR_OF_DAY, i)
                    cal.set(Calendar.MINUTE, i1)

                    // cldr is the moment this picker opened, so a latest time earlier than now is
                    // refused even if it is after the earliest time.
                    if (cal.timeInMillis >= cldr.timeInMillis) {
                        if (i == 1 || i == 2 || i == 3 || i == 4 || i == 5 || i == 6 || i == 7 || i == 0 || i == 21 || i == 22 || i == 23 || i == 24) {
                            utilities.dialogOK(
                                requireContext(),
                                getString(R.string.validation_title),
                                "Please select time 8 am to 8 pm",
                                getString(R.string.ok),
                                false
                            )
                        } else if (i == 20 && i1 > 0) {
                            utilities.dialogOK(
                                requireContext(),
                                getString(R.string.validation_title),
                                "Please select time 8 am to 8 pm",
                                getString(R.string.ok),
                                false
                            )
                        } else {
                            needHelpBinding.tvToTime.setText(
                                Utilities.formatTimeShow("$i:$i1:00")
                            )
                        }
                    } else {
                        utilities.dialogOK(
                            requireContext(),
                            getString(R.string.validation_title),
                            "Please select valid time",
                            getString(R.string.ok),
                            false
                        )
                    }
                    // The same time field is overwritten here too, so it holds whichever picker
                    // was confirmed last.
                    time = "$i:$i1"
                    Log.e("check_min_1", "cfvgb " + mMinute+ selectedMinute)

                }, latestHour, realMinute, false
            )
            picker2.show()

        } else {
            // For other dates only the 08:00 to 20:00 rule applies, with the same preselected
            // start.
            var picker2 = TimePickerDialog(
                requireContext(),
                TimePickerDialog.OnTimeSetListener { timePicker2, i, i1 ->
                    cal.set(Calendar.HOUR_OF_DAY, i)
                    cal.set(Calendar.MINUTE, i1)

                    if (i == 1 || i == 2 || i == 3 || i == 4 || i == 5 || i == 6 || i == 7 || i == 0 || i == 21 || i == 22 || i == 23 || i == 24) {
                        utilities.dialogOK(
                            requireContext(),
                            getString(R.string.validation_title),
                            "Please select time 8 am to 8 pm",
                            getString(R.string.ok),
                            false
                        )
                    } else if (i == 20 && i1 > 0) {
                        utilities.dialogOK(
                            requireContext(),
                            getString(R.string.validation_title),
                            "Please select time 8 am to 8 pm",
                            getString(R.string.ok),
                            false
                        )
                    } else {
                        needHelpBinding.tvToTime.setText(
                            Utilities.formatTimeShow("$i:$i1:00")
                        )
                    }
                    time = "$i:$i1"
                    Log.e("check_min_1", "cfvgb " + mMinute+ selectedMinute)
                }, latestHour, realMinute, false
            )
            picker2.show()
        }
    }


}
