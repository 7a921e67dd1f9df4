/*
 * A RecyclerView that replaces OVER_SCROLL_IF_CONTENT_SCROLLS, after each layout, with ALWAYS or
 * NEVER depending on whether the content overflows. When isNested is set, from the theme
 * attributes at construction, the overflow check uses the nearest ancestor that implements
 * ScrollingView. External calls to setOverScrollMode turn this switching on or off. The switching
 * itself goes through super, so it never turns itself off.
 */
package fr.evlevel.lib.ui.core.view.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ScrollingView
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.R.styleable
import fr.evlevel.network.R

/**
 * [RecyclerView] class which set scroll mode to the correct value depending on the need to scroll
 * or not.
 */
class OverScrollingRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs, R.attr.recyclerViewStyle) {

    /**
     * Captures the mode in place once the superclass has finished constructing, before any
     * override applies.
     */
    private var overrideOverScrollMode = overScrollMode == OVER_SCROLL_IF_CONTENT_SCROLLS

    var isNested = false

    init {
        context.theme.obtainStyledAttributes(attrs, styleable.OverscrollingRecyclerView, R.attr.recyclerViewStyle, 0).apply {
            // Defaults to false when the attribute is not set.
            isNested = getBoolean(
                1,
                false
            )
            recycle()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Runs after super.onLayout so the scroll range and extent reflect the new layout.
        if (overrideOverScrollMode) {
            if (isNested) {
                // With no ScrollingView ancestor the mode is left unchanged.
                findParentScrollingView(this)?.let { view ->
                    adjustOverscrollMode(view)
                }
            } else {
                adjustOverscrollMode(this)
            }
        }
    }

    /**
     * Example: a vertical range of 1500 against an extent of 1000 gives OVER_SCROLL_ALWAYS. Equal
     * values on both axes give OVER_SCROLL_NEVER.
     */
    private fun adjustOverscrollMode(view: ScrollingView) {
        super.setOverScrollMode(
            if (
                view.computeVerticalScrollRange() > view.computeVerticalScrollExtent()
                || view.computeHorizontalScrollRange() > view.computeHorizontalScrollExtent()
            ) {
                OVER_SCROLL_ALWAYS
            } else {
                OVER_SCROLL_NEVER
            }
        )
    }

    /**
     * Only a request for IF_CONTENT_SCROLLS enables the switching. Any other mode passes through
     * and turns it off.
     */
    override fun setOverScrollMode(overScrollMode: Int) {
        super.setOverScrollMode(overScrollMode)
        overrideOverScrollMode = overScrollMode == OVER_SCROLL_IF_CONTENT_SCROLLS
    }

    companion object {

        /**
         * Walks up the parents one by one. It returns null once a parent is neither a
         * ScrollingView nor a View, as at the view root.
         */
        private fun findParentScrollingView(view: View): ScrollingView? {
            val parent = view.parent
            return when (parent) {
                is ScrollingView -> parent
                is View -> findParentScrollingView(parent)
                else -> null
            }
        }

    }

}
