/*
 * Turns a list of delivery bookings into RecyclerView rows. Each row shows the pickup and drop-off
 * addresses, the vehicle type with a matching icon, the date and start time, and a status button.
 * The historyStatus flag passed at construction picks one of two status layouts in
 * onBindViewHolder. ViewHolder looks up each row view once at inflation, and every bind rewrites
 * the row's contents.
 */
package com.ellenia.packersmovers.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.ImageViewCircular
import com.ellenia.packersmovers.utils.OnItemClickListener

class YourDelievriesAdapter(
    private val context: Context,
    private val bookDTOList: ArrayList<BookDTO.Datum>,
    private val onItemClickCallback: OnItemClickListener.OnItemClickCallback,
    private val onItemClickCallbackAccept: OnItemClickListener.OnItemClickCallback,
    private val onItemClickCallbackDecline: OnItemClickListener.OnItemClickCallback,
    private val onItemClickCallbackChat: OnItemClickListener.OnItemClickCallback,
    private val historyStatus: Boolean
) : RecyclerView.Adapter<YourDelievriesAdapter.ViewHolder>(), AppConstants {
    /**
     * Glide options for a centre-cropped 75x75 image, with default_img used as both placeholder
     * and error image. They are built once in init.
     */
    val requestOptions: RequestOptions
    private var appSession: AppSession? = null

    init {
        appSession = AppSession(context)
        requestOptions = RequestOptions()
        requestOptions.centerCrop()
        requestOptions.override(75, 75)
        requestOptions.placeholder(R.drawable.default_img)
        requestOptions.error(R.drawable.default_img)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): YourDelievriesAdapter.ViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.list_item_your_deliveries, viewGroup, false)
        return ViewHolder(view)
    }

    /**
     * Every field comes from bookDTOList[position]. The status button is styled first, then the
     * shared address, time and icon fields are filled.
     */
    override fun onBindViewHolder(holder: YourDelievriesAdapter.ViewHolder, position: Int) {

        // History rows show the final delivery status on the accept button.
        if (historyStatus) {
            holder.btnAccept.visibility = View.VISIBLE
            holder.btnAccept.setText(context.getString(R.string.cancelled))
            holder.btnAccept.setBackgroundResource(R.drawable.red_bg)
            // This replaces the cancelled label set just above, so the button shows the raw
            // deliveryStatus text. The red background stays unless the status matches "Completed"
            // case-insensitively, so "COMPLETED" also turns blue.
            holder.btnAccept.text = bookDTOList[position].deliveryStatus
            if (bookDTOList[position].deliveryStatus.equals("Completed", ignoreCase = true)) {
                holder.btnAccept.background = context.getResources()
                    .getDrawable(R.drawable.blue_background)
            }
        } else {
            // Active rows pick label and colour by case-insensitive status. Only Accepted and
            // Picked make the chat button visible. Other statuses hide it.
            holder.btnAccept.visibility = View.VISIBLE
            // Rows are recycled, so chat is hidden before the status checks. Without this, a row
            // last bound to an Accepted booking could keep its chat button.
            holder.btnChat.visibility = View.GONE
            Log.e("check_st_0", "vgbhn " + bookDTOList[position].deliveryStatus)
            // A status that matches none of the three branches leaves the button's text and
            // background as the layout or an earlier bind set them.
            if (bookDTOList[position].deliveryStatus.equals("Inprogress", ignoreCase = true)) {
                holder.btnAccept.setText(context.getString(R.string.Waiting_for_acceptance))
                holder.btnAccept.background = context.resources
                    .getDrawable(R.drawable.bg_pink)
            } else if (bookDTOList[position].deliveryStatus.equals("Accepted", ignoreCase = true)) {
                holder.btnAccept.setText(context.getString(R.string.accepted))
                holder.btnAccept.background = context.getResources()
                    .getDrawable(R.drawable.blue_background)
                holder.btnChat.visibility = View.VISIBLE
            } else if (bookDTOList[position].deliveryStatus.equals("Picked", ignoreCase = true)) {
                holder.btnAccept.background = context.getResources()
                    .getDrawable(R.drawable.blue_background)
                holder.btnAccept.setText(context.getString(R.string.started))
                holder.btnChat.visibility = View.VISIBLE
            }
        }
        holder.tvPick.text = bookDTOList[position].pickupaddress
        holder.tvDrop.text = bookDTOList[position].dropoffaddress
        holder.tvType.text = bookDTOList[position].vehicleType
        // The date and fromTime are joined with a comma and a space into one line.
        holder.tvTime.text = bookDTOList[position].date + ", " + bookDTOList[position].fromTime
        // The match is exact and case-sensitive against localized strings, unlike the status
        // checks. Any other value, including a type whose wording differs from the resource, gets
        // the truck icon.
        if (bookDTOList[position].vehicleType.equals(context.getString(R.string.car))) {
            holder.ivProfile.setImageResource(R.drawable.car1)
        } else if (bookDTOList[position].vehicleType.equals(context.getString(R.string.mini_van))) {
            holder.ivProfile.setImageResource(R.drawable.van)
        } else if (bookDTOList[position].vehicleType.equals(context.getString(R.string.cargo_van))) {
            holder.ivProfile.setImageResource(R.drawable.cargo)
        } else if (bookDTOList[position].vehicleType.equals(context.getString(R.string.pickup_truck))) {
            holder.ivProfile.setImageResource(R.drawable.pickup1)
        } else {
            holder.ivProfile.setImageResource(R.drawable.truck)
        }
        // New listeners are made on every bind and capture the current position, so row and chat
        // clicks pass the index of the bound booking to their callbacks.
        holder.itemView.setOnClickListener(OnItemClickListener(position, onItemClickCallback))
        holder.btnChat.setOnClickListener(OnItemClickListener(position, onItemClickCallbackChat));
    }

    override fun getItemCount(): Int {
        return bookDTOList.size
    }

    /**
     * Holds the row's views, found by id once per inflated view. tvType reads from tv_name and
     * tvTime from tv_otp, so layout edits must keep those ids.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var ivProfile: ImageViewCircular
        lateinit var tvDetails: ImageView
        lateinit var btnAccept: Button
        lateinit var btnOpen: Button
        lateinit var btnCancel: Button
        lateinit var btnChat:Button
        lateinit var tvType: TextView
        lateinit var tvPickText: TextView
        lateinit var tvPick: TextView
        lateinit var tvDropText: TextView
        lateinit var tvDrop: TextView
        lateinit var tvTime: TextView

        init {
            ivProfile = itemView.findViewById(R.id.iv_profile)
            tvDetails = itemView.findViewById(R.id.tv_detail)
            btnAccept = itemView.findViewById(R.id.btn_accept)
            btnCancel = itemView.findViewById(R.id.btn_cancel)
            btnOpen = itemView.findViewById(R.id.btn_open)
            btnChat = itemView.findViewById(R.id.btn_chat)
            tvType = itemView.findViewById(R.id.tv_name)
            tvPickText = itemView.findViewById(R.id.tv_pick_text)
            tvPick = itemView.findViewById(R.id.tv_pick)
            tvDropText = itemView.findViewById(R.id.tv_drop_text)
            tvDrop = itemView.findViewById(R.id.tv_drop)
            tvTime = itemView.findViewById(R.id.tv_otp)
        }
    }
}
