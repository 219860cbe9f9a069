/*
 * Shows nearby delivery bookings as a list, one row per BookDTO.Datum, with vehicle type, pickup
 * and drop-off addresses, time and a vehicle icon. The adapter holds three callbacks: one for
 * tapping the row, one for the accept button and one for the decline button. Each callback
 * receives the row's position. The ViewHolder looks up the row's views once when the row is
 * inflated, and onBindViewHolder fills them from the list entry at the bound position and attaches
 * the three listeners.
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

import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.ImageViewCircular
import com.ellenia.packersmovers.utils.OnItemClickListener

import java.util.ArrayList

class NearDeliveriesAdapter(context: Context,
                            bookDTOList: ArrayList<BookDTO.Datum>,
                            onItemClickCallback: OnItemClickListener.OnItemClickCallback,
                            onItemClickCallbackAccept: OnItemClickListener.OnItemClickCallback,
                            onItemClickCallbackDecline: OnItemClickListener.OnItemClickCallback
):
    RecyclerView.Adapter<NearDeliveriesAdapter.ViewHolder>(), AppConstants {

    private var context:Context
    /**
     * The caller's list, read at each bind; getItemCount follows its size.
     */
    private var bookDTOList:ArrayList<BookDTO.Datum>
    private var onItemClickCallback: OnItemClickListener.OnItemClickCallback
    private var onItemClickCallbackAccept: OnItemClickListener.OnItemClickCallback
    private var onItemClickCallbackDecline: OnItemClickListener.OnItemClickCallback
    private var appSession: AppSession

    init {
        this.context = context
        this.bookDTOList = bookDTOList
        this.onItemClickCallback = onItemClickCallback
        this.onItemClickCallbackAccept = onItemClickCallbackAccept
        this.onItemClickCallbackDecline = onItemClickCallbackDecline
        this.appSession = AppSession(context)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Declared nullable, but each is assigned in init, so the !! uses in onBindViewHolder do
         * not fail once a holder exists.
         */
        var ivProfile: ImageViewCircular?
        var tvDetails: ImageView?
        var btnAccept: Button?
        var btnCancel: Button?
        var tvPickText: TextView?
        var tvPick: TextView?
        var tvDropText: TextView?
        var tvDrop: TextView?
        var tvTime: TextView?
        var tvPrice: TextView?
        var tvName: TextView?

        init {
            // Each cast fails when the row is created if the layout lacks the id or holds a view
            // of another type there.
            ivProfile = itemView.findViewById(R.id.iv_profile) as ImageViewCircular
            tvDetails = itemView.findViewById(R.id.tv_detail) as ImageView
            btnAccept = itemView.findViewById(R.id.btn_accept) as Button
            btnCancel = itemView.findViewById(R.id.btn_cancel) as Button
            tvPickText = itemView.findViewById(R.id.tv_pick_text) as TextView
            tvPick = itemView.findViewById(R.id.tv_pick) as TextView
            tvDropText = itemView.findViewById(R.id.tv_drop_text) as TextView
            tvDrop = itemView.findViewById(R.id.tv_drop) as TextView
            tvTime = itemView.findViewById(R.id.tv_time) as TextView
            tvPrice = itemView.findViewById(R.id.tv_price) as TextView
            tvName = itemView.findViewById(R.id.tv_name) as TextView
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(
            R.layout.list_item_near_deliveries, viewGroup, false)
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        viewHolder.tvName!!.setText(bookDTOList[i].vehicleType)
        viewHolder.tvPick!!.setText(bookDTOList[i].pickupaddress)
        viewHolder.tvDrop!!.setText(bookDTOList[i].dropoffaddress)
        // Shown as the date, a comma and a space, then the start time; for example, date D and
        // time T give "D, T".
        viewHolder.tvTime!!.setText(bookDTOList[i].date+", "+bookDTOList[i].fromTime)
        // The icon comes from an exact, case-sensitive match of the vehicle type against localized
        // strings. Car, mini van, cargo van and pickup truck each get their own image, and any
        // other value gets the truck image.
        if (bookDTOList[i].vehicleType.equals(context.getString(R.string.car))){
            viewHolder.ivProfile!!.setImageResource(R.drawable.car1)
        }else if(bookDTOList[i].vehicleType.equals(context.getString(R.string.mini_van))){
            viewHolder.ivProfile!!.setImageResource(R.drawable.van)
        }else if(bookDTOList[i].vehicleType.equals(context.getString(R.string.cargo_van))){
            viewHolder.ivProfile!!.setImageResource(R.drawable.cargo)
        }else if(bookDTOList[i].vehicleType.equals(context.getString(R.string.pickup_truck))){
            viewHolder.ivProfile!!.setImageResource(R.drawable.pickup1)
        }else{
            viewHolder.ivProfile!!.setImageResource(R.drawable.truck)
        }
        // The listeners are set on every bind, so a recycled row drops the ones from its earlier
        // item. Each carries the index i from this bind.
        viewHolder.btnAccept!!.setOnClickListener(
            OnItemClickListener(i, onItemClickCallbackAccept))
        viewHolder.btnCancel!!.setOnClickListener(
            OnItemClickListener(i, onItemClickCallbackDecline))
        viewHolder.itemView.setOnClickListener(
            OnItemClickListener(i, onItemClickCallback))
    }

    override fun getItemCount(): Int {
        return bookDTOList.size
    }
}
