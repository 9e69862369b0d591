package com.prilania.newlvxing5.ui.article

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.prilania.newlvxing5.entitys.ArticleEntity

/** Reads the articles that ship with the app in assets/articles.json. */
class iIu4e28LLL1(private val view: lu4e28Li1LL) : Iu4e28L {
    private fun all() = Utils.getApp().assets.open("articles.json").reader().use { Gson().fromJson(it, Array<ArticleEntity>::class.java) }

    override fun I1I(category: Int) {
        view.onListData(all().filter { it.category == category }, category)
        view.hideLoading()
    }

    override fun IL1Iii(id: Int) {
        all().filter { it.id == id }.forEach(view::onData)
        view.hideLoading()
    }
}
