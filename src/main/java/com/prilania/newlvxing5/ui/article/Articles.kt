/*
 * Shows articles read from a bundled JSON asset, as a list per category and a detail page per id.
 * Both activities implement ArticleView, create an ArticlePresenterImpl and make one request in
 * onCreate. The result comes back synchronously through onListData or onData, followed by
 * hideLoading. A tap on a list row opens the detail page with the id and title extras, and the
 * detail page turns each content entry, in order, into an image view or a text view.
 */
package com.prilania.newlvxing5.ui.article

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lsrklhj.gysd.R
import com.prilania.newlvxing5.entitys.ArticleEntity
import com.prilania.newlvxing5.ui.adapter.ArticleAdapter
import com.viterbi.common.base.BasePresenter

/** The article view. */
interface ArticleView {
    fun onData(item: ArticleEntity) {}

    fun onListData(item: List<ArticleEntity>, c: Int) {}

    fun hideLoading() {}
}

/** The article presenter: a category's articles to onListData, or the one of an id to onData. */
interface ArticlePresenter : BasePresenter {
    fun getListData(category: Int)

    fun getData(id: Int)
}

/** Reads assets/articles.json. */
class ArticlePresenterImpl(private val view: ArticleView) : ArticlePresenter {
    /**
     * Opens and parses the whole asset on every call, with no caching; use closes the reader even
     * if parsing throws.
     */
    private fun all() = Utils.getApp().assets.open("articles.json").reader().use { Gson().fromJson(it, Array<ArticleEntity>::class.java) }

    override fun getListData(category: Int) {
        // The filter keeps file order, so the list shows the category's articles in the order they
        // appear in the JSON; an unknown category gives an empty list.
        view.onListData(all().filter { it.category == category }, category)
        view.hideLoading()
    }

    override fun getData(id: Int) {
        // Every article whose id matches reaches onData. A missing id therefore adds nothing, and
        // a duplicated id would append its content twice.
        all().filter { it.id == id }.forEach(view::onData)
        view.hideLoading()
    }
}

class ArticleDetailActivity : Activity(), ArticleView {
    private lateinit var layout: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(layout) })
        // Without an id extra the lookup uses 0.
        ArticlePresenterImpl(this).getData(intent.getIntExtra("id", 0))
    }

    override fun onData(item: ArticleEntity) {
        for (bean in item.content) {
            // Only type "1" becomes an image; any other type, not just "0", is shown as text.
            if (bean.type == "1") {
                layout.addView(ImageView(this).also { Glide.with(this).asDrawable().load(bean.ct).into(it) })
            } else {
                layout.addView(TextView(this).apply { text = bean.ct })
            }
        }
    }

    companion object {
        fun start(context: Context, id: Int, title: String) {
            context.startActivity(Intent(context, ArticleDetailActivity::class.java).putExtra("id", id).putExtra("title", title))
        }
    }
}

class ArticleListActivity : Activity(), ArticleView {
    private val adapter by lazy { ArticleAdapter(this, null, R.layout.item_article2) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        // Passes the title along with the id, because the detail page takes its window title from
        // the "title" extra.
        adapter.setOnItemClickLitener { _, _, item -> ArticleDetailActivity.start(this, item.id, item.title) }
        setContentView(RecyclerView(this).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        })
        ArticlePresenterImpl(this).getListData(intent.getIntExtra("category", 0))
    }

    override fun onListData(item: List<ArticleEntity>, c: Int) = adapter.addAllAndClear(item)

    companion object {
        fun start(context: Context, category: Int, title: String) {
            context.startActivity(Intent(context, ArticleListActivity::class.java).putExtra("category", category).putExtra("title", title))
        }
    }
}
