/*
 * Shows booking entries as profit_list rows in a RecyclerView, one row per BookDTO.Datum, with its
 * driver cost and its date and start time. RecyclerView calls onCreateViewHolder to inflate a row
 * and onBindViewHolder to fill it, and getItemCount bounds the positions to the list size. Tapping
 * a row's detail view passes that row's position to the supplied callback. Image options are built
 * once, at construction.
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

class ProfitAdapter(
    private val context: Context,
    private val bookDTOList: ArrayList<BookDTO.Datum>,
    private val onItemClickCallback: OnItemClickListener.OnItemClickCallback
) :
    RecyclerView.Adapter<ProfitAdapter.ViewHolder>(),
    AppConstants {
    /**
     * The init block ignores what each call returns, so it relies on every call changing this same
     * options object.
     */
    val requestOptions = RequestOptions()
    private var appSession: AppSession = AppSession(context)

    init {
        requestOptions.centerCrop()
        // The target size is 75 by 75 pixels, and default_img appears both while loading and when
        // a load fails.
        requestOptions.override(75, 75)
        requestOptions.placeholder(R.drawable.default_img)
        requestOptions.error(R.drawable.default_img)

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {

        // The parent is passed so the XML layout params apply, and attachToRoot is false because
        // RecyclerView attaches the row itself.
        val v = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.profit_list, viewGroup, false)

        return ViewHolder(v!!)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // For example, if price_symbol resolves to "$" and driverCost is 120, the text is "$ 120";
        // string concatenation shows a null field as "null".
        holder.tvPrice!!.text =
            context.getString(R.string.price_symbol) + " " + bookDTOList[position].driverCost
        holder.tvDateTime!!.text =
            bookDTOList[position].date + " " + bookDTOList[position].fromTime
        // The listener is replaced on every bind because a recycled row keeps its old one; the
        // position it reports is fixed when the row is bound.
        holder.tvDetails!!.setOnClickListener(
            OnItemClickListener(
                position,
                onItemClickCallback
            )
        )
    }

    override fun getItemCount(): Int {
        return bookDTOList.size
    }

    /**
     * Looks up each view once per inflated row; the non-null casts throw if profit_list lacks any
     * of these four ids.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivProfile: ImageViewCircular? = itemView.findViewById<View>(R.id.iv_profile) as ImageViewCircular

        var tvDetails: TextView? = itemView.findViewById<View>(R.id.tv_view_detail) as TextView

        var tvPrice: TextView? = itemView.findViewById<View>(R.id.tv_price) as TextView

        var tvDateTime: TextView? = itemView.findViewById<View>(R.id.tv_date_time) as TextView
    }
}
