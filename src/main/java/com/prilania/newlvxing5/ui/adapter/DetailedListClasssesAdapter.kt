/*
 * Shows the categories as icon-and-label cells. The cell at selectedIndex gets the selected
 * background and blue text, and the others get a white background and black text. setSelectedData
 * turns a category type into its index and redraws all cells, and getSelectedData reads the entry
 * at that index.
 */
package com.prilania.newlvxing5.ui.adapter

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.lsrklhj.gysd.R
import com.viterbi.common.base.BaseRecylerAdapter
import com.viterbi.common.base.MyRecylerViewHolder
import com.prilania.newlvxing5.entitys.DetailedListClasses

class DetailedListClasssesAdapter(
    var context: Context?,
    list: List<DetailedListClasses>?,
    layoutId: Int
) : BaseRecylerAdapter<DetailedListClasses>(context, list, layoutId) {

    /**
     * Holds an index into mDatas, not a type, and starts at the first entry.
     */
    var selectedIndex = 0

    override fun convert(holder: MyRecylerViewHolder, position: Int) {
        val imageView = holder.getView(R.id.iv) as ImageView
        imageView.setImageResource(mDatas[position].resId)
        imageView.setBackgroundResource(if (selectedIndex == position) R.drawable.shape_bg_selected_4 else R.drawable.shape_bg_white_4)
        holder.setText(R.id.tv, mDatas[position].classes)
        holder.getTextView(R.id.tv)
            .setTextColor(
                if (selectedIndex == position) Color.parseColor("#1C65FF") else ContextCompat.getColor(
                    context!!,
                    R.color.black
                )
            )
    }

    /**
     * Throws if mDatas has no element at selectedIndex, for example when the list is empty.
     */
    fun getSelectedData(): DetailedListClasses = mDatas[selectedIndex]

    fun setSelectedData(selectedType: Int) {
        for (i in mDatas.indices) {
            // If no type matches, selectedIndex keeps its old value, but the cells are still
            // redrawn.
            if (selectedType == mDatas[i].type) {
                selectedIndex = i
                break
            }
        }
        notifyDataSetChanged()
    }
}
