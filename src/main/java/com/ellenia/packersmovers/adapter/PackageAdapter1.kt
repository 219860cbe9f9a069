/*
 * Lists booked package items, each in an items_adapter1 row with a quantity, a category name and a
 * subcategory line. Each bind sets the quantity and name, then shows or hides the subcategory line
 * depending on whether its text is empty. The nullable list is asserted non-null on every read, so
 * a null list throws NullPointerException.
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
class PackageAdapter1(private val context: Context, private var packageList: List<BookDTO.Datum.Subcategory>?) : RecyclerView.Adapter<PackageAdapter1.ViewHolder>(), AppConstants {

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
     * Each view is found once when the holder is created, and the cast throws if items_adapter1
     * lacks it.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvItemCount: TextView?
        var tvItemName:TextView?
        var tvSubcategoryName:TextView?

        init {
            tvItemCount=itemView.findViewById<View>(R.id.tv_item_count) as TextView
            tvItemName=itemView.findViewById<View>(R.id.tv_item_name) as TextView
            tvSubcategoryName=itemView.findViewById<View>(R.id.tv_subcategory_name) as TextView

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.items_adapter1, parent, false)
        return ViewHolder(view!!)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.tvItemCount!!.text=packageList!![position].quantity
        holder.tvItemName!!.text=packageList!![position].categoryName

        // Hide the subcategory line when it is empty
        if (packageList!![position].subCategory.equals("")==true) {
            holder.tvSubcategoryName!!.visibility=View.GONE
            holder.tvSubcategoryName!!.text=packageList!![position].subCategory
        }else{
            holder.tvSubcategoryName!!.visibility=View.VISIBLE
            holder.tvSubcategoryName!!.text=packageList!![position].subCategory
        }
    }

    override fun getItemCount(): Int {
        return packageList!!.size
    }
}
