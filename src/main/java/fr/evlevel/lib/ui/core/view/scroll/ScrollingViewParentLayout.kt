/*
 * Makes a FrameLayout answer every ScrollingView query with the values of its first child that
 * implements ScrollingView, so callers see that child's scroll extent, offset and range. Any
 * compute call made before inflation finishes throws, because the lateinit field is still unset.
 */
package fr.evlevel.lib.ui.core.view.scroll

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.ScrollingView
import androidx.core.view.children

class ScrollingViewParentLayout(
    context: Context,
    attrs: AttributeSet?
) :
    FrameLayout(context, attrs), ScrollingView {

    lateinit var scrollingView: ScrollingView

    override fun computeHorizontalScrollExtent(): Int = scrollingView.computeHorizontalScrollExtent()

    override fun computeHorizontalScrollOffset(): Int = scrollingView.computeHorizontalScrollOffset()

    override fun computeHorizontalScrollRange(): Int = scrollingView.computeHorizontalScrollRange()

    override fun computeVerticalScrollExtent(): Int = scrollingView.computeVerticalScrollExtent()

    override fun computeVerticalScrollOffset(): Int = scrollingView.computeVerticalScrollOffset()

    override fun computeVerticalScrollRange(): Int = scrollingView.computeVerticalScrollRange()

    override fun onFinishInflate() {
        // Only direct children are searched. A layout inflated without such a child fails here
        // with IllegalStateException.
        scrollingView = children.filterIsInstance<ScrollingView>().firstOrNull()
            ?: error("ScrollingViewParentLayout must have a ScrollingView child")
        super.onFinishInflate()
    }
}
