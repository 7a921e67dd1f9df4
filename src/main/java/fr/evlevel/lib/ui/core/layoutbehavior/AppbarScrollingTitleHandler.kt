/*
 * Toggles a toolbar's title text against a header title view, rechecking on each scroll and layout
 * of the content view. One update routine serves two tree-observer listeners that follow the
 * content view across attach and detach.
 */
package fr.evlevel.lib.ui.core.layoutbehavior

import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children

/**
 * Shows the toolbar's title only once the header title has scrolled under the toolbar, so that the
 * name is never shown twice at once.
 */
object AppbarScrollingTitleHandler {

    operator fun invoke(toolbar: Toolbar, content: View, headerTitle: View) {
        // Compares bottoms in window coordinates: a 56-high toolbar at 0 ends at 56, and a 30-high
        // header at 40 ends at 70, so the toolbar title stays at alpha 0. With the header at 20 it
        // ends at 50, so the title shows.
        val update = {
            val toolbarLocation = IntArray(2).also { toolbar.getLocationInWindow(it) }
            val titleLocation = IntArray(2).also { headerTitle.getLocationInWindow(it) }
            val headerTitleShown = headerTitle.isShown &&
                titleLocation[1] + headerTitle.height > toolbarLocation[1] + toolbar.height
            toolbar.children
                .filterIsInstance<TextView>()
                .filter { it.text == toolbar.title }
                .forEach { it.alpha = if (headerTitleShown) 0f else 1f }
        }
        // Held in vals so the exact same instances can be removed later.
        val scrollListener = ViewTreeObserver.OnScrollChangedListener { update() }
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { update() }
        content.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        content.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        content.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removed before re-adding, so each listener stays registered once.
                v.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
                v.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                v.viewTreeObserver.addOnScrollChangedListener(scrollListener)
                v.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
                v.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        })
    }
}
