package com.prilania.newlvxing5.ui.detailedlist

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lsrklhj.gysd.R
import com.prilania.newlvxing5.dao.DatabaseManager
import com.prilania.newlvxing5.ui.adapter.ButtonClickListener
import com.prilania.newlvxing5.ui.adapter.DetailedListAdapter

/** The saved trip checklists; a row's more button offers edit and delete. */
class DetailedListActivity : Activity() {
    private val adapter by lazy { DetailedListAdapter(this, null, R.layout.item_detailed_list) }
    private val dao by lazy { DatabaseManager.getInstance(applicationContext).detailedListEntityDao }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "行程清单"
        val edit = Intent(this, DetailedListEditActivity::class.java)
        adapter.buttonClickListener = ButtonClickListener { _, _, data ->
            AlertDialog.Builder(this).setItems(arrayOf("编辑", "删除")) { _, which ->
                if (which == 0) {
                    startActivity(Intent(edit).putExtra("data", data))
                } else {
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
        load()
    }

    private fun load() = adapter.addAllAndClear(dao.all())
}
