/*
 * Shows a list of menu rows, each with a name and an icon, and marks rows with a set status as
 * selected. The ViewHolder keeps the row's original background. Each bind restores or clears that
 * background, picks the matching icon, and sends row clicks to the callback with the bound
 * position.
 */
package com.ellenia.packersmovers.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.dto.MenuDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.OnItemClickListener

import java.util.ArrayList

class MenuAdapter(context: Context,
                  menuDTOArrayList: ArrayList<MenuDTO>,
                  onItemClickCallback: OnItemClickListener.OnItemClickCallback):
        RecyclerView.Adapter<MenuAdapter.ViewHolder>(), AppConstants {

    private var menuDTOArrayList:ArrayList<MenuDTO>
    private var onItemClickCallback:OnItemClickListener.OnItemClickCallback
    private var context:Context
    private val appSession: AppSession = AppSession(context)

    init {
        this.context = context
        this.menuDTOArrayList = menuDTOArrayList
        this.onItemClickCallback = onItemClickCallback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView:View = LayoutInflater.from(parent.context).inflate(R.layout.list_item_menu, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.tvMenu.setText(menuDTOArrayList.get(position).menuName)
        // The listener carries the position from this bind. A recycled row gets a new listener
        // each time, so a click reports the index the row currently shows.
        holder.itemView.setOnClickListener(OnItemClickListener(position, onItemClickCallback))

        // Menu image fields hold drawable resource ids as strings
        if(menuDTOArrayList.get(position).menuStatus != null &&
                !menuDTOArrayList.get(position).menuStatus.equals("")) {
            holder.tvMenu.setTextColor(context.resources.getColor(R.color.black_text_color))
            holder.clMain.background = holder.clMainBackground
            // Throws if the selected image id is null or is not a number.
            holder.ivMenu.setImageResource(menuDTOArrayList.get(position).menuImageSelected!!.toInt())
        }else{
            holder.clMain.background = null
            holder.ivMenu.setImageResource(menuDTOArrayList.get(position).menuImage!!.toInt())
            holder.tvMenu.setTextColor(context.resources.getColor(R.color.black_text_color))
        }
    }

    override fun getItemCount(): Int {
        return menuDTOArrayList.size
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val tvMenu:TextView = itemView.findViewById(R.id.tv_menu)
        val ivMenu:ImageView = itemView.findViewById(R.id.iv_menu)
        val clMain:ConstraintLayout = itemView.findViewById(R.id.cl_main)
        /**
         * Captured once at creation, so a row whose background was cleared for a plain item can
         * get it back when it is later bound to a selected one.
         */
        val clMainBackground = clMain.background
    }


}
