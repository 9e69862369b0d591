/*
 * Binds each saved list entry to a row showing its title, its budget after a yuan sign, and its
 * start and end dates formatted as yyyy-MM-dd. The row also shows the item names joined by 、 and a
 * category icon found by matching the entry's type against DetailedListData.getClasses(). Tapping
 * the more button passes the view, position and entry to buttonClickListener when one is set.
 */
package com.prilania.newlvxing5.ui.adapter

import android.content.Context
import com.blankj.utilcode.util.TimeUtils
import com.lsrklhj.gysd.R
import com.viterbi.common.base.BaseRecylerAdapter
import com.viterbi.common.base.MyRecylerViewHolder
import com.prilania.newlvxing5.entitys.DetailedListEntity
import com.prilania.newlvxing5.ui.detailedlist.DetailedListData

class DetailedListAdapter(
    var context: Context?,
    list: List<DetailedListEntity>?,
    layoutId: Int
) : BaseRecylerAdapter<DetailedListEntity>(context, list, layoutId) {

    var buttonClickListener: ButtonClickListener<DetailedListEntity>? = null

    override fun convert(holder: MyRecylerViewHolder, position: Int) {
        val data = mDatas[position]

        holder.setText(R.id.tv_title, data.title)
        holder.setText(R.id.tv_budget, "￥" + data.budget)
        holder.setText(
            R.id.tv_start_time,
            TimeUtils.millis2String(data.startTime, "yyyy-MM-dd")
        )
        holder.setText(
            R.id.tv_end_time,
            TimeUtils.millis2String(data.endTime, "yyyy-MM-dd")
        )
        if (data.items.isNullOrEmpty()) {
            holder.setText(R.id.tv_items, "")
        } else {
            val sb = StringBuilder()
            for (item in data.items) {
                sb.append(item.name)
                sb.append("、")
            }
            // Drops the trailing separator; for items A and B the builder holds "A、B、", which
            // becomes "A、B".
            sb.deleteCharAt(sb.length - 1)
            holder.setText(R.id.tv_items, sb.toString())
        }

        // The first class with an equal type wins; if none matches, the icon is not set for this
        // row.
        for (classes in DetailedListData.getClasses()) {
            if (classes.type == data.type) {
                holder.setImageResource(R.id.iv, classes.resId)
                break
            }
        }

        // The listener is set again on every bind, so it captures this row's current position and
        // entry.
        holder.getView(R.id.iv_more).setOnClickListener {
            buttonClickListener?.onButtonClick(it, position, data)
        }
    }
}
