package com.prilania.newlvxing5.ui.article

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.bumptech.glide.ILil_2
import com.prilania.newlvxing5.entitys.ArticleEntity

/** One article: its paragraphs as text and its images, in order. */
class ArticleDetailActivity : Activity(), lu4e28Li1LL {
    private lateinit var layout: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 16, 32, 16) }
        setContentView(ScrollView(this).apply { addView(layout) })
        iIu4e28LLL1(this).IL1Iii(intent.getIntExtra("id", 0))
    }

    override fun onData(item: ArticleEntity) {
        for (bean in item.content) {
            if (bean.type == "1") {
                layout.addView(ImageView(this).also { ILil_2.iIi1(this).l丨Li1LL().丨1丨iIl(bean.ct).i丨1I1I1l(it) })
            } else {
                layout.addView(TextView(this).apply { text = bean.ct; setPadding(0, 16, 0, 16) })
            }
        }
    }

    override fun onListData(item: List<ArticleEntity>, c: Int) {}

    override fun hideLoading() {}

    companion object {
        fun IL1Iii(context: Context, id: Int, title: String) {
            context.startActivity(Intent(context, ArticleDetailActivity::class.java).putExtra("id", id).putExtra("title", title))
        }
    }
}
