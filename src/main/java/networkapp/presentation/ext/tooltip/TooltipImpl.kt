/*
 * Wraps a Balloon.Builder and a content layout in a tooltip that is built and shown only once its
 * anchor view is about to draw. Builder.build turns screen size, margins, arrow drawable and
 * overlay settings into Balloon.Builder values, and show then builds the Balloon and pins it to
 * the anchor and any clickable sub-anchors. Outside touches are routed through an
 * OverlayTouchEventDispatcher that receives the builder's original dismiss-on-touch setting, while
 * the Balloon's own dismiss flags are switched off. Both dismiss paths end in dismiss, which also
 * fires the dismiss listener.
 */
package networkapp.presentation.ext.tooltip

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAlign
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.OnBalloonInitializedListener
import com.skydoves.balloon.overlay.BalloonOverlayCircle
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import com.skydoves.balloon.overlay.BalloonOverlayShape
import fr.evlevel.lib.ui.components.dialog.tooltip.Tooltip
import fr.evlevel.network.R
import kotlin.math.max
import kotlin.math.roundToInt

class TooltipImpl(
    val balloonBuilder: Balloon.Builder,
    val contentLayout: Tooltip.Layout,
) : Tooltip {
    /**
     * Stays null until the pre-draw callback in show runs, so dismiss before that only fires the
     * listener.
     */
    var balloon: Balloon? = null
    var overlayTouchEventDispatcher: Tooltip.OverlayTouchEventDispatcher? = null

    /**
     * Defaults to a no-op; it is invoked from the Balloon's initialized callback set in show.
     */
    var _onDisplayedListener: () -> Unit = {}

    var _onDismissListener: () -> Unit = {}

    /**
     * The listener fires even when no balloon has been built yet.
     */
    override fun dismiss() {
        balloon?.dismiss()
        _onDismissListener.invoke()
    }

    fun show(view: View, vararg clickableViews: View) {
        val position = Tooltip.Position.TOP
        // Deferring to the next pre-draw means the views are laid out, so their global visible
        // rects and sizes are real; the callback runs once and then removes itself.
        OneShotPreDrawListener.add(view) {
            val balloonAlign = when (position) {
                Tooltip.Position.TOP -> BalloonAlign.TOP
                Tooltip.Position.BOTTOM -> BalloonAlign.BOTTOM
                Tooltip.Position.START -> BalloonAlign.START
                Tooltip.Position.END -> BalloonAlign.END
            }

            // Align the overlay to the top-left corner of the anchors' content
            val alignOverlayToAnchorsContent = false
            if (alignOverlayToAnchorsContent) {
                // Collects one point per anchor and takes the smallest x and smallest y
                // separately, so the overlay starts at the top-left of the union of anchors.
                val anchors = (listOf(view) + clickableViews.toList())
                    .map { view ->
                        val rect = Rect().also {
                            view.getGlobalVisibleRect(it)
                        }
                        // We align to the midpoint of top line of the anchor content
                        Pair(rect.left + (view.paddingStart - view.paddingEnd) / 2, rect.top)
                    }
                val left = anchors.minOf { (x, _) -> x }
                val top = anchors.minOf { (_, y) -> y }
                balloonBuilder.overlayPosition = Point(left, top)
            }

            // Must be created before the next three lines, because it reads
            // dismissWhenTouchOutside while it still holds the value set by Builder.build.
            val overlayTouchEventDispatcher = Tooltip.OverlayTouchEventDispatcher(
                clickableViews = clickableViews.toList(),
                dismissWhenTouchOutside = balloonBuilder.dismissWhenTouchOutside,
                onDismiss = { dismiss() }
            )

            // This is a trick to be able to get the touch events outside the balloon and deciding to dismiss it or not
            balloonBuilder.dismissWhenTouchOutside = false
            // With all Balloon-side dismissal off, outside touches only end the tooltip through
            // the dispatcher's onDismiss.
            balloonBuilder.isFocusable = false
            balloonBuilder.dismissWhenOverlayClicked = false

            this.overlayTouchEventDispatcher = overlayTouchEventDispatcher

            // Building here picks up the flags just changed above.
            val balloon = balloonBuilder.build()
            this.balloon = balloon

            val anchorBorderSide = view.context.resources.getDimension(R.dimen.size_4dp).toInt()

            // Both offsets use the same 4dp value that Builder.build subtracts from the side
            // margins.
            balloon.showAlign(
                align = balloonAlign,
                mainAnchor = view,
                subAnchorList = clickableViews.toList(),
                xOff = anchorBorderSide,
                yOff = anchorBorderSide,
            )

            // Touches on the overlay go through the dispatcher, which decides whether to dismiss
            this.overlayTouchEventDispatcher?.let {
                balloon.overlayWindow.setTouchInterceptor(it)
            }
            // Records the first display time on the dispatcher once the balloon reports it is
            // initialized.
            balloon.onBalloonInitializedListener = OnBalloonInitializedListener {
                _onDisplayedListener.invoke()
                this.overlayTouchEventDispatcher?.firstDisplay = System.currentTimeMillis()
            }

            (contentLayout as? Tooltip.Layout.Closable)?.setOnCloseListener { dismiss() }
        }
    }

    class Builder(val contentLayout: Tooltip.Layout) : Tooltip.Builder() {

        /**
         * Returns a TooltipImpl holding an unbuilt Balloon.Builder; the Balloon itself is created
         * later in show.
         */
        fun build(context: Context, lifecycleOwner: LifecycleOwner): TooltipImpl {
            val builder = Balloon.Builder(context)
            val resources = context.resources
            val maxWidth = resources.getDimension(R.dimen.tooltip_max_width).toInt()
            val configuration = resources.configuration
            // Fixed width in landscape or on screens wider than the maximum width, full width otherwise
            val width: Tooltip.Builder.Width = when {
                configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ->
                    Tooltip.Builder.Width.Value(maxWidth)
                // Screen width in pixels, e.g. 360dp at density 3 gives 1080px, which exceeds a
                // 900px maximum and selects a fixed 900px width.
                configuration.screenWidthDp * resources.displayMetrics.density > maxWidth ->
                    Tooltip.Builder.Width.Value(maxWidth)
                else -> Tooltip.Builder.Width.Fraction()
            }
            when (width) {
                is Tooltip.Builder.Width.Fraction -> builder.widthRatio = 1.0f
                is Tooltip.Builder.Width.Value -> builder.width = width.pixelWidth
            }
            builder.height = BalloonSizeSpec.WRAP

            // Each margin resource is reduced by this amount, e.g. a 16dp margin at density 2
            // gives 32px minus 8px, so 24px; a null margin gives 0.
            val anchorBorderSide = context.resources.getDimensionPixelSize(R.dimen.size_4dp)
            builder.marginLeft = leftMargin
                ?.let { context.resources.getDimensionPixelSize(it) - anchorBorderSide } ?: 0
            builder.marginRight = rightMargin
                ?.let { context.resources.getDimensionPixelSize(it) - anchorBorderSide } ?: 0

            builder.layout = contentLayout.root
            builder.cornerRadius = contentLayout.root.context.resources
                .getDimension(R.dimen.tooltip_corner_radius)

            val arrow = contentLayout.arrow
            builder.arrowDrawable = arrow.drawable
            builder.arrowAlignAnchorPaddingRatio = 1.0f
            val arrowContext = contentLayout.root.context
            // Arrow size in dp, taken from the largest side of the drawable
            val arrowSize = arrow.drawable?.let { drawable ->
                (max(drawable.intrinsicWidth, drawable.intrinsicHeight) /
                    arrowContext.resources.displayMetrics.density).toInt()
            }
            arrowSize?.let { size ->
                builder.arrowSize = if (size != BalloonSizeSpec.WRAP) {
                    // Converts back with the system display metrics rather than the content's
                    // context, so 16dp at system density 3 becomes 48px.
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        size.toFloat(),
                        Resources.getSystem().displayMetrics
                    ).roundToInt()
                } else {
                    BalloonSizeSpec.WRAP
                }
            }
            builder.arrowColor = arrow.color
            builder.arrowPositionRules = ArrowPositionRules.ALIGN_ANCHOR

            // Only this branch touches the overlay shape, colour and dismiss flags; without an
            // overlay the builder keeps its defaults.
            overlay?.let { overlay ->
                val shape: BalloonOverlayShape = when (overlay) {
                    is Tooltip.Builder.Shape.RoundRect -> BalloonOverlayRoundRect(0f, 0f)
                    is Tooltip.Builder.Shape.Circle -> BalloonOverlayCircle(overlay.radius)
                }
                builder.overlayShape = shape
                builder.overlayColor = context.getColor(overlay.color)
                builder.dismissWhenTouchOutside = dismissOnOverlayTouch
                // When dismissal is allowed, isFocusable keeps the builder's default; show later
                // forces it to false either way.
                if (!dismissOnOverlayTouch) {
                    builder.isFocusable = false
                }
                builder.dismissWhenOverlayClicked = dismissOnOverlayTouch
            }
            // The overlay is shown only when an overlay shape was configured.
            builder.isVisibleOverlay = overlay != null
            builder.lifecycleOwner = lifecycleOwner
            return TooltipImpl(builder, contentLayout)
        }
    }
}
