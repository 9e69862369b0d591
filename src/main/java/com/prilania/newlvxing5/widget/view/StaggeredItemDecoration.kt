/*
 * Pads every item by space on all four sides, so two neighbours sit 2 × space apart, for example
 * 20 px when space is 10.
 */
package com.prilania.newlvxing5.widget.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class StaggeredItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) =
        outRect.set(space, space, space, space)
}
