/*
 * Lists package items from a booking, showing each subcategory's quantity next to its category
 * name in an items_adapter row. The list's type allows null, but every read asserts it is not
 * null, so both getItemCount and binding throw NullPointerException if it is null.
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

/*
 * Purpose:This adapter is used for to display the data based on the package list.
 * */
class PackageAdapter(private val context: Context, private var packageList: List<BookDTO.Datum.Subcategory>?) : RecyclerView.Adapter<PackageAdapter.ViewHolder>(), AppConstants {

    val requestOptions: RequestOptions = RequestOptions()
    private val appSession: AppSession = AppSession(context)

    init {
        requestOptions
            .centerCrop()
            .override(150, 150)
            .placeholder(R.drawable.default_img)
            .error(R.drawable.default_img)
    }

    /**
     * Both views are looked up once per holder. The layout must contain them as TextViews, or the
     * casts throw.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvItemCount: TextView?
        var tvItemName:TextView?



        init {
            tvItemCount=itemView.findViewById<View>(R.id.tv_item_count) as TextView
            tvItemName=itemView.findViewById<View>(R.id.tv_item_name) as TextView

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.items_adapter, parent, false)
        return ViewHolder(view!!)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.tvItemCount!!.text=packageList!![position].quantity
        holder.tvItemName!!.text=packageList!![position].categoryName

    }

    /**
     * The row count equals the list size, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return packageList!!.size
    }
}
