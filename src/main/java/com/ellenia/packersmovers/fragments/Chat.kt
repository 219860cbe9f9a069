/*
 * Shows a chat thread between the signed-in user and one driver for one order, sends text or image
 * messages, and refetches the thread every 5 seconds while the view exists. onCreate reads the
 * driver and order ids from the arguments, and onViewCreated then sets up the session and
 * utilities, the views, the polling runnable and a first fetch. Tapping send checks the typed text
 * and posts it, and tapping attach asks MainActivity for permissions, then offers a gallery or
 * camera choice. onActivityResult turns the picked image into a file path for an image message. A
 * successful send clears the input and fetches the list again, and onDestroyView removes every
 * callback still queued on mainHandler.
 */
package com.ellenia.packersmovers.fragments

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.adapter.ChatListAdapter
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.ChatBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.dto.OtherDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.OnItemClickListener
import com.ellenia.packersmovers.utils.OnTaskCompleted
import com.ellenia.packersmovers.utils.Utilities
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.util.ArrayList
import java.util.HashMap

class Chat : BaseFragment(), View.OnClickListener  {

    /**
     * Replaced wholesale by each successful list response; the adapter is rebuilt from it rather
     * than updated in place.
     */
    private var bookDTOList: ArrayList<BookDTO.Datum>? = null
    private var utilities: Utilities? = null
    private var appSession: AppSession? = null

    private var nearDeliveriesAdapter: ChatListAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null

    private var historyBinding: ChatBinding? = null
    /**
     * Holds the text read from the input when send is tapped; isValid checks this field, so it
     * must be assigned first.
     */
    private var message = ""
    /**
     * Set by onActivityResult and read by callSendMessage only when the message type is "image".
     */
    private var imagePath = ""
    /**
     * Rebuilt on every send; null for text messages, so the request then carries no file part.
     */
    var profileImage: MultipartBody.Part? = null
    private val requestOptions = RequestOptions()
    /**
     * Passed to MainActivity.checkForPermission when the attach icon is tapped.
     */
    internal var PERMISSIONS1 = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Runs the polling runnable on the UI thread; removeCallbacksAndMessages(null) in
     * onDestroyView clears it along with anything else queued here.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The MediaStore row the camera writes into; onActivityResult reads it back for request 121
     * because the camera result intent is not used.
     */
    private var imageUri: Uri? = null
    /**
     * These four stay empty when the arguments lack PN_DRIVER_ID, and the empty values are then
     * sent as to_id and order_id.
     */
    private var driverId = ""
    private var driverName = ""
    private var driverImage = ""
    private var orderId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Once PN_DRIVER_ID is present, the name, image and order id must also be present,
            // because each !! throws on a missing string.
            if (requireArguments().containsKey(AppConstants.PN_DRIVER_ID)) {
                driverId = requireArguments().getString(AppConstants.PN_DRIVER_ID)!!
                driverName = requireArguments().getString(AppConstants.PN_DRIVER_NAME)!!
                driverImage = requireArguments().getString(AppConstants.PN_DRIVER_IMAGE)!!
                orderId = requireArguments().getString(AppConstants.PN_ORDER_ID)!!
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every later method dereferences this binding with !!, so none of them may run before
        // onCreateView.
        historyBinding = DataBindingUtil.inflate(inflater, R.layout.chat, container, false)
        return historyBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // utilities must be set before initView, because the polling runnable and callChatListApi
        // both use it through !!.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())
        initView()
        initToolBar()
        // This direct call shows the offline dialog when there is no network. When online, it and
        // the first poll run posted by initView both send a request at start.
        callChatListApi()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // stop the periodic chat refresh once the view is gone
        mainHandler.removeCallbacksAndMessages(null)
    }

    private fun initToolBar() {
        // Throws if the host is not MainActivity; the bar is hidden first, and its colour and
        // display flags are then set on the hidden bar.
        val actionBar = (context as MainActivity?)!!.getSupportActionBar()
        actionBar!!.hide()
        (activity as MainActivity?)!!.createBackButton(
            resources.getString(
                R.string.details
            )
        )
        val colorDrawable = ColorDrawable()
        colorDrawable.setColor(resources.getColor(R.color.colorPrimary))
        actionBar.setBackgroundDrawable(colorDrawable)

        actionBar.setDisplayHomeAsUpEnabled(false)
        actionBar.setDisplayShowTitleEnabled(false)
    }

    private fun initView() {
        bookDTOList = ArrayList()
        historyBinding!!.tvName.text = driverName

        requestOptions.centerCrop()
        // The driver image is loaded at 150x150 with a centre crop, and default_img is shown both
        // while loading and when driverImage fails or is empty.
        requestOptions.override(150, 150)
        requestOptions.placeholder(R.drawable.default_img)
        requestOptions.error(R.drawable.default_img)
        Glide.with(context!!).setDefaultRequestOptions(requestOptions)
            .load(driverImage).into(historyBinding!!.ivUser)

        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager!!.orientation = RecyclerView.VERTICAL
        // Items fill from the bottom of the RecyclerView, so when a new adapter is set the last
        // items are the ones in view.
        linearLayoutManager!!.stackFromEnd = true
        historyBinding!!.rvChat.layoutManager = linearLayoutManager
        historyBinding!!.ivSend.setOnClickListener(this)
        historyBinding!!.ivBack.setOnClickListener(this)
        historyBinding!!.ivAttatch.setOnClickListener(this)

        // refresh the chat list every 5 seconds
        mainHandler.post(object : Runnable {
            override fun run() {
                if (utilities!!.isNetworkAvailable) {
                    callChatListApi()
                }
                // The runnable reposts itself even when offline, so polling keeps running and
                // resumes fetching once the network returns. The 5000 ms delay counts from the end
                // of each run.
                mainHandler.postDelayed(this, 5000)
            }
        })
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_back -> {
                (requireContext() as MainActivity).popFragment()
            }
            R.id.iv_send -> {
                // The text is copied into the message field before isValid, which reads that field
                // rather than the view.
                message = historyBinding!!.etChat.text!!.toString()
                if (isValid()) {
                    // The keyboard is hidden only after validation passes; an invalid message
                    // keeps the focus in the input.
                    Utilities.hideKeyboard(historyBinding!!.ivSend)
                    // call Api
                    callSendMessage(message, "text")
                }
            }
            R.id.iv_attatch -> {
                (requireContext() as MainActivity).checkForPermission(onTaskCompleted1, PERMISSIONS1)

            }
        }
    }

    var onTaskCompleted1: OnTaskCompleted = object : OnTaskCompleted {
        // The response string is ignored; any completion opens the image source dialog.
        override fun onTaskCompleted(response: String) {
            selectImage()
        }
    }

    private fun selectImage() {
        val items = arrayOf<CharSequence>("Gallery", "Camera")
        val builder: AlertDialog.Builder = AlertDialog.Builder(context!!)
        builder.setTitle("Choose Image")
        // Index 0 is Gallery with request code 122, and index 1 is Camera with 121;
        // onActivityResult branches on these same codes.
        builder.setItems(items) { _, item ->
            if (item == 0) {
                val intent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    intent.putExtra(Intent.ACTION_PICK, true)
                }
                startActivityForResult(intent, 122)
            }
            else {
                // An empty image row is inserted before capture so that EXTRA_OUTPUT can point the
                // camera at a known content uri.
                val values = ContentValues()
                values.put(MediaStore.Images.Media.TITLE, "New Picture")
                values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera")
                imageUri = context!!.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                )
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                startActivityForResult(intent, 121)
            }
        }
        builder.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 121) {
            // Returns silently when no file path can be resolved for the captured image, and
            // nothing is sent.
            val realPathFromURI= getRealPathFromURI_1(imageUri) ?: return
            Log.e("check_result_2", "vgbhn "+realPathFromURI)
            val file=File(realPathFromURI)
            Log.e("check_result_3", "vgbhn "+file)
            imagePath=file.toString()
            Log.e("check_result_4", "vgbhn "+imagePath)


            callSendMessage("","image")

        } else if (resultCode == RESULT_OK && requestCode == 122) {
            // data!! throws if the picker returns RESULT_OK without an intent.
            val selectedImage = data!!.data
            var picturePath = getRealPathFromURI(selectedImage) ?: return
            imagePath= File(picturePath).toString()
            Log.e("check_result_5", "vgbhn "+imagePath)


            callSendMessage("","image")
        }
    }

    /**
     * Reads the DATA column for the captured image through the activity's managed query;
     * getColumnIndexOrThrow throws if the column is missing.
     */
    fun getRealPathFromURI_1(contentUri: Uri?): String? {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = activity!!.managedQuery(contentUri, proj, null, null, null)
        val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        return cursor.getString(column_index)
    }
    /**
     * Unlike getRealPathFromURI_1, returns null when the DATA column is absent, and it closes the
     * cursor itself.
     */
    fun getRealPathFromURI(uri: Uri?): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = getActivity()!!.getContentResolver().query(uri!!, projection, null, null, null)!!
        cursor.moveToFirst()
        val columnIndex: Int = cursor.getColumnIndex(projection[0])
        val picturePath = if (columnIndex >= 0) cursor.getString(columnIndex) else null
        cursor.close()
        return picturePath
    }

    fun callChatListApi() {
        // The poll skips this call while offline, so the dialog comes only from direct calls.
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(
                context!!,
                "",
                context!!.resources.getString(R.string.network_error),
                context!!.getString(R.string.ok), false
            )
        } else {
            try {
                // The fields are the app token, the signed-in user as from_id, the driver as
                // to_id, and the order.
                val formBody: MutableMap<String, String> = HashMap<String, String>()
                val apiService = APIClient.getClient()
                formBody[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
                // Throws inside the surrounding try if the session holds no user, user data or
                // user id, so no request is sent.
                formBody["from_id"] = appSession!!.user!!.data!!.userId!!.toString()
                formBody["to_id"] = driverId
                formBody["order_id"] = orderId
                // Subtracting a key from a map yields a new map without that entry, so the token
                // is left out of the log.
                Log.e("check_uid_0", "ujiko "+(formBody - AppConstants.PN_APP_TOKEN))
                apiService.callChatListApi(formBody).enqueue(object : Callback<BookDTO?> {
                    override fun onResponse(call: Call<BookDTO?>, response: Response<BookDTO?>) {

                        // Non-2xx responses change nothing, so the previous list stays on screen
                        // until a later fetch succeeds.
                        if (response.isSuccessful) try {
                            if (response.body()!!.result.equals("success", ignoreCase = true)) {
                                bookDTOList = response.body()!!.data as java.util.ArrayList<BookDTO.Datum>?

                                Log.e("check_res_1", "nhjmb "+bookDTOList.toString())
                                if (bookDTOList!!.size > 0) {
                                    historyBinding!!.rvChat.visibility = View.VISIBLE
                                    historyBinding!!.tvNoRecord.visibility = View.GONE
                                    // A fresh adapter is built on every successful poll, so the
                                    // list always shows the latest full response.
                                    nearDeliveriesAdapter = ChatListAdapter(
                                        requireContext(), bookDTOList!!, onItemClickCallback
                                    )
                                    historyBinding?.rvChat?.adapter = nearDeliveriesAdapter
                                } else {
                                    historyBinding!!.rvChat.visibility = View.GONE
                                    historyBinding!!.tvNoRecord.visibility = View.VISIBLE
                                }
                            } else {
                                // A non-success result is shown the same way as an empty thread,
                                // with the no-record view.
                                historyBinding!!.rvChat.visibility = View.GONE
                                historyBinding!!.tvNoRecord.visibility = View.VISIBLE
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Network failures are dropped silently; the next poll run retries after 5
                    // seconds.
                    override fun onFailure(call: Call<BookDTO?>, t: Throwable) {}
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Passed to each new ChatListAdapter; taps on chat items do nothing.
     */
    val onItemClickCallback: OnItemClickListener.OnItemClickCallback = object : OnItemClickListener.OnItemClickCallback {
        override fun onItemClicked(view: View, position: Int) {
        }
    }


    private fun callSendMessage(message1: String, messageType: String) {
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(
                requireContext(),
                "",
                context!!.resources.getString(R.string.network_error),
                context!!.getString(R.string.ok), false
            )
        } else {
            val formBody: MutableMap<String, RequestBody> = HashMap<String, RequestBody>()

            Log.e("check_result_6", "vgbhn "+imagePath)
            // Each text field is sent as its own multipart RequestBody part.
            formBody[AppConstants.PN_APP_TOKEN] = RequestBody.create(MediaType.parse(AppConstants.PN_APP_TOKEN), AppConstants.APP_TOKEN)
            formBody["from_id"] = RequestBody.create(MediaType.parse("from_id"), appSession!!.user!!.data!!.userId.toString())
            formBody["to_id"] = RequestBody.create(MediaType.parse("to_id"), driverId)
            formBody["message"] = RequestBody.create(MediaType.parse("message"), message1)
            formBody["type"] = RequestBody.create(MediaType.parse("type"), "")
            formBody["message_type"] = RequestBody.create(MediaType.parse("message_type"), "")
            formBody["order_id"] = RequestBody.create(MediaType.parse("order_id"), orderId)
            Log.e("check_sup_0", "vgbhn "+messageType)
            // An image message carries the picked file; a text message carries none.
            profileImage = if (messageType == "image") File(imagePath).let {
                MultipartBody.Part.createFormData(AppConstants.PN_PROFILE_PIC, it.name, RequestBody.create(MediaType.parse("image/*"), it))
            } else null

            val call: Call<OtherDTO> = APIClient.getClient().callChatApi(formBody,profileImage)

            call.enqueue(object : Callback<com.ellenia.packersmovers.dto.OtherDTO?> {
                override fun onResponse(call: Call<OtherDTO?>, response: Response<OtherDTO?>) {
                    if (response.isSuccessful) {
                        try {
                            // Compared ignoring case, so "Success" and "success" both count as a
                            // sent message.
                            if (response.body()!!.result.equals("Success", ignoreCase = true)) {
                                // Clearing the input and refetching shows the new message without
                                // waiting for the next poll.
                                historyBinding!!.etChat.setText("")
                                callChatListApi()


                            } else {
                                // Shows the server's own message when it rejects the send.
                                utilities!!.dialogOK(
                                    requireContext(),
                                    "",
                                    response.body()!!.message.toString(),
                                    getContext()!!.getString(R.string.ok),
                                    false
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(call: Call<OtherDTO?>, t: Throwable) {
                    Log.e("check_rest_1", "nhjmb "+t.localizedMessage)
                    Log.e("check_rest_2", "nhjmb "+t.message)
                    // Stops here if the fragment is detached, since requireContext would throw
                    // outside any try.
                    if (!isAdded) return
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


    fun isValid(): Boolean {
        // The trim drops leading and trailing characters up to and including the space, control
        // characters among them. "  \n" becomes empty and is rejected, while " hi " passes and is
        // sent untrimmed.
        if (message.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                requireContext(), getString(R.string.validation_title), getString(R.string.please_enter_message),
                getString(R.string.ok),
                false
            )
            historyBinding!!.etChat.requestFocus()
            return false
        }
        return true
    }
}
