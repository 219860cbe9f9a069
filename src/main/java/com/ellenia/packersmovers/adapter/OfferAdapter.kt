/*
 * Shows one list in one of two forms, chosen by the status given at construction. An empty status
 * binds coupon offers: discount, coupon name, detail text and picture. Any other status binds
 * order details: pickup and drop-off addresses, vehicle type, time, order ID and message. Both
 * forms inflate the same row layout, and the holder looks up every view once, so binding only sets
 * text or loads images. Row taps are passed through OnItemClickListener to the callback given in
 * the constructor.
 */
package com.ellenia.packersmovers.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.dto.MenuDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.ImageViewCircular
import com.ellenia.packersmovers.utils.OnItemClickListener

/*
 * Purpose:This adapter is used for to display the data based on Offer.
 * */
class OfferAdapter(private val context: Context, private val offerList: ArrayList<MenuDTO.Datum>,private val onItemClickCallback: OnItemClickListener.OnItemClickCallback,private val status: String) : RecyclerView.Adapter<OfferAdapter.ViewHolder>(), AppConstants {

    /**
     * Glide options shared by every coupon picture load: crop to fill, resize to 150 by 150, and
     * show the default image while loading or when the load fails. They are set up once in init
     * below.
     */
    val requestOptions: RequestOptions = RequestOptions()
    private val appSession: AppSession = AppSession(context)

    init {
        requestOptions
            .centerCrop()
            .override(150, 150)
            .placeholder(R.drawable.default_img)
            .error(R.drawable.default_img)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_notification, parent, false)
        return ViewHolder(view!!)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A new listener is set on every bind so that it carries this row's position. Without it,
        // a recycled row would report the position of the item it showed before.
        holder.itemView.setOnClickListener(OnItemClickListener(position, onItemClickCallback))

        // An empty status shows coupon offers, any other status shows order details
        if (status=="")
        {
            holder.tvDiscount!!.text = offerList[position].percentage
            holder.tvTitle!!.text = offerList[position].coupon
            holder.tvDetails!!.text = offerList[position].detail


            if (offerList[position].couponImage != null) {
                Glide.with(context)
                        .setDefaultRequestOptions(requestOptions)
                        .load(offerList[position].couponImage)
                        .into(holder.ivImage!!)
            } else {
                // Clearing when there is no picture cancels any load still running for this
                // recycled view and removes the previous coupon's picture from it.
                Glide.with(context).clear(holder.ivImage!!)
            }
        }
        else
        {
            holder.tvPick!!.text=offerList[position].pickupaddress
            holder.tvDrop!!.text=offerList[position].dropoffaddress
            // Prefixes the localized type label, so a vehicleType of Mini shows as the label
            // followed by " - Mini". tvType is the same view that coupon rows use for the title.
            holder.tvType!!.text=context.getString(R.string.type)+" - "+offerList[position].vehicleType
            holder.tvTime!!.text=offerList[position].pickupDate+", "+offerList[position].pickupTime
            // Kotlin string concatenation turns a null value into the text null, giving for
            // example "Order ID: null".
            holder.tvOrderId!!.text="Order ID: "+offerList[position].orderId
            holder.tvMessage!!.text="Message: "+offerList[position].message

        }
    }

    override fun getItemCount(): Int {
        return offerList.size
    }

    /**
     * tvType and tvTitle both use R.id.tv_name, and ivImage is the same view as ivProfile, so the
     * two forms write into shared widgets. Each lookup must find a view of the cast type in
     * list_item_notification, or the cast throws.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivImage: ImageView? = null
        var tvDetails: TextView? = null
        var tvDiscount: TextView? = null
        var tvTitle: TextView? = null
        var tvType:TextView?
        var tvPickText:TextView?
        var tvPick:TextView?
        var tvDropText:TextView?
        var tvDrop:TextView?
        var tvTime:TextView?
        var ivProfile: ImageViewCircular?
        var tvOrderId: TextView?
        var tvMessage: TextView?

        init {
            tvType = itemView.findViewById<View>(R.id.tv_name) as TextView
            tvPickText = itemView.findViewById<View>(R.id.tv_pick_text) as TextView
            tvPick = itemView.findViewById<View>(R.id.tv_pick) as TextView
            tvDropText = itemView.findViewById<View>(R.id.tv_drop_text) as TextView
            tvDrop = itemView.findViewById<View>(R.id.tv_drop) as TextView
            tvTime = itemView.findViewById<View>(R.id.tv_time) as TextView
            ivProfile=itemView.findViewById<View>(R.id.iv_profile) as ImageViewCircular
            tvOrderId=itemView.findViewById<View>(R.id.tv_order_id) as TextView
            tvMessage=itemView.findViewById<View>(R.id.tv_message) as TextView
            // Coupon rows fill the views that order rows leave unused, plus the name and picture.
            tvTitle = itemView.findViewById<View>(R.id.tv_name) as TextView
            tvDetails = itemView.findViewById<View>(R.id.tv_detail) as TextView
            tvDiscount = itemView.findViewById<View>(R.id.tv_price) as TextView
            ivImage = ivProfile

        }
    }
}
