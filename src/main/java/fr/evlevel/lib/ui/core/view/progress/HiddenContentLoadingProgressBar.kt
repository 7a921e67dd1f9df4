/*
 * Wraps ContentLoadingProgressBar so that it starts hidden, and so that show and hide, when called
 * while the view is not attached to a window, wait until it is attached. Each deferred call
 * registers a one-shot attach listener. The listener removes itself before forwarding to the base
 * class's own show or hide, so the base timing behaviour still applies.
 */
package fr.evlevel.lib.ui.core.view.progress

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.ContentLoadingProgressBar

class HiddenContentLoadingProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ContentLoadingProgressBar(context, attrs) {

    /**
     * Calls the base hide directly, because the view is not attached during construction and the
     * override would only defer it.
     */
    init {
        // Starts hidden
        super.hide()
    }

    override fun hide() {
        if (isAttachedToWindow) {
            super.hide()
        } else {
            // Each call made while detached adds its own listener, so several such calls all run
            // once the view attaches.
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    this@HiddenContentLoadingProgressBar.removeOnAttachStateChangeListener(this)
                    super@HiddenContentLoadingProgressBar.hide()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // Do nothing
                }
            })
        }
    }

    override fun show() {
        if (isAttachedToWindow) {
            super.show()
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    this@HiddenContentLoadingProgressBar.removeOnAttachStateChangeListener(this)
                    super@HiddenContentLoadingProgressBar.show()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // Do nothing
                }
            })
        }
    }
}
