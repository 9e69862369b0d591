package com.prilania.newlvxing5.ui.detailedlist

import com.lsrklhj.gysd.R
import com.prilania.newlvxing5.entitys.DetailedListClasses

/** The kinds of trip a checklist can be for. */
object lu4e28Li1LL {
    fun ILil(): List<DetailedListClasses> = listOf(
        DetailedListClasses(0, "自驾游", R.mipmap.ic_type_0),
        DetailedListClasses(1, "出差", R.mipmap.ic_type_1),
        DetailedListClasses(2, "度假", R.mipmap.ic_type_2),
        DetailedListClasses(3, "露营", R.mipmap.ic_type_3)
    )
}
