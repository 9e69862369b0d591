/*
 * Edits the items of a list. Each row has a check toggle and plus and minus buttons, which change
 * the bound ItemBean in place and redraw that row. addItem appends a new unchecked entry with
 * count 1. setData merges a given list into the current one by name. getCheckItem returns the
 * entries that are both checked and have a count above zero.
 */
package com.prilania.newlvxing5.ui.adapter

import android.content.Context
import android.text.TextUtils
import com.lsrklhj.gysd.R
import com.viterbi.common.base.BaseRecylerAdapter
import com.viterbi.common.base.MyRecylerViewHolder
import com.prilania.newlvxing5.entitys.DetailedListEntity

class DetailedListItemAdapter(
    var context: Context?,
    list: List<DetailedListEntity.ItemBean>?,
    layoutId: Int
) : BaseRecylerAdapter<DetailedListEntity.ItemBean>(context, list, layoutId) {

    var listener: ButtonClickListener<DetailedListEntity.ItemBean>? = null

    fun addItem(str: String) {
        val itemBean = DetailedListEntity.ItemBean()
        itemBean.name = str
        itemBean.count = 1
        itemBean.isSelected = false
        addItem(itemBean, true)
    }

    override fun convert(holder: MyRecylerViewHolder, position: Int) {
        val data = mDatas[position]
        holder.setImageResource(R.id.iv_check, if (data.isSelected) R.mipmap.ic_checked else R.mipmap.ic_check)
        holder.setText(R.id.tv, data.name)
        holder.setText(R.id.tv_count, data.count.toString())
        holder.getView(R.id.iv_check).setOnClickListener {
            // Changes go to the ItemBean held in mDatas, so getCheckItem sees them directly.
            data.isSelected = !data.isSelected
            notifyItemChanged(position)
        }
        holder.getView(R.id.iv_add_count).setOnClickListener {
            data.count++
            notifyItemChanged(position)
        }
        holder.getView(R.id.iv_reduce_count).setOnClickListener {
            // The count stops at zero; rows with zero stay in the list but getCheckItem leaves
            // them out.
            if (data.count > 0) {
                data.count--
            }
            notifyItemChanged(position)
        }
    }

    fun getCheckItem(): List<DetailedListEntity.ItemBean> {
        val list = ArrayList<DetailedListEntity.ItemBean>()
        for (bean in mDatas) {
            if (bean.isSelected && bean.count > 0) {
                list.add(bean)
            }
        }
        return list
    }

    /**
     * Mutates the passed list by removing matched entries from it. For current [A, B] and given
     * [B(3), C(2)], B takes count 3 and is checked, and C is appended unchanged.
     */
    fun setData(list: MutableList<DetailedListEntity.ItemBean>) {
        if (list.isNotEmpty()) {
            if (mDatas != null) {
                // 已存在于列表中的条目
                val remove = ArrayList<DetailedListEntity.ItemBean>()
                for (item in list) {
                    for (bean in mDatas) {
                        // Every current row with the same name is updated, so duplicate names all
                        // take the given count; an empty given list does nothing, not even a
                        // redraw.
                        if (TextUtils.equals(item.name, bean.name)) {
                            bean.count = item.count
                            bean.isSelected = true
                            remove.add(item)
                        }
                    }
                }

                list.removeAll(remove)
                if (list.isNotEmpty()) {
                    mDatas.addAll(list)
                }
                notifyDataSetChanged()
            }
        }
    }
}
