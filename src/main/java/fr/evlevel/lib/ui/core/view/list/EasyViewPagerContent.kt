/*
 * Lays out pager pages side by side in one row. Each visible child gets exactly the available
 * width and at most the available height. The row's own width is the sum of the children's widths,
 * so it is wider than the space it was given. Children that are not visible are measured at zero
 * and take no room. In the layout editor, only the child at the parent EasyViewPager's
 * currentPosition gets a real size, so the preview shows one page.
 */
package fr.evlevel.lib.ui.core.view.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children

/**
 * Horizontal content of an [EasyViewPager], where each visible inner [View] fills the entire
 * horizontal space available.
 */
class EasyViewPagerContent(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    override fun onMeasure(widthMeasureSpec: Int, _heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(_heightMeasureSpec)
        var finalWidth = 0
        children.forEachIndexed { i: Int, v: View ->
            var currentMeasureSpecWidth: Int
            var currentMeasureSpecHeight: Int
            if (v.visibility == View.VISIBLE) {
                // In edit mode the parent is cast to EasyViewPager, so this content must sit
                // directly inside one or the cast throws.
                if (isInEditMode) {
                    // In the layout editor, only the current page takes space
                    if (i != (parent as EasyViewPager).currentPosition) {
                        currentMeasureSpecHeight =
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
                        currentMeasureSpecWidth = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
                    } else {
                        currentMeasureSpecHeight =
                            MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST)
                        currentMeasureSpecWidth =
                            MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY)
                    }
                } else {
                    currentMeasureSpecHeight =
                        MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST)
                    currentMeasureSpecWidth =
                        MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY)
                }
            } else {
                // A 0×0 exact spec makes a gone or invisible child add nothing to finalWidth.
                currentMeasureSpecHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
                currentMeasureSpecWidth = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
            }
            v.measure(currentMeasureSpecWidth, currentMeasureSpecHeight)
            finalWidth += v.measuredWidth
        }
        // The height is taken from the spec size whatever its mode. Example: three visible pages
        // in a 400 px wide spec give 1200 px, and an invisible fourth adds 0.
        setMeasuredDimension(finalWidth, heightSize)
    }

}
