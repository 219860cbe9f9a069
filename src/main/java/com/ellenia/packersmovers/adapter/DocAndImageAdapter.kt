/*
 * Displays a list of images, each described by a map whose PN_VALUE entry holds the source to
 * load. Glide loads each source into a list_item_parcel row. Every row has a close icon whose
 * click reports the row's position through the supplied callback. The crossStatus flag, fixed at
 * construction, shows or hides that icon on every row.
 */
package com.ellenia.packersmovers.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.OnItemClickListener
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_VALUE

class DocAndImageAdapter(private val context: Context, private val stringArrayList: ArrayList<HashMap<String, String>>, private val onItemClickCallback: OnItemClickListener.OnItemClickCallback, private val crossStatus: Boolean) :
    RecyclerView.Adapter<DocAndImageAdapter.ViewHolder>(), AppConstants {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.list_item_parcel, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // New options are built on every bind: center crop, a 150 by 150 pixel size, and the add
        // drawable as both placeholder and error image.
        val options = RequestOptions()
        options.centerCrop()
        options.override(150, 150)
        options.placeholder(R.drawable.add)
        options.error(R.drawable.add)
        val requestManager = Glide.with(context)
            .setDefaultRequestOptions(options)
        // Every map must contain PN_VALUE, or !! throws. The trim removes leading and trailing
        // characters at or below a space, so " /sdcard/a.jpg\n" loads as "/sdcard/a.jpg".
        requestManager.load(
            stringArrayList[position][PN_VALUE]!!.toString().trim { it <= ' ' }
        )
            .into(viewHolder.ivKYC)
        // Visibility is set in both branches because a recycled row keeps its previous state.
        if (crossStatus) {
            viewHolder.ivClose.visibility = View.VISIBLE
        } else {
            viewHolder.ivClose.visibility = View.GONE
        }
        // The listener is attached even when the icon is hidden; a GONE view receives no clicks,
        // so it only fires when crossStatus is true.
        viewHolder.ivClose.setOnClickListener(OnItemClickListener(position, onItemClickCallback))


    }

    override fun getItemCount(): Int {
        // The count comes straight from the backing list, so removing an entry after a close click
        // requires a notify call before the row disappears.
        return stringArrayList.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal val ivClose: ImageView = view.findViewById(R.id.iv_close)
        internal val ivKYC: ImageView = view.findViewById(R.id.iv_parcel)
    }
}
