/*
 * Shows wallet entries as list_item_payout rows in a RecyclerView, one per BookDTO.Datum, each
 * labelled "Added" with its amount and creation time. Each bind also loads the session user's
 * profile image through Glide into the row's circular image view. RecyclerView calls
 * onCreateViewHolder to inflate a row, onBindViewHolder to fill it, and getItemCount to bound
 * positions.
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

import java.util.ArrayList

class WalletAdapter(private val context: Context, private val bookDTOList: ArrayList<BookDTO.Datum>) :
    RecyclerView.Adapter<WalletAdapter.ViewHolder>(),
    AppConstants {

    /**
     * The session is read on every bind for the user's profile image.
     */
    private var appSession: AppSession? = AppSession(context)



    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {

        val v = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.list_item_payout, viewGroup, false)
        return ViewHolder(v!!)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // A fresh options object is built on each bind, cropped to 150 by 150 pixels, with
        // default_img shown while loading and on failure.
        val requestOptions = RequestOptions()
        requestOptions.centerCrop()
        requestOptions.override(150, 150)
        requestOptions.placeholder(R.drawable.default_img)
        requestOptions.error(R.drawable.default_img)

        // Every row gets the same fixed label.
        viewHolder.tvName!!.text = "Added"
        // There is no space after the symbol, so price_symbol "$" and amount 50 give "$50".
        viewHolder.tvAmount!!.text = context.getString(R.string.price_symbol) + bookDTOList[position].amount
        viewHolder.tvDate!!.text = bookDTOList[position].createdAt
        // Every row loads the same session user's image, and the chain throws if the session has
        // no user or user data; Glide ties the request to the lifecycle of the given context.
        Glide.with(context).setDefaultRequestOptions(requestOptions)
            .load(appSession!!.user!!.data!!.profileImage)
            .into(viewHolder.ivProfile!!)

    }


    override fun getItemCount(): Int {
        return bookDTOList.size
    }

    /**
     * The casts throw if list_item_payout lacks any of the four ids.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var ivProfile: ImageViewCircular? = itemView.findViewById<View>(R.id.iv_profile) as ImageViewCircular

        var tvName: TextView? = itemView.findViewById<View>(R.id.tv_name) as TextView

        var tvAmount: TextView? = itemView.findViewById<View>(R.id.tv_amount) as TextView

        var tvDate: TextView? = itemView.findViewById<View>(R.id.tv_date) as TextView
    }
}
