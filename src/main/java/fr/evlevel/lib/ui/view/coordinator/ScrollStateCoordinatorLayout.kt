/*
 * Reports the phases of touch-driven nested scrolling through the optional onScrollStateChange
 * callback: drags consumed in pre-scroll, drags reaching the nested scroll stage, and IDLE when a
 * touch nested scroll stops. Non-touch scroll types, such as fling, are ignored. Nothing is
 * deduplicated, so the callback can fire many times with the same state during one gesture.
 */
package fr.evlevel.lib.ui.view.coordinator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import kotlin.math.abs

class ScrollStateCoordinatorLayout : CoordinatorLayout {
    enum class ScrollState {
        PRE_SCROLL_DRAGGING,
        NESTED_SCROLL_DRAGGING,
        IDLE
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    var onScrollStateChange: ((ScrollState) -> Unit)? = null

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // super runs first so that consumed holds what the child behaviors took before it is
        // checked.
        super.onNestedPreScroll(target, dx, dy, consumed, type)
        if (type == ViewCompat.TYPE_TOUCH) {
            // Only report a drag when an axis was fully consumed by more than 10px
            if ((consumed[0] == dx && abs(dx) > 10) || (consumed[1] == dy && abs(dy) > 10) ) {
                onScrollStateChange?.invoke(ScrollState.PRE_SCROLL_DRAGGING)
            }
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        if (type == ViewCompat.TYPE_TOUCH) {
            // The callback fires before super passes the scroll on to the behaviors.
            onScrollStateChange?.invoke(ScrollState.NESTED_SCROLL_DRAGGING)
        }
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
    }

    override fun onStopNestedScroll(child: View, type: Int) {
        if (type == ViewCompat.TYPE_TOUCH) {
            onScrollStateChange?.invoke(ScrollState.IDLE)
        }
        super.onStopNestedScroll(child, type)
    }
}
