/*
 * Shows a list of ItemDTO entries as simple two-text rows, with the quantity in one view and the
 * category name in the other, using the items_adapter layout. The ViewHolder looks up both text
 * views once, and onBindViewHolder fills them for each position.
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
import com.ellenia.packersmovers.utils.Utilities

import java.util.ArrayList

class ItemsAdapter(
    private val context: Context,
    private val arrayList: ArrayList<ItemDTO>,
    private val onItemClickCallback: OnItemClickListener.OnItemClickCallback
) : RecyclerView.Adapter<ItemsAdapter.ViewHolder>(), AppConstants {
    private var utilities: Utilities? = null
    private val appSession: AppSession
    val requestOptions = RequestOptions()

    /**
     * Sets up the Glide options once per adapter: center-crop scaled to 150 by 150 pixels, with
     * default_img used while loading and on failure.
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
            LayoutInflater.from(parent.context).inflate(R.layout.items_adapter, parent, false)
        return ViewHolder(view)
    }

    /**
     * The quantity and category name are copied straight from the entry at this position, with no
     * formatting.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvItemCount.setText(arrayList[position].quantity)
        holder.tvItemName.setText(arrayList[position].categoryName)
    }
    /**
     * The count follows the caller's list, so rows added or removed elsewhere show only after the
     * adapter is notified.
     */
    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Finds the two text views once per inflated row so that each bind only sets their text.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvItemCount: TextView
        var tvItemName: TextView


        init {
            tvItemCount = itemView.findViewById(R.id.tv_item_count)
            tvItemName = itemView.findViewById(R.id.tv_item_name)
        }
    }
}
