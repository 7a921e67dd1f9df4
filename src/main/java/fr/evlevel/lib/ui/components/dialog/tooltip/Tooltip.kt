package fr.evlevel.lib.ui.components.dialog.tooltip

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

/**
 * A tooltip shown against an anchor view. The shown implementation comes from [Builder]
 * subclasses; this type holds what they are built from.
 */
interface Tooltip {

    fun dismiss()

    enum class Position { TOP, BOTTOM, START, END }

    /**
     * Settings shared by tooltip builders. Margins are dimension resource ids.
     */
    open class Builder {
        @DimenRes var leftMargin: Int? = null
        @DimenRes var rightMargin: Int? = null

        /** Overlay dimming the screen around the anchor; none when null. */
        var overlay: Shape? = null
        var dismissOnOverlayTouch: Boolean = false

        sealed class Width {
            /** The whole available width. */
            class Fraction : Width()

            /** A width in pixels. */
            class Value(val pixelWidth: Int) : Width()
        }

        sealed class Shape(@ColorRes val color: Int = R.color.tooltip_overlay_color) {
            /** A rounded rectangle around the anchor. */
            class RoundRect(val radius: Int) : Shape()

            /** A circle around [target], as wide as its largest side. */
            class Circle(target: View) : Shape() {
                val radius: Float = maxOf(target.width, target.height) / 2f
            }
        }
    }

    /**
     * The content of a tooltip: its root view and the arrow pointing at the anchor.
     */
    abstract class Layout {
        abstract val root: View

        val arrow: Arrow by lazy { ArrowFactory(this).invoke() }

        data class Arrow(val drawable: Drawable?, @ColorInt val color: Int)

        /** A content with a close button. */
        interface Closable {
            fun setOnCloseListener(onClose: () -> Unit)
        }

        /** An icon and a text, with a close button. */
        class IconText(
            val text: ParametricStringUi,
            context: Context,
            @DrawableRes val iconRes: Int = R.drawable.ic_tooltip,
        ) : Layout(), Closable {
            var closeViewFunction: (View.OnClickListener) -> Unit = IconTextNoOpClickSetter()
            override val root: View by lazy { IconTextBindingFactory(context, this).invoke().root }

            override fun setOnCloseListener(onClose: () -> Unit) {
                root // inflating the content hands over its close button's setter
                closeViewFunction(CloseClickListener(onClose))
            }
        }

        /** An icon, a title and a description, with a close button. */
        class IconTitleText(
            val titleText: ParametricStringUi,
            val descText: ParametricStringUi,
            context: Context,
            @DrawableRes val iconRes: Int = R.drawable.ic_tooltip,
        ) : Layout(), Closable {
            var closeViewFunction: (View.OnClickListener) -> Unit = IconTitleTextNoOpClickSetter()
            override val root: View by lazy { IconTitleTextBindingFactory(context, this).invoke().root }

            override fun setOnCloseListener(onClose: () -> Unit) {
                root // inflating the content hands over its close button's setter
                closeViewFunction(CloseClickListener(onClose))
            }
        }
    }

    /**
     * Decides what a touch outside the tooltip does: a touch on one of [clickableViews] dismisses
     * the tooltip and is left to the view, any other one dismisses it only when
     * [dismissWhenTouchOutside].
     */
    class OverlayTouchEventDispatcher(
        val clickableViews: List<View>,
        val dismissWhenTouchOutside: Boolean,
        val onDismiss: () -> Unit,
    ) : View.OnTouchListener {
        /** When the tooltip was first displayed (ms), 0 before. */
        var firstDisplay: Long = 0

        override fun onTouch(view: View?, event: MotionEvent): Boolean {
            if (event.actionMasked != MotionEvent.ACTION_DOWN && event.actionMasked != MotionEvent.ACTION_OUTSIDE) {
                return false
            }
            val onClickable = clickableViews.any { clickable ->
                Rect().also { clickable.getGlobalVisibleRect(it) }
                    .contains(event.rawX.toInt(), event.rawY.toInt())
            }
            if (onClickable || dismissWhenTouchOutside) {
                onDismiss()
            }
            return !onClickable
        }
    }
}
