package com.prilania.newlvxing5.ui.adapter

import android.content.Context
import com.bumptech.glide.ILil_2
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
        ILil_2.iIi1(context!!).l丨Li1LL().丨1丨iIl(mDatas[position].url).i丨1I1I1l(holder.getImageView(R.id.iv))
    }
}
