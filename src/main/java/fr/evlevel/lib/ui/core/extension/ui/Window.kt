/*
 * Keeps a view above the soft keyboard by setting its bottom margin from the IME inset and
 * animating that margin along with the keyboard. The insets listener computes the final margin.
 * The animation callback records the margin in onPrepare, then again in onStart once the end-state
 * insets have been applied, and interpolates between the two in onProgress. Views of type
 * ImeHandlingNestedScrollView are left unchanged.
 */
package fr.evlevel.lib.ui.core.extension.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import fr.evlevel.lib.ui.core.view.scroll.ImeHandlingNestedScrollView
import kotlin.math.max

/**
 * A helper to resize the view on keyboard visibility change
 */
fun resizeViewOnIme(
    view: View,
    imeCallback: ImeCallback? = null,
    bottomInsetView: View = view,
) {
    if (view is ImeHandlingNestedScrollView) {
        return
    }
    // Read once, so any padding added to bottomInsetView later counts as space that already covers
    // the keyboard.
    val startPaddingBottom = bottomInsetView.paddingBottom
    // The bottom margin follows the IME height, minus the padding added to the bottom inset view since the start
    ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
        val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom

        val imePadding = bottomInsetView.paddingBottom - startPaddingBottom

        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
            // Example: an 800 px keyboard with 50 px of padding added since the start gives a 750
            // px margin, and the margin never goes below 0.
            it.bottomMargin = max(imeHeight - imePadding, 0)
        }

        imeCallback?.onVisibilityChange(imeVisible)

        insets
    }
    ViewCompat.setWindowInsetsAnimationCallback(view, object :
        WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
        var startBottom = 0
        var endBottom = 0

        override fun onPrepare(animation: WindowInsetsAnimationCompat) {
            // Called before an animation begins
            startBottom = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        }

        override fun onProgress(
            insets: WindowInsetsCompat,
            runningAnimations: MutableList<WindowInsetsAnimationCompat>,
        ): WindowInsetsCompat {

            runningAnimations.firstOrNull {
                it.typeMask and WindowInsetsCompat.Type.ime() != 0
            }?.let { animation ->

                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
                    // Example: going from 0 to 750 at fraction 0.4, the margin is 300.
                    it.bottomMargin =
                        (startBottom + (endBottom - startBottom) * animation.interpolatedFraction).toInt()
                }
                view.requestLayout()

                imeCallback?.onAnimate(animation.interpolatedFraction)
            }
            return insets
        }

        override fun onStart(
            animation: WindowInsetsAnimationCompat,
            bounds: WindowInsetsAnimationCompat.BoundsCompat,
        ): WindowInsetsAnimationCompat.BoundsCompat {
            endBottom = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            return bounds
        }
    })
}
