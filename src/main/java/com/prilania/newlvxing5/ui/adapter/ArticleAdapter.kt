/*
 * Binds each article to a list row. It loads the cover image with Glide and shows the title. It
 * uses the text of the first content block whose type is "0" as the summary.
 */
package com.prilania.newlvxing5.ui.adapter

import android.content.Context
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.lsrklhj.gysd.R
import com.viterbi.common.base.BaseRecylerAdapter
import com.viterbi.common.base.MyRecylerViewHolder
import com.prilania.newlvxing5.entitys.ArticleEntity

class ArticleAdapter(
    var context: Context?,
    list: List<ArticleEntity>?,
    layoutId: Int
) : BaseRecylerAdapter<ArticleEntity>(context, list, layoutId) {

    override fun convert(holder: MyRecylerViewHolder, position: Int) {
        // Needs a non-null context, since the !! throws on null.
        Glide.with(context!!)
            .asDrawable()
            .load(mDatas[position].coverUrl)
            .into(holder.getImageView(R.id.iv))

        holder.getTextView(R.id.tv_title).setText(mDatas[position].title)
        // 取第一段文字内容作为摘要
        for (bean in mDatas[position].content) {
            // If no block has type "0", tv_content is not set and keeps whatever text the reused
            // view already held.
            if (TextUtils.equals("0", bean.type)) {
                holder.getTextView(R.id.tv_content).setText(bean.ct)
                break
            }
        }
    }
}
