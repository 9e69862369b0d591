package com.prilania.newlvxing5.ui.note

import android.content.Context
import com.blankj.utilcode.util.TimeUtils
import com.lsrklhj.gysd.R
import com.prilania.newlvxing5.entitys.NoteEntity
import com.viterbi.common.base.BaseRecylerAdapter
import com.viterbi.common.base.MyRecylerViewHolder

class NoteAdapter(context: Context?, list: List<NoteEntity>?, layoutId: Int) :
    BaseRecylerAdapter<NoteEntity>(context, list, layoutId) {

    override fun convert(holder: MyRecylerViewHolder, position: Int) {
        val note = mDatas[position]
        holder.setText(R.id.tv_title, note.title)
        holder.setText(R.id.tv_content, note.content)
        holder.setText(R.id.tv_time, TimeUtils.millis2String(note.time, "yyyy-MM-dd"))
    }
}
