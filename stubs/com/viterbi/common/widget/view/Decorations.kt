// Stand-in, the maker's base library (not served): list and grid spacing.
package com.viterbi.common.widget.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SimplePaddingDecoration(context: Context, private val padding: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = padding
    }
}

class GridSpacesItemDecoration(private val spanCount: Int, private val spacing: Int, private val includeEdge: Boolean) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        if (includeEdge) {
            outRect.set(spacing - column * spacing / spanCount, if (position < spanCount) spacing else 0, (column + 1) * spacing / spanCount, spacing)
        } else {
            outRect.set(column * spacing / spanCount, if (position >= spanCount) spacing else 0, spacing - (column + 1) * spacing / spanCount, 0)
        }
    }
}
