/*
 * Edits a single note in a plain form and shows notes as list rows. The editor takes a
 * Serializable note from the "data" extra, or makes a new one carrying the "classes" extra. It
 * saves by insert or update and returns RESULT_OK so the caller can reload. NoteAdapter prints
 * each note's title, content and date.
 */
package com.prilania.newlvxing5.ui.note

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lsrklhj.gysd.R
import com.prilania.newlvxing5.dao.DatabaseManager
import com.prilania.newlvxing5.entitys.NoteEntity
import com.viterbi.common.base.BaseRecylerAdapter
import com.viterbi.common.base.MyRecylerViewHolder

/** Edits the note of the "data" extra, or a new one in the category of the "classes" extra. */
class NoteEditActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val note = intent.getSerializableExtra("data") as NoteEntity? ?: NoteEntity().apply { classes = intent.getStringExtra("classes") }
        val title = EditText(this).apply { hint = "标题"; setText(note.title) }
        val content = EditText(this).apply { hint = "内容"; setText(note.content) }
        val save = Button(this).apply { text = "保存" }
        save.setOnClickListener {
            // Either field alone is enough; only when both are blank does the toast show and the
            // editor stay open.
            if (title.text.isBlank() && content.text.isBlank()) return@setOnClickListener ToastUtils.showShort("请输入标题或内容")
            note.title = title.text.toString()
            note.content = content.text.toString()
            // Every save stamps the current time, so an edited note moves to the top of the
            // time-descending list.
            note.time = System.currentTimeMillis()
            val dao = DatabaseManager.getInstance(applicationContext).noteEntityDao
            // An id of 0 means the note was never stored.
            if (note.id == 0L) dao.insert(note) else dao.update(note)
            setResult(RESULT_OK)
            finish()
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(content)
            addView(save)
        })
    }
}

class NoteAdapter(context: Context?, list: List<NoteEntity>?, layoutId: Int) :
    BaseRecylerAdapter<NoteEntity>(context, list, layoutId) {

    override fun convert(holder: MyRecylerViewHolder, position: Int) {
        val note = mDatas[position]
        holder.setText(R.id.tv_title, note.title)
        holder.setText(R.id.tv_content, note.content)
        // Shows the date only, as yyyy-MM-dd; the time of day is dropped.
        holder.setText(R.id.tv_time, TimeUtils.millis2String(note.time, "yyyy-MM-dd"))
    }
}
