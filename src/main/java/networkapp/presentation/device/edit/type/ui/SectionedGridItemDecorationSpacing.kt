/*
 * Spaces the cells of a RecyclerView grid whose rows can be broken by item types listed in
 * noDecorationViewTypes, and those items get no offsets. A decorated cell takes its horizontal
 * offsets from its span index. Its top and bottom offsets depend on whether its row touches an
 * undecorated item before or after it. Rows are found through the GridLayoutManager's span size
 * lookup, and with another layout manager the rect is left unchanged.
 */
package networkapp.presentation.device.edit.type.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SectionedGridItemDecorationSpacing(
    val spanCount: Int,
    val spacing: Int,
    val noDecorationViewTypes: IntArray?,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)

        if (isDecorated(parent, itemPosition)) {
            val layoutManager = parent.layoutManager
            if (layoutManager !is GridLayoutManager) {
                return
            }
            val spanGroupIndex = layoutManager.spanSizeLookup.getSpanGroupIndex(itemPosition, layoutManager.spanCount)
            val spanIndex = layoutManager.spanSizeLookup.getSpanIndex(itemPosition, layoutManager.spanCount)
            val itemCount = parent.adapter?.itemCount
            // Outer edges get twice the spacing and inner ones half of it. With spacing 8 and
            // spanCount 2, span 0 gets left 8-0+8=16 and right 4-0=4, and span 1 gets left 8-4+0=4
            // and right 8+8=16, so columns are 8 apart.
            outRect.left = spacing - spacing * spanIndex / spanCount + (spacing * (1f - 2f * spanIndex / spanCount)).toInt()
            outRect.right = spacing * (spanIndex + 1) / spanCount - (spacing * (1f - 2f * (spanIndex + 1) / spanCount)).toInt()
            var isFirstGroup = true
            val gridLayoutManager1 = parent.layoutManager as? GridLayoutManager
            if (gridLayoutManager1 != null && itemCount != null) {
                var firstIndexOfNewGroup = itemPosition
                // This steps back while the item stays in the same row and stops on the last item
                // of the row above, or on position 0. If that item is undecorated, the cell gets a
                // doubled top offset.
                while (firstIndexOfNewGroup - 1 >= 0 && gridLayoutManager1.spanSizeLookup.getSpanGroupIndex(firstIndexOfNewGroup, gridLayoutManager1.spanCount) == spanGroupIndex) {
                    firstIndexOfNewGroup--
                }
                isFirstGroup = !isDecorated(parent, firstIndexOfNewGroup)
            }
            if (isFirstGroup) {
                outRect.top = spacing * 2
            } else {
                outRect.top = spacing / 2
            }
            var isLastGroup = false
            if (parent.layoutManager is GridLayoutManager && itemCount != null) {
                val gridLayoutManager2 = parent.layoutManager as? GridLayoutManager
                if (gridLayoutManager2 != null) {
                    var lastIndexOfCurrentGroup = itemPosition
                    // This steps forward to the first item after this row, or to the last item.
                    // Only when that item is a decorated cell of another row is the bottom offset
                    // halved, so rows before an undecorated item or at the end get twice the
                    // spacing.
                    while (lastIndexOfCurrentGroup + 1 < itemCount && gridLayoutManager2.spanSizeLookup.getSpanGroupIndex(lastIndexOfCurrentGroup, gridLayoutManager2.spanCount) == spanGroupIndex) {
                        lastIndexOfCurrentGroup++
                    }
                    isLastGroup = gridLayoutManager2.spanSizeLookup.getSpanGroupIndex(lastIndexOfCurrentGroup, gridLayoutManager2.spanCount) != spanGroupIndex && isDecorated(parent, lastIndexOfCurrentGroup)
                }
            }
            if (isLastGroup) {
                outRect.bottom = spacing / 2
            } else {
                outRect.bottom = spacing * 2
            }
        } else {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
        }
    }

    /**
     * Positions outside the adapter are undecorated, including the -1 that getChildAdapterPosition
     * returns when a view has no adapter position, and so are types in noDecorationViewTypes. A
     * null array decorates every type.
     */
    fun isDecorated(parent: RecyclerView, itemPosition: Int): Boolean {
        val itemCount = parent.adapter?.itemCount ?: 0
        return if (itemPosition < 0 || itemPosition >= itemCount) {
            false
        } else {
            val itemViewType = parent.adapter?.getItemViewType(itemPosition) ?: 0
            !(noDecorationViewTypes != null && noDecorationViewTypes.contains(itemViewType))
        }
    }
}
