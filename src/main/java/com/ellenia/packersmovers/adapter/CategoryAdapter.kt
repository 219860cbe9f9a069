/*
 * Shows one row per BookDTO.Datum, each with the category name and a nested vertical RecyclerView
 * reserved for that category's subcategories. onBindViewHolder looks up the row's data by position
 * and gives the nested list its own layout manager. It then sets a click listener that reports the
 * row position through the accept callback.
 */
package com.ellenia.packersmovers.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.OnItemClickListener
import com.ellenia.packersmovers.utils.OnItemClickListener1

class CategoryAdapter(
    private val context: Context,
    private val bookDTOList: ArrayList<BookDTO.Datum>,
    private val onItemClickCallback: OnItemClickListener1.OnItemClickCallback,
    private val onItemClickCallbackAccept: OnItemClickListener.OnItemClickCallback,
    private val onItemClickCallbackDecline: OnItemClickListener.OnItemClickCallback
) :
    RecyclerView.Adapter<CategoryAdapter.ViewHolder>(), AppConstants {


    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * The session is created from the context once, when the adapter is constructed.
     */
    private var appSession: AppSession = AppSession(context)
    private var dataSubCategory: List<BookDTO.Datum.Subcategory>? = null

    inner class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var tvCategory  : TextView = view.findViewById(R.id.tv_category)
        var rvSubcategory : RecyclerView = view.findViewById(R.id.rv_subcategory)

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val v =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.category_adapter, viewGroup, false)
        return ViewHolder(v)
    }

    @SuppressLint("SetTextI18n", "ResourceType")
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        // A new manager is created on each bind because one LayoutManager can be attached to only
        // one RecyclerView, and every row has its own nested list.
        linearLayoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        viewHolder.rvSubcategory.layoutManager = linearLayoutManager
        // This cast throws ClassCastException if subCategoryData holds something that is not a
        // List. A null value passes because the target type is nullable.
        dataSubCategory = bookDTOList[position].subCategoryData as List<BookDTO.Datum.Subcategory>?
        viewHolder.tvCategory.text = bookDTOList[position].categoryName
        // The position is captured at bind time. A recycled row is rebound with a fresh listener,
        // so a click always reports the position last bound to that view.
        viewHolder.itemView.setOnClickListener(OnItemClickListener(position,onItemClickCallbackAccept))

    }


    override fun getItemCount(): Int {

        // The size is read from the live list, so items added later appear once the adapter is
        // notified.
        return bookDTOList.size
    }

}
