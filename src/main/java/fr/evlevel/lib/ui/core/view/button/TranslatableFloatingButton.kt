/*
 * Slides the button out of view instead of the default hide and show. hide() animates a downward
 * translation equal to its height plus its vertical margins, and show() animates back to 0.
 * `hidden` stops repeated calls from restarting the animation, and `lockVisibility` freezes the
 * current state both ways.
 */
package fr.evlevel.lib.ui.core.view.button

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/**
 * Implementation of an [ExtendedFloatingActionButton] allowing to hide itself
 */
class TranslatableFloatingButton(context: Context, attrs: AttributeSet?) :
    ExtendedFloatingActionButton(context, attrs) {

    var hidden: Boolean = false

    var lockVisibility: Boolean = false

    override fun hide() {
        if (!hidden && !lockVisibility) {
            // Example: 56 px tall with a 16 px bottom margin and no top margin gives a 72 px
            // slide. Margins count as 0 when the layout params carry none.
            val translationY =
                measuredHeight + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                    ?: 0) + ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            animate().translationY(translationY.toFloat()).start()
            hidden = true
        }
    }

    override fun show() {
        if (hidden && !lockVisibility) {
            animate().translationY(0f).start()
            hidden = false
        }
    }

}
