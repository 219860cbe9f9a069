/*
 * Adapter that shows a list of string maps in a spinner, putting each map's "value" entry into the
 * TextView with id text inside the given layout. The collapsed view and the dropdown rows both
 * inflate a new row on every call instead of reusing convertView. Each new row is stored in the
 * shared field row and then returned. Position 0 is drawn in hintColor and every other position in
 * textColor. Dropdown rows also get backgroundColor, space padding and up to two lines of text.
 */
package com.ellenia.packersmovers.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ellenia.packersmovers.R
import java.util.HashMap
import java.util.Locale

class CustomSpinnerForAll(internal var mContext: Context, internal var layoutResourceId: Int,
                          internal var list: ArrayList<HashMap<String, String>>,
                          internal var textColor: Int,
                          internal var hintColor: Int,
                          internal var backgroundColor: Int) : ArrayAdapter<HashMap<String, String>>(mContext, layoutResourceId, list) {

    /**
     * Both view builders overwrite this field and return it. If inflation throws on a first call
     * the result is null, and on a later call the previously inflated row is returned.
     */
    internal var row: View? = null
    internal var status: Boolean = false
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View? {
        return getCustomDropDownView(position, convertView, parent)

    }

    override fun getCount(): Int {
        try {
            return list.size
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        }

        return 0
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // getView must return a non-null View, so a null row from getCustomView throws a
        // NullPointerException here.
        return getCustomView(position, convertView, parent)!!
    }

    fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View? {
        try {
            Log.e("check_0", "njmks $convertView")
            // The cast requires mContext to be an Activity; if it is not, the exception is caught
            // below and the stored row is returned.
            val inflater = (mContext as Activity).layoutInflater
            row = inflater.inflate(layoutResourceId, parent, false)
            val tvName = row!!.findViewById<TextView>(R.id.text)
            Log.i(javaClass.name,Locale.getDefault().displayLanguage)
            // Position 0 is treated as the hint entry, so it alone is drawn in hintColor.
            if (position == 0){
                tvName.setTextColor(hintColor)
            }else{
                tvName.setTextColor(textColor)
            }
            // A map with no "value" key gives null, which TextView shows as empty text.
            tvName.text = list[position]["value"]
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return row
    }

    fun getCustomDropDownView(position: Int, convertView: View?, parent: ViewGroup): View? {
        try {
            Log.e("check_0", "njmks $convertView")
            val inflater = (mContext as Activity).layoutInflater
            row = inflater.inflate(layoutResourceId, parent, false)
            val tvName = row!!.findViewById<TextView>(R.id.text)
            // Wrapping is allowed, up to two lines, so long entries in the open dropdown are not
            // cut to a single line.
            tvName.isSingleLine = false
            tvName.maxLines = 2
            // String concatenation turns a missing "value" into the literal text "null" between
            // the spaces.
            tvName.text = "  " +list[position]["value"] + "  "

            // Both branches set the same background, so only the text colour tells the hint row
            // apart.
            if (position == 0){
                tvName.setBackgroundColor(backgroundColor)
                tvName.setTextColor(hintColor)
            }else{
                tvName.setBackgroundColor(backgroundColor)
                tvName.setTextColor(textColor)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return row
    }


}
