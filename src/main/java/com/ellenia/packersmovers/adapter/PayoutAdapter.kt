/*
 * Lists driver payouts, with one list_item_payout row per BookDTO.Datum showing the driver's name,
 * amount and picture. Text is set directly with fixed labels. The picture is loaded through Glide
 * on every bind into the circular profile view.
 */
package com.ellenia.packersmovers.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.ImageViewCircular

/*
 * Purpose:This adapter is used for to display the driver payouts.
 * */
class PayoutAdapter(private val context: Context, private val bookDTOList: ArrayList<BookDTO.Datum>) : RecyclerView.Adapter<PayoutAdapter.ViewHolder>(), AppConstants {

    private var appSession: AppSession = AppSession(context)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.list_item_payout, viewGroup, false)
        return ViewHolder(view!!)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        // A fresh set of options is built on every bind: crop to fill, resize to 150 by 150, and
        // show the default image while loading or if the load fails.
        val options = RequestOptions()
        options.centerCrop()
        options.override(150, 150)
        options.placeholder(R.drawable.default_img)
        options.error(R.drawable.default_img)

        // Each label is joined to its value with no space after the colon, so an amount of 500
        // shows as "Amount :500".
        viewHolder.tvName!!.text="Driver Name :"+bookDTOList[position].driverName
        viewHolder.tvAmount!!.text="Amount :"+bookDTOList[position].amount

        // Loading on every bind replaces the request Glide held for this recycled view, so a
        // reused row does not end up showing the previous driver's picture.
        Glide.with(context)
                .setDefaultRequestOptions(options)
                .load(bookDTOList[position].driverImage)
                .into(viewHolder.ivProfile!!)

    }

    override fun getItemCount(): Int {
        return bookDTOList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivProfile: ImageViewCircular?
        var tvName: TextView?
        var tvAmount: TextView?

        init {
            ivProfile = itemView.findViewById<View>(R.id.iv_profile) as ImageViewCircular
            tvName = itemView.findViewById<View>(R.id.tv_name) as TextView
            tvAmount = itemView.findViewById<View>(R.id.tv_amount) as TextView

        }
    }
}
