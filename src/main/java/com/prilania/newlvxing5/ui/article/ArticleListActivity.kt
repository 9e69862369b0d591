package com.prilania.newlvxing5.ui.article

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lsrklhj.gysd.R
import com.prilania.newlvxing5.entitys.ArticleEntity
import com.prilania.newlvxing5.ui.adapter.ArticleAdapter

/** The articles of one category; a row opens its detail. */
class ArticleListActivity : Activity(), lu4e28Li1LL {
    private val adapter by lazy { ArticleAdapter(this, null, R.layout.item_article2) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        adapter.setOnItemClickLitener { _, _, item -> ArticleDetailActivity.IL1Iii(this, item.id, item.title) }
        setContentView(RecyclerView(this).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        })
        iIu4e28LLL1(this).I1I(intent.getIntExtra("category", 0))
    }

    override fun onData(item: ArticleEntity) {}

    override fun onListData(item: List<ArticleEntity>, c: Int) = adapter.addAllAndClear(item)

    override fun hideLoading() {}

    companion object {
        fun IL1Iii(context: Context, category: Int, title: String) {
            context.startActivity(Intent(context, ArticleListActivity::class.java).putExtra("category", category).putExtra("title", title))
        }
    }
}
