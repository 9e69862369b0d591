/*
 * Keeps trip checklists in the database. DetailedListActivity lists them and offers edit or
 * delete, and DetailedListEditActivity creates or edits one. The list reloads from the DAO in
 * onResume, so a plan saved in the editor appears as soon as the editor finishes. The editor
 * receives the entity as a Serializable "data" extra, changes that copy in place, and saves it by
 * insert when its id is 0 and by update otherwise.
 */
package com.prilania.newlvxing5.ui.detailedlist

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lsrklhj.gysd.R
import com.prilania.newlvxing5.dao.DatabaseManager
import com.prilania.newlvxing5.entitys.DetailedListClasses
import com.prilania.newlvxing5.entitys.DetailedListEntity
import com.prilania.newlvxing5.ui.adapter.ButtonClickListener
import com.prilania.newlvxing5.ui.adapter.DetailedListAdapter
import com.prilania.newlvxing5.ui.adapter.DetailedListClasssesAdapter
import com.prilania.newlvxing5.ui.adapter.DetailedListItemAdapter
import java.util.Calendar

class DetailedListActivity : Activity() {
    private val adapter by lazy { DetailedListAdapter(this, null, R.layout.item_detailed_list) }
    private val dao by lazy { DatabaseManager.getInstance(applicationContext).detailedListEntityDao }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "行程清单"
        // Kept as a template. The edit branch copies it with Intent(edit) before adding "data", so
        // the new-plan button keeps opening an empty editor.
        val edit = Intent(this, DetailedListEditActivity::class.java)
        adapter.buttonClickListener = ButtonClickListener { _, _, data ->
            AlertDialog.Builder(this).setItems(arrayOf("编辑", "删除")) { _, which ->
                if (which == 0) {
                    startActivity(Intent(edit).putExtra("data", data))
                } else {
                    // Reloads right away, because closing a dialog does not pass through onResume.
                    dao.delete(data)
                    load()
                }
            }.show()
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(context).apply { text = "新建清单"; setOnClickListener { startActivity(edit) } })
            addView(RecyclerView(context).also {
                it.layoutManager = LinearLayoutManager(context)
                it.adapter = adapter
            })
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on first display and on every return from the editor, so saved plans show up
        // without a result callback.
        load()
    }

    private fun load() = adapter.addAllAndClear(dao.all())
}

/** Adds a checklist, or edits the "data" one. */
class DetailedListEditActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_detailed_list_edit)
        // A new plan starts and ends at the current moment, and its id of 0 later selects insert
        // over update.
        val data = intent.getSerializableExtra("data") as DetailedListEntity?
            ?: DetailedListEntity().apply { startTime = System.currentTimeMillis(); endTime = startTime }
        val title = requireViewById<EditText>(R.id.et_title).apply { setText(data.title) }
        val budget = requireViewById<EditText>(R.id.et_budget).apply { setText(data.budget) }
        bindDate(R.id.tv_start_time, data.startTime) { data.startTime = it }
        bindDate(R.id.tv_end_time, data.endTime) { data.endTime = it }
        val classes = DetailedListClasssesAdapter(this, DetailedListData.getClasses(), R.layout.item_detailed_classes)
        // Selection goes by the tapped class's type number, which is the value save reads back.
        classes.setOnItemClickLitener { _, _, item -> classes.setSelectedData(item.type) }
        requireViewById<RecyclerView>(R.id.rv_classes).apply { layoutManager = GridLayoutManager(context, 4); adapter = classes }
        val items = DetailedListItemAdapter(this, null, R.layout.item_detailed_item)
        // Every editor gets these three preset items, and they are added before a stored plan's
        // saved items are handed to setData below.
        listOf("身份证", "充电器", "衣物").forEach(items::addItem)
        requireViewById<RecyclerView>(R.id.rv_items).apply { layoutManager = LinearLayoutManager(context); adapter = items }
        // Room gives stored rows a nonzero id, so only a plan read from the database has its type
        // and items restored.
        if (data.id != 0L) {
            classes.setSelectedData(data.type)
            items.setData(data.items)
        }
        val newItem = requireViewById<EditText>(R.id.et_item)
        requireViewById<View>(R.id.bt_add_item).setOnClickListener {
            // Blank input adds nothing; the field is cleared either way.
            if (newItem.text.isNotBlank()) items.addItem(newItem.text.toString().trim())
            newItem.setText("")
        }
        requireViewById<View>(R.id.bt_save).setOnClickListener {
            // A blank title shows a toast and leaves the editor open; a blank budget is accepted.
            if (title.text.isBlank()) return@setOnClickListener ToastUtils.showShort("请输入标题")
            data.title = title.text.toString()
            data.budget = budget.text.toString()
            data.type = classes.getSelectedData().type
            // Only checked items are kept, so unchecked presets are dropped from the saved plan.
            data.items = items.getCheckItem()
            val dao = DatabaseManager.getInstance(applicationContext).detailedListEntityDao
            if (data.id == 0L) dao.insert(data) else dao.update(data)
            finish()
        }
    }

    /**
     * Binds one date field. calendar holds the chosen day and keeps the original time of day. show
     * writes that value back to the entity through set and prints it as yyyy-MM-dd, and it runs
     * once at bind time so the field starts filled.
     */
    private fun bindDate(id: Int, millis: Long, set: (Long) -> Unit) {
        val calendar = Calendar.getInstance().apply { timeInMillis = millis }
        val view = requireViewById<TextView>(id)
        val show = { set(calendar.timeInMillis); view.text = TimeUtils.millis2String(calendar.timeInMillis, "yyyy-MM-dd") }
        show()
        view.setOnClickListener {
            // month is zero-based, as Calendar expects: picking 2026, 0, 5 shows 2026-01-05.
            DatePickerDialog(this, { _, year, month, day -> calendar.set(year, month, day); show() },
                calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]).show()
        }
    }
}

/** The kinds of trip a checklist can be for. */
object DetailedListData {
    /**
     * List position and type number match (0 to 3), so getClasses()[type] finds the entry for a
     * stored type.
     */
    fun getClasses(): List<DetailedListClasses> = listOf(
        DetailedListClasses(0, "自驾游", R.mipmap.ic_type_0),
        DetailedListClasses(1, "出差", R.mipmap.ic_type_1),
        DetailedListClasses(2, "度假", R.mipmap.ic_type_2),
        DetailedListClasses(3, "露营", R.mipmap.ic_type_3)
    )
}
