/*
 * Binds each wallpaper row by having Glide load the row's url into its image view asynchronously.
 * The context must be non-null by the time rows bind, or `!!` throws.
 */
package com.prilania.newlvxing5.ui.adapter

import android.content.Context
import com.bumptech.glide.Glide
import com.lsrklhj.gysd.R
import com.prilania.newlvxing5.entitys.WallpaperEntity
import com.viterbi.common.base.BaseRecylerAdapter
import com.viterbi.common.base.MyRecylerViewHolder

class WallpaperListAdapter(
    var context: Context?,
    list: List<WallpaperEntity>?,
    layoutId: Int
) : BaseRecylerAdapter<WallpaperEntity>(context, list, layoutId) {

    override fun convert(holder: MyRecylerViewHolder, position: Int) {
        Glide.with(context!!).asDrawable().load(mDatas[position].url).into(holder.getImageView(R.id.iv))
    }
}
