/*
 * Lists received payments as received_list rows in a RecyclerView, one per BookDTO.Datum, showing
 * the amount and the date. RecyclerView inflates rows through onCreateViewHolder, fills them
 * through onBindViewHolder and uses getItemCount to bound positions. The click callback is stored,
 * but no row view is given a listener. Image options are set up once, at construction.
 */
package com.ellenia.packersmovers.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

class ReceivedAdapter(
    private val context: Context,
    private val bookDTOList: ArrayList<BookDTO.Datum>,
    private val onItemClickCallback: OnItemClickListener.OnItemClickCallback
) :
    RecyclerView.Adapter<ReceivedAdapter.ViewHolder>(),
    AppConstants {
    /**
     * The init block ignores each call's return value, so it relies on every call changing this
     * same object.
     */
    val requestOptions = RequestOptions()
    private var appSession: AppSession = AppSession(context)

    init {
        requestOptions.centerCrop()
        requestOptions.override(75, 75)
        requestOptions.placeholder(R.drawable.default_img)
        requestOptions.error(R.drawable.default_img)

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val v = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.received_list, viewGroup, false)

        return ViewHolder(v!!)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // For example, with price_symbol "$" and amount 80, the row shows "$ 80"; a null amount
        // would show as "null".
        holder.tvPrice!!.text =
            context.getString(R.string.price_symbol) + " " + bookDTOList[position].amount
        // Only the date is shown here, with no time.
        holder.tvDateTime!!.text = bookDTOList[position].date
    }

    override fun getItemCount(): Int {
        return bookDTOList.size
    }


    /**
     * The casts throw when the row is created if received_list lacks any of the three ids.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivProfile: ImageViewCircular? = itemView.findViewById<View>(R.id.iv_profile) as ImageViewCircular

        var tvPrice: TextView? = itemView.findViewById<View>(R.id.tv_price) as TextView

        var tvDateTime: TextView? = itemView.findViewById<View>(R.id.tv_date_time) as TextView
    }
}
