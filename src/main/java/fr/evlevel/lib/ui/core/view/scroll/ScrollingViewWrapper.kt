/*
 * Captures a ScrollingView's top and bottom padding and measured height once, at construction,
 * next to extent, offset and range fields that start at zero for callers to fill.
 */
package fr.evlevel.lib.ui.core.view.scroll

import android.view.View
import androidx.core.view.ScrollingView

class ScrollingViewWrapper(val scrollingView: ScrollingView) {
    init {
        IntRange(0, 0)
    }
    /**
     * Casting throws ClassCastException when the ScrollingView is not also a View.
     */
    val bottomOffset = (scrollingView as View).paddingBottom
    val topOffset = (scrollingView as View).paddingTop
    val viewHeight = (scrollingView as View).measuredHeight
    var extent = 0
    var offset = 0
    var range = 0
}
