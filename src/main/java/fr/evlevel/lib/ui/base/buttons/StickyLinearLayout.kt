/*
 * LinearLayout version of the sticky container: it tints the shared container drawable with a
 * stored base color, composited with the theme's elevation overlay when that is enabled. Changes
 * to background color, elevation and translationZ all repaint, and init reads color and elevation
 * from attributes.
 */
package fr.evlevel.lib.ui.base.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.elevation.ElevationOverlayProvider
import fr.evlevel.network.R
import fr.evlevel.lib.ui.base.R as UiR

class StickyLinearLayout(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs), StickyContainer {
    fun getView(): View = this
    private val elevationProvider = ElevationOverlayProvider(context)
    private var bgColor: Int = 0

    /**
     * Overriding this means callers never set a plain color background; the value becomes the base
     * of the tint instead.
     */
    override fun setBackgroundColor(value: Int) {
        bgColor = value
        updateBackgroundColor()
    }

    fun setContainerElevation(value: Float) {
        elevation = value
    }

    override fun setElevation(value: Float) {
        super.setElevation(value)
        updateBackgroundColor()
    }

    override fun setTranslationZ(value: Float) {
        super.setTranslationZ(value)
        updateBackgroundColor()
    }

    override fun updateBackgroundColor() {
        // The base constructor can get here before the provider is assigned; init repeats this call.
        @Suppress("SENSELESS_COMPARISON")
        if (elevationProvider == null) return
        // Same drawable as StickyButton, reset on each repaint so the tint applies to it.
        setBackgroundResource(R.drawable.sticky_button_container_background)
        val baseColor = bgColor
        // With elevation 4 and translationZ 2, the overlay is composited for 1.5.
        val elevation = elevation + translationZ
        val color =
            if (elevationProvider.isThemeElevationOverlayEnabled) {
                elevationProvider.compositeOverlay(
                    baseColor,
                    elevation * 0.25f,
                )
            } else {
                baseColor
            }
        setBackgroundTintList(ColorStateList.valueOf(color))
    }

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            UiR.styleable.StickyLinearLayout,
            0,
            0,
        )

        // Read before setContainerElevation, whose setElevation call repaints using bgColor;
        // indices 0 and 1 follow the StickyLinearLayout styleable order.
        bgColor = a.getColor(0, 0)
        setContainerElevation(
            a.getDimension(
                1,
                resources.getDimension(R.dimen.sticky_button_default_floating_elevation),
            ),
        )
        a.recycle()

        updateBackgroundColor()
    }
}
