/*
 * Keeps the focused field in this scroll view above the soft keyboard. A window-insets listener
 * turns the IME inset into extra bottom padding, which is reported through getPaddingBottom so the
 * content can scroll past the keyboard. When the keyboard was already showing, the listener also
 * scrolls the focused view into sight. A window-insets animation callback eases that padding and
 * the scroll position frame by frame while the keyboard slides. At the end of the animation, it
 * hooks or unhooks a focus listener on every EditText, so later focus changes scroll the new field
 * up too.
 */
package fr.evlevel.lib.ui.core.view.scroll

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.core.widget.NestedScrollView

class ImeHandlingNestedScrollView
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : NestedScrollView(context, attrs, 0) {
    // 16 dp in pixels: the gap kept between the bottom of the focused view and the top of the
    // keyboard.
    private val scrollMargin = (16 * context.resources.displayMetrics.density).toInt()

    // Supplies the view whose lowest child measures how much room lies below the content. A null
    // result falls back to the first child.
    var contentAccessor: () -> View? = { getChildAt(0) }

    // Added to the declared bottom padding by getPaddingBottom. The setter requests a layout so
    // that every change, including each animation frame, is measured again.
    private var extraPaddingBottom: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    // Keyboard visibility seen by the previous insets dispatch. Only when it was already true does
    // the listener scroll by itself; otherwise the animation callback handles the scroll.
    private var isKeyboardPreviouslyVisible: Boolean = false

    init {
        // Set a listener to receive WindowInsets callbacks
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            val keyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            // Get the height of the keyboard
            val keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom

            val contentView = contentAccessor() ?: getChildAt(0)
            // Padding that lets the content rise by the keyboard height: the keyboard height,
            // minus the room already below the content, plus the unused viewport space, floored at
            // 0. For example, with root 2000, lowest bottom 1500 (room 500), keyboard 800, and a
            // viewport of 1800 holding a 1200 child (empty 600), the padding is 800 - 500 + 600 =
            // 900. A hidden keyboard gives 0.
            extraPaddingBottom = if (keyboardVisible) {
                // Get the lowest child available
                val lowestChildView = (contentView as? ViewGroup)
                    ?.children
                    ?.maxBy { it.bottom }
                // The child's bottom in root coordinates plus scrollY gives its unscrolled
                // position, so the result does not depend on the current scroll. It is 0 when the
                // content is not a ViewGroup.
                val lowestChildBottom = lowestChildView
                    ?.getChildViewBottom()
                    ?.plus(scrollY) // Add the current scroll offset
                    ?: 0
                // Room between the lowest child and the bottom of the root view, never less than
                // the declared bottom padding.
                val contentViewHeight = (rootView.measuredHeight - lowestChildBottom)
                    .coerceAtLeast(super.getPaddingBottom())
                // Viewport space left unused below the first child; 0 when the child is taller
                // than the viewport.
                val emptySpaceHeight =
                    (measuredHeight - getChildAt(0).measuredHeight - super.getPaddingBottom()).coerceAtLeast(0)

                // The keyboard was already shown: keep the focused field visible
                if (isKeyboardPreviouslyVisible) {
                    // Posted so that it runs after the layout requested by the padding change. The
                    // target brings the focused view's bottom plus scrollMargin up to the keyboard
                    // top; a negative difference scrolls back up.
                    post {
                        findFocus()
                            ?.let { viewWithFocus ->
                                ViewCompat.getRootWindowInsets(viewWithFocus)
                                    ?.getInsets(WindowInsetsCompat.Type.ime())?.bottom?.let {
                                        // Translate the content with the keyboard size that mustn't hidden the field
                                        val expectedScrollY = scrollY + (
                                                scrollMargin +
                                                        viewWithFocus.getChildViewBottom() -
                                                        (viewWithFocus.rootView.measuredHeight - it)
                                                )

                                        smoothScrollTo(0, expectedScrollY)
                                    }
                            }
                    }
                }

                (keyboardHeight - contentViewHeight + emptySpaceHeight).coerceAtLeast(0)
            } else {
                0
            }
            isKeyboardPreviouslyVisible = keyboardVisible

            insets
        }
        // DISPATCH_MODE_STOP keeps animation events from reaching child views. onPrepare runs
        // before the end-state insets reach the listener above, and onStart runs after, so start
        // and end padding are read on either side of that update.
        ViewCompat.setWindowInsetsAnimationCallback(
            this,
            object : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
                private var startExtraBottomPadding = 0
                private var endExtraBottomPadding = 0

                // Filled in onPrepare, which runs before onStart, so endScrollY is based on the
                // scroll position at the start of the animation.
                private var startScrollY = 0
                private var endScrollY = 0
                private var shouldScroll = false

                override fun onStart(
                    animation: WindowInsetsAnimationCompat,
                    bounds: WindowInsetsAnimationCompat.BoundsCompat
                ): WindowInsetsAnimationCompat.BoundsCompat {
                    // Before the animation starts, record the end padding and the scroll amount
                    // that would translate the content to the end position
                    endExtraBottomPadding = extraPaddingBottom
                    // Get the view that currently have the focus
                    val viewWithFocus = findFocus()
                    if (viewWithFocus != null) {
                        // How far the focused view's bottom plus scrollMargin would sit below the
                        // top of the fully shown keyboard, whose height is
                        // bounds.upperBound.bottom. For example, with field bottom 1700, root
                        // 2000, keyboard 800 and margin 48: 1700 - (2000 - 848) = 548.
                        val expectedScrollY =
                            viewWithFocus.getChildViewBottom() -
                                    (viewWithFocus.rootView.measuredHeight - (
                                            scrollMargin + bounds.upperBound.bottom
                                            ))
                        // Only a positive distance scrolls, so a field already above the keyboard
                        // stays where it is.
                        endScrollY = startScrollY + expectedScrollY
                        // If the end scrollY is not greater than this scrollY, no need of scrolling
                        shouldScroll = expectedScrollY > 0
                    } else {
                        shouldScroll = false
                    }

                    return bounds
                }

                override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                    startExtraBottomPadding = extraPaddingBottom
                    startScrollY = scrollY
                }

                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: List<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {
                    // Find an IME animation.
                    runningAnimations.find {
                        // Only an animation whose type mask includes the IME drives the
                        // interpolation; other animations leave padding and scroll unchanged.
                        it.typeMask and WindowInsetsCompat.Type.ime() != 0
                    }?.let { imeAnimation ->
                        // Offset the view based on the interpolated fraction of the IME animation.
                        extraPaddingBottom = (
                                startExtraBottomPadding +
                                        (endExtraBottomPadding - startExtraBottomPadding) *
                                        imeAnimation.interpolatedFraction
                                ).toInt()

                        // Padding and scroll both follow interpolatedFraction; for example,
                        // padding from 0 to 900 at fraction 0.5 is 450. setScrollY jumps to the
                        // value on each frame rather than animating.
                        if (shouldScroll) {
                            setScrollY(
                                (startScrollY +
                                        (endScrollY - startScrollY) * imeAnimation.interpolatedFraction).toInt()
                            )
                        }
                    }
                    return insets
                }

                override fun onEnd(animation: WindowInsetsAnimationCompat) {
                    // If something holds focus at the end, every EditText gets
                    // focusChangeListener; otherwise all of their listeners are set to null.
                    // Either way, any focus listener already set on them is replaced.
                    val listener = findFocus()?.let { focusChangeListener }

                    this@ImeHandlingNestedScrollView.allViews
                        .filterIsInstance<EditText>()
                        .forEach { it.onFocusChangeListener = listener }
                }
            }
        )
    }

    // Initialized after the init block, which is fine because the callback reads it only in onEnd.
    // On gaining focus, it posts the same scroll as the insets listener, bringing the new field
    // above the keyboard.
    private val focusChangeListener = OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            post {
                findFocus()
                    ?.let { viewWithFocus ->
                        ViewCompat.getRootWindowInsets(viewWithFocus)
                            ?.getInsets(WindowInsetsCompat.Type.ime())?.bottom?.let {
                                // Translate the content with the keyboard size that mustn't hidden the field
                                val expectedScrollY = scrollY + (
                                        scrollMargin +
                                                viewWithFocus.getChildViewBottom() -
                                                (viewWithFocus.rootView.measuredHeight - it)
                                        )

                                smoothScrollTo(0, expectedScrollY)
                            }
                    }
            }
        }
    }

    // Always passes false whatever is requested, so the child keeps its own measured height
    // instead of being stretched to the viewport, which would leave emptySpaceHeight near 0.
    override fun setFillViewport(fillViewport: Boolean) {
        super.setFillViewport(false)
    }

    // Reports the declared padding plus extraPaddingBottom, so the added space counts wherever
    // this getter is read.
    override fun getPaddingBottom(): Int {
        return super.getPaddingBottom() + extraPaddingBottom
    }

    // Bottom edge of this view in root-view coordinates, taken from its drawing rectangle offset
    // up through the hierarchy. If the root is not a ViewGroup, the bottom of the local drawing
    // rectangle is returned.
    private fun View.getChildViewBottom(): Int {
        val bottom = Rect()
        getDrawingRect(bottom)
        (getRootView() as? ViewGroup)?.offsetDescendantRectToMyCoords(this, bottom)
        return bottom.bottom
    }
}
