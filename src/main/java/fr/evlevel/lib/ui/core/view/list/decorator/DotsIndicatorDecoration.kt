/*
 * Draws a centered row of page dots along the bottom of a horizontally scrolling RecyclerView, one
 * dot per adapter item. getItemOffsets reserves a band under every item, and onDrawOver paints the
 * dots into it after the children, so they stay on top. Each dot draws the inactive drawable and
 * then the active one in the same square, with complementary alphas, so the highlight cross-fades
 * from dot to dot as the scroll position moves.
 */
package fr.evlevel.lib.ui.core.view.list.decorator

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

class DotsIndicatorDecoration(
    private val indicatorHorizontalPadding: Float,
    private val indicatorVerticalPadding: Float,
    private val indicatorSize: Float,
    private val inactiveDrawable: Drawable?,
    private val activeDrawable: Drawable?
) : RecyclerView.ItemDecoration() {

    /**
     * Reused on every draw instead of being allocated in onDrawOver.
     */
    private val indicatorRect = Rect()
    private val indicatorBounds = RectF()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item gets the same bottom offset. Each value is truncated to an integer on its
        // own.
        outRect.bottom = indicatorSize.toInt() + indicatorVerticalPadding.toInt()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return

        val indicatorCount = adapter.itemCount
        val indicatorsTotalSize =
            (indicatorCount * indicatorSize) + (max(0, indicatorCount - 1) * indicatorHorizontalPadding)
        // Centers the row horizontally and places it against the bottom edge of the parent.
        val indicatorLeft = (parent.width - indicatorsTotalSize) / 2f
        val indicatorTop = parent.height - indicatorSize

        // Fraction of the content up to the right edge of the viewport. With N full-width pages of
        // width W, it is (k*W + W) / (N*W) = (k+1)/N while page k is at rest, so 1/N on the first
        // page and 1 on the last.
        val scrollPercent = (parent.computeHorizontalScrollOffset() + parent.computeHorizontalScrollExtent()).toFloat() /
                parent.computeHorizontalScrollRange()

        indicatorBounds.set(
            indicatorLeft,
            indicatorTop,
            indicatorLeft + indicatorsTotalSize,
            indicatorTop + indicatorSize
        )

        if (indicatorCount == 0) return

        val indicatorItemOffset = indicatorBounds.height()
        // Splits the row into equal cells and centers a dot in each. For example, 3 dots of size
        // 10 with padding 6 give a row of 42 and a cell of 14, so indicatorSpace is 2, the dots
        // start at 2, 16 and 30, and 4 is left between them.
        val indicatorSpace = (indicatorBounds.width() / indicatorCount - indicatorItemOffset) / 2
        var left = indicatorBounds.left + indicatorSpace
        val top = indicatorBounds.top

        // For each page
        for (indicatorIndex in 0 until indicatorCount) {
            val widthPerPage = 1f / indicatorCount
            val startPercent = indicatorIndex * widthPerPage
            val endPercent = startPercent + widthPerPage
            val fallOffPercent = scrollPercent - startPercent

            //
            //      <------------------[|FF|||||||FF|]------------------>
            //      |     Reference     |    offset  |                        Page width : widthPerPage
            //      |                   |         ||||                       Page fall off distance : fallOffPercent (FF)
            //      |            page start percent             page end percent
            //    Left          startPercent=index*widthPerPage     endPercent=startPercent+widthPerPage                Right
            //
            // Calculate activeAlpha in function of the horizontal scroll
            // - 0 if the scroll ratio is before the page start
            // - rises within the page, then fades out over the next page width
            // - 0 if the scroll ratio is more than one page width past the page end
            val activeAlpha: Float =
                when {
                    // Alpha rises from 0 to 1 across dot i's own slice [i/N, (i+1)/N], then falls
                    // back to 0 over the next slice. With N = 4 at rest on page 0 (0.25), dot 0
                    // gives 1 and dot 1 gives 0. At 0.375 (halfway to page 1), dot 0 gives 1 -
                    // 0.125/0.25 = 0.5 and dot 1 gives 0.125/0.25 = 0.5.
                    scrollPercent < startPercent -> 0f
                    startPercent <= scrollPercent && scrollPercent <= endPercent -> fallOffPercent / widthPerPage
                    endPercent <= scrollPercent && scrollPercent <= endPercent + widthPerPage -> {
                        val nextPageFallOffPercent = scrollPercent - endPercent
                        1f - (nextPageFallOffPercent / widthPerPage)
                    }
                    else -> 0f
                }
            // Both drawables are stacked in the same square, so their opacities add up to one.
            val inactiveAlpha = 1f - activeAlpha

            val startX = left
            val startY = top
            val endX = left + indicatorItemOffset
            val endY = top + indicatorItemOffset

            // Coordinates are truncated to whole pixels.
            indicatorRect.set(startX.toInt(), startY.toInt(), endX.toInt(), endY.toInt())
            inactiveDrawable?.apply {
                alpha = (inactiveAlpha * 255).toInt()
                bounds = indicatorRect
                draw(c)
            }
            activeDrawable?.apply {
                alpha = (activeAlpha * 255).toInt()
                bounds = indicatorRect
                draw(c)
            }

            // Advances by one full cell: the dot plus the space on both sides.
            left += indicatorItemOffset + indicatorSpace * 2
        }
    }
}
