/*
 * Shows subcategories as rows, each with one radio button labelled with its name, and reports the
 * position of a tapped button through the supplied callback. RecyclerView inflates rows through
 * onCreateViewHolder and fills them through onBindViewHolder. The list may be declared null, but
 * getItemCount and binding both dereference it, so it must be set before the RecyclerView asks for
 * items.
 */
package com.ellenia.packersmovers.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.dto.SubcategoryDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.OnItemClickListener

import java.util.ArrayList

class SubcategoryAdapter(
    private val context: Context,
    private var dataSubCategory: ArrayList<SubcategoryDTO.Datum>?,
    private val onItemClickCallback: OnItemClickListener.OnItemClickCallback
) : RecyclerView.Adapter<SubcategoryAdapter.ViewHolder>(), AppConstants {

    private var appSession: AppSession = AppSession(context)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {

        val v = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.subcategory_adapter, viewGroup, false)

        // The row is built from subcategory_adapter without attaching it, and RecyclerView adds it
        // to the parent itself.
        return ViewHolder(v!!)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Checked state is never set here, so a recycled row keeps whatever state its button had
        // before.
        viewHolder.radioSubCategory!!.text = dataSubCategory!![position].subCategory
            // The listener is replaced on each bind so a reused row reports its new position, not
            // the old one.
            viewHolder.radioSubCategory!!.setOnClickListener(
                OnItemClickListener(
                    position,
                    onItemClickCallback
                )
            )

    }

    override fun getItemCount(): Int {
        // A null list throws here, before any row is bound.
        return dataSubCategory!!.size
    }

    /**
     * The casts throw if subcategory_adapter lacks tv_category or radio_sub_category.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvCategory: TextView? = itemView.findViewById<View>(R.id.tv_category) as TextView

        var radioSubCategory: RadioButton? = itemView.findViewById<View>(R.id.radio_sub_category) as RadioButton
    }
}
