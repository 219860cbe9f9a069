/*
 * Renders a chat thread from a list of BookDTO.Datum, one message per row. Every chat_list row
 * contains two bubbles, one for the current user and one for the other party. Binding shows one
 * bubble and hides the other, depending on whether the message's fromId equals the logged-in
 * user's id from AppSession. Glide request options are configured once in init, and clicks are
 * reported through the OnItemClickListener callback passed in.
 */
package com.ellenia.packersmovers.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.OnItemClickListener

class ChatListAdapter(
    private val context: Context,
    private val arrayList: ArrayList<BookDTO.Datum>,
    private val onItemClickCallback: OnItemClickListener.OnItemClickCallback
) :
    RecyclerView.Adapter<ChatListAdapter.ViewHolder>(), AppConstants {

    /**
     * Refreshed from the session on every bind, so it always reflects the user currently stored
     * there.
     */
    private var userId: String = ""
    private val requestOptions = RequestOptions()
    private val appSession = AppSession(context)

    /**
     * These settings are applied once per adapter: center crop, a 150 by 150 pixel size, and logo2
     * shown while an image loads and when it fails.
     */
    init {
        requestOptions.centerCrop()
        requestOptions.override(150, 150)
        requestOptions.placeholder(R.drawable.logo2)
        requestOptions.error(R.drawable.logo2)

    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvOtherMsg: TextView = view.findViewById(R.id.tv_other_msg)
        var tvMyMsg: TextView = view.findViewById(R.id.tv_my_msg)
        var llChatMe: LinearLayout = view.findViewById(R.id.ll_chat_me)
        var llChatOther: LinearLayout = view.findViewById(R.id.ll_chat_other)
        var otherScreenshot: ImageView = view.findViewById(R.id.iv_other_screenshort)
        var meScreenshot: ImageView = view.findViewById(R.id.iv_me_screenshort)

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val v =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.chat_list, viewGroup, false)
        return ViewHolder(v)
    }

    @SuppressLint("SetTextI18n", "ResourceType", "ClickableViewAccessibility")
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {


        // This requires a logged-in session whose user, data and userId are all non-null; any null
        // throws here. The id is converted to a String so it can be compared with fromId.
        userId = appSession.user!!.data!!.userId!!.toString()
        // For example, if userId is "12", a message with fromId "12" goes in the right-hand "me"
        // bubble. A message with fromId "7", or a null fromId, goes in the other bubble.
        if (userId.equals(arrayList[position].fromId)) {
            // Both branches set the visibility of both bubbles, because rows are recycled.
            // Otherwise a reused view could keep showing the bubble from its previous message.
            viewHolder.llChatMe.visibility = View.VISIBLE
            viewHolder.llChatOther.visibility = View.GONE
            viewHolder.tvMyMsg.text = arrayList[position].message
        } else {
            viewHolder.llChatMe.visibility = View.GONE
            viewHolder.llChatOther.visibility = View.VISIBLE
            viewHolder.tvOtherMsg.text = arrayList[position].message
        }



    }


    override fun getItemCount(): Int {
        return arrayList.size
    }

}
