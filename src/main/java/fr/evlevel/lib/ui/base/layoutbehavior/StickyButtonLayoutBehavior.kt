/*
 * Keeps a sticky view measured against its parent and drops its elevation once the anchored
 * scrollable content has reached its end. On each layout pass onLayoutChild measures the child
 * from the parent size. When the anchor is a ScrollingView, it wraps the anchor, extends the
 * anchor's bottom padding by the child's height and calls compute without animation. Vertical
 * nested scrolls from that same view then call compute with animation. The scrollWrapper and
 * elevated fields carry the tracked anchor and the last applied elevation state between these
 * calls.
 */
package fr.evlevel.lib.ui.base.layoutbehavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ScrollingView
import androidx.core.view.ViewCompat
import fr.evlevel.lib.ui.base.buttons.StickyContainer
import fr.evlevel.lib.ui.core.view.scroll.ScrollingViewWrapper
import kotlin.math.max

class StickyButtonLayoutBehavior(context: Context, attrs: AttributeSet) :
    CoordinatorLayout.Behavior<View>() {
    /**
     * Wraps the anchor seen at the last layout; it is replaced, and padding is added again, only
     * when a different anchor instance appears.
     */
    private var scrollWrapper: ScrollingViewWrapper? = null

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: View,
        layoutDirection: Int
    ): Boolean {
        val lp = child.layoutParams
        if (lp is CoordinatorLayout.LayoutParams) {
            val anchor = parent.findViewById<View?>(lp.anchorId)
            if (anchor != null) {
                val availableHeight = parent.height
                val heightMeasureSpec: Int
                val cLayoutParamsHeight = child.layoutParams.height
                // A fixed height is used exactly; for example a parent of 1920 px gives AT_MOST
                // 1920 for WRAP_CONTENT and EXACTLY 1920 for MATCH_PARENT.
                heightMeasureSpec = when (cLayoutParamsHeight) {
                    ViewGroup.LayoutParams.WRAP_CONTENT -> View.MeasureSpec.makeMeasureSpec(
                        availableHeight,
                        View.MeasureSpec.AT_MOST
                    )
                    ViewGroup.LayoutParams.MATCH_PARENT -> View.MeasureSpec.makeMeasureSpec(
                        availableHeight,
                        View.MeasureSpec.EXACTLY
                    )
                    else -> View.MeasureSpec.makeMeasureSpec(
                        cLayoutParamsHeight,
                        View.MeasureSpec.EXACTLY
                    )
                }
                val availableWidth = parent.width
                val widthMeasureSpec: Int
                val cLayoutParamsWidth = child.layoutParams.width
                // Same mapping as the height spec, applied to the parent width.
                widthMeasureSpec = when (cLayoutParamsWidth) {
                    ViewGroup.LayoutParams.WRAP_CONTENT -> View.MeasureSpec.makeMeasureSpec(
                        availableWidth,
                        View.MeasureSpec.AT_MOST
                    )
                    ViewGroup.LayoutParams.MATCH_PARENT -> View.MeasureSpec.makeMeasureSpec(
                        availableWidth,
                        View.MeasureSpec.EXACTLY
                    )
                    else -> View.MeasureSpec.makeMeasureSpec(
                        cLayoutParamsWidth,
                        View.MeasureSpec.EXACTLY
                    )
                }
                // Must run before the padding step below, which reads child.measuredHeight.
                child.measure(widthMeasureSpec, heightMeasureSpec)
                if (anchor is ScrollingView) {
                    scrollWrapper.let {
                        val scrollWrapper =
                            if (it?.scrollingView === anchor) {
                                // Same anchor as before: reusing the wrapper keeps the padding
                                // from growing on every layout pass.
                                it
                            } else {
                                // First layout or a new anchor: the anchor's bottom padding grows
                                // by the child's height so its last content can scroll clear of
                                // the sticky view.
                                ScrollingViewWrapper(anchor).also { scrollWrapper ->
                                    (scrollWrapper.scrollingView as View).apply {
                                        setPadding(
                                            paddingLeft,
                                            paddingTop,
                                            paddingRight,
                                            paddingBottom + child.measuredHeight
                                        )
                                    }
                                }
                            }
                        this.scrollWrapper = scrollWrapper
                    }
                    compute(child, false)
                }
            }
        }
        // Returning false lets CoordinatorLayout position the child itself, using the measurement
        // made above.
        return false
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Accepting only vertical scrolls is what makes onNestedScroll receive the anchor's scroll
        // updates.
        return (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Scrolls from other nested views are ignored; only the tracked anchor drives the
        // elevation.
        if (target === scrollWrapper?.scrollingView) {
            compute(child, true)
        }
    }

    /**
     * Starts true, so the first compute that finds no content below applies the change at once.
     */
    private var elevated: Boolean = true

    private fun compute(child: View, animated: Boolean) {
        scrollWrapper?.apply {
            // Refreshes the wrapper's offset, extent and range from the scrolling view before the
            // elevation is decided.
            offset = scrollingView.computeVerticalScrollOffset()
            extent = scrollingView.computeVerticalScrollExtent()
            range = scrollingView.computeVerticalScrollRange()
            val ratio = viewHeight.toFloat() / extent
            val maxOffset = max((range + (bottomOffset / ratio).toInt()) - extent, 0)
            val visibleOffset = (offset * ratio).toInt()
            val visibleRange = visibleOffset..(visibleOffset + viewHeight - topOffset - bottomOffset)
            // Elevated while content remains below the visible area
            val elevate = extent <= range && offset + extent < range
            // Work happens only when the flag flips; for example extent 1000 and range 3000 stay
            // elevated at offset 1500 (2500 < 3000) and lose elevation at offset 2000 (3000 is not
            // below 3000).
            if (elevated != elevate) {
                child.clearAnimation()
                // A translationZ of minus the elevation brings the view's z to 0 so no shadow is
                // drawn, while 0 restores the full elevation.
                val translationZ = if (elevate) 0.0f else -child.elevation
                if (animated) {
                    // Each animation frame lets a StickyContainer child refresh its background
                    // colour as its z changes.
                    child.animate()
                        .translationZ(translationZ)
                        .setUpdateListener { (child as? StickyContainer)?.updateBackgroundColor() }
                        .start()
                } else {
                    // Layout-time updates apply immediately without animation.
                    child.translationZ = translationZ
                }
                elevated = elevate
            }
        }
    }
}
