package fr.evlevel.lib.ui.core.view.scroll

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * A NestedScrollView which intercepts touch events only when its content is scrollable.
 *
 * Touch events are relayed to parent containers only when this scroll view is not actually
 * scrollable.
 */
class LazyNestedScrollView
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : NestedScrollView(context, attrs, 0) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // If the view is actually scrollable, keep the default behaviour
        return if (computeVerticalScrollExtent() < computeVerticalScrollRange()) {
            super.onInterceptTouchEvent(ev)
        } else {
            // Don't start intercepting, relay this event to parent views
            false
        }
    }
}
