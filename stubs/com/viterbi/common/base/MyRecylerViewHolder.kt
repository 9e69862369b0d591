// Stand-in for the maker's base library (not served): a view holder with lookups by id.
package com.viterbi.common.base

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class MyRecylerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun getView(id: Int): View = itemView.requireViewById(id)

    fun getTextView(id: Int) = getView(id) as TextView

    fun getImageView(id: Int) = getView(id) as ImageView

    fun setText(id: Int, text: CharSequence?) {
        getTextView(id).text = text
    }

    fun setImageResource(id: Int, resId: Int) = getImageView(id).setImageResource(resId)
}
