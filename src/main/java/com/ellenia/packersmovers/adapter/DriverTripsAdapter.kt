/*
 * Binds a list of booking records into RecyclerView rows for a driver's trips. Each row shows the
 * vehicle type with a matching icon, the pickup and drop-off addresses, the date with start time,
 * and a status button. onCreateViewHolder inflates list_item_your_deliveries, the ViewHolder looks
 * up its views once, and onBindViewHolder fills them from the record at each position. The
 * caller's historyStatus flag chooses how the status button is styled. Row taps and chat-button
 * taps go to two separate callbacks, each given the bound position.
 */
package com.ellenia.packersmovers.adapter

import android.content.Context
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

import java.util.ArrayList

/**
 * historyStatus is fixed for the adapter's life, so every row uses the same branch of the status
 * logic. Row taps and chat taps are told apart only by which of the two callbacks receives them.
 */
class DriverTripsAdapter(
    private val context: Context,
    private val bookDTOList: ArrayList<BookDTO.Datum>,
    private val onItemClickCallback: OnItemClickListener.OnItemClickCallback,
    private val onItemClickCallbackChat: OnItemClickListener.OnItemClickCallback,
    private val historyStatus: Boolean
) :
    RecyclerView.Adapter<DriverTripsAdapter.ViewHolder>(), AppConstants {

    private var appSession : AppSession
    val requestOptions = RequestOptions()

    /**
     * Sets up the Glide options once per adapter: center-crop scaled to 75 by 75 pixels, with
     * default_img shown while loading and when loading fails.
     */
    init {
        appSession = AppSession(context)
        requestOptions.centerCrop()
        requestOptions.override(75, 75)
        requestOptions.placeholder(R.drawable.default_img)
        requestOptions.error(R.drawable.default_img)

    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the parent is still
     * passed so the layout params in the XML are honoured.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.list_item_your_deliveries, viewGroup, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // In history mode the button shows the raw deliveryStatus on a red background and turns
        // blue only for "Completed" in any letter case, so "COMPLETED" is blue while "Cancelled"
        // stays red.
        when {
            historyStatus -> {
                holder.btnAccept.visibility=View.VISIBLE
                holder.btnAccept.text = context.getString(R.string.cancelled)
                holder.btnAccept.setBackgroundResource(R.drawable.red_bg)
                holder.btnAccept.text = bookDTOList[position].deliveryStatus
                if (bookDTOList[position].deliveryStatus.equals("Completed", ignoreCase = true)) {
                    holder.btnAccept.background =
                        context.resources.getDrawable(R.drawable.blue_background)
                }

            }
            else -> {
                holder.btnAccept.visibility=View.VISIBLE
                holder.btnAccept.text = context.getString(R.string.accepted)
                holder.btnAccept.text = bookDTOList[position].deliveryStatus
                holder.btnChat.visibility=View.VISIBLE
                // In active mode a "Pickup" status, in any case, has its text replaced with the
                // started string; any other status is shown as it is.
                if (bookDTOList[position].deliveryStatus.equals("Pickup", ignoreCase = true)) {
                    holder.btnAccept.text = context.getString(R.string.started)
                    holder.btnChat.visibility=View.VISIBLE
                }
            }
        }
        holder.tvType.text = bookDTOList[position].vehicleType
        holder.tvPick.text = bookDTOList[position].pickupaddress
        holder.tvDrop.text = bookDTOList[position].dropoffaddress
        // A record whose date is D and fromTime is T shows as "D, T".
        holder.tvTime.text =  bookDTOList[position].date+", "+bookDTOList[position].fromTime



        // Vehicle icon by type; anything unknown falls back to the truck
        when {
            // The match is exact and case-sensitive against localized string resources, so
            // vehicleType must equal the current locale's text for that resource; any other value,
            // including a different spelling, gets the truck icon.
            bookDTOList[position].vehicleType.equals(context.getString(R.string.car)) -> holder.ivProfile.setImageResource(R.drawable.car1)
            bookDTOList[position].vehicleType.equals(context.getString(R.string.mini_van)) -> holder.ivProfile.setImageResource(R.drawable.van)
            bookDTOList[position].vehicleType.equals(context.getString(R.string.cargo_van)) -> holder.ivProfile.setImageResource(R.drawable.cargo)
            bookDTOList[position].vehicleType.equals(context.getString(R.string.pickup_truck)) -> holder.ivProfile.setImageResource(R.drawable.pickup1)
            else -> {
                holder.ivProfile.setImageResource(R.drawable.truck)
            }
        }


        // A new listener is built on every bind so that a recycled holder reports the position it
        // is bound to now, not the one it first showed.
        holder.itemView.setOnClickListener(
            OnItemClickListener(
                position,
                onItemClickCallback
            )
        )
        holder.btnChat.setOnClickListener(
            OnItemClickListener(
                position,
                onItemClickCallbackChat
            )
        )
    }

    /**
     * bookDTOList is the caller's list, so changes to it appear only after the caller notifies the
     * adapter.
     */
    override fun getItemCount(): Int {
        return bookDTOList.size
    }

    /**
     * Looks up every row view once when the holder is created, so that binding only assigns
     * values.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivProfile : ImageViewCircular
        var tvDetails : ImageView
        var btnAccept : Button
        var btnCancel : Button
        var btnOpen : Button
        var btnChat : Button

        var tvType : TextView
        var tvPickText : TextView
        var tvPick : TextView
        var tvDropText : TextView
        var tvDrop : TextView
        var tvTime : TextView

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
