/*
 * Shows ItemDTO entries as rows with the quantity, the category name and an optional subcategory
 * line, using the items_adapter1 layout. The ViewHolder finds the three text views once, and
 * onBindViewHolder fills them and shows or hides the subcategory line for each position.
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
import com.ellenia.packersmovers.dto.ItemDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.OnItemClickListener

import java.util.ArrayList

class ItemsAdapter1(
    private val context: Context,
    private val arrayList: ArrayList<ItemDTO>,
    private val onItemClickCallback: OnItemClickListener.OnItemClickCallback
) : RecyclerView.Adapter<ItemsAdapter1.ViewHolder>(), AppConstants {
    private val appSession: AppSession
    val requestOptions = RequestOptions()

    /**
     * Sets up the Glide options once: center-crop at 150 by 150 pixels, with default_img as both
     * the placeholder and the error image.
     */
    init {
        appSession = AppSession(context)
        requestOptions.centerCrop()
        requestOptions.override(150, 150)
        requestOptions.placeholder(R.drawable.default_img)
        requestOptions.error(R.drawable.default_img)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.items_adapter1, parent, false)
        return ViewHolder(view)
    }

    /**
     * The subcategory text is set before the visibility check, so the view holds the current value
     * whichever branch runs.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvItemCount.setText(arrayList[position].quantity)
        holder.tvItemName.setText(arrayList[position].categoryName)
        holder.tvSubcategoryName.setText(arrayList[position].subcategory)
        // Hide the subcategory line when it is empty
        if(arrayList[position].subcategory.equals("")){
            holder.tvSubcategoryName.setVisibility(View.GONE)
            holder.tvSubcategoryName.setText(arrayList[position].subcategory)
        }else{
            holder.tvSubcategoryName.setVisibility(View.VISIBLE)
            holder.tvSubcategoryName.setText(arrayList[position].subcategory)
        }
    }

    /**
     * The row count is the size of the caller's list, read on each call.
     */
    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Looks up the three text views once per row, including the subcategory view whose visibility
     * changes on each bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvItemCount: TextView
        var tvItemName: TextView
        var tvSubcategoryName: TextView


        init {
            tvItemCount = itemView.findViewById(R.id.tv_item_count)
            tvItemName = itemView.findViewById(R.id.tv_item_name)
            tvSubcategoryName = itemView.findViewById(R.id.tv_subcategory_name)
        }
    }
}
