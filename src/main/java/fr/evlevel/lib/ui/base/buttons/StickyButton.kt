/*
 * Button that paints its background with a fixed container drawable tinted by a stored base color.
 * When the theme turns elevation overlays on, the tint blends that color with the overlay for a
 * quarter of the view's elevation plus translationZ. Changes to color, elevation and translationZ
 * each repaint, and init reads color, elevation and padding from attributes.
 */
package fr.evlevel.lib.ui.base.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import com.google.android.material.elevation.ElevationOverlayProvider
import fr.evlevel.network.R
import fr.evlevel.lib.ui.base.R as UiR

class StickyButton(
    context: Context,
    attrs: AttributeSet?,
) : DynamicStyleButton(
    context,
    attrs,
    R.attr.stickyButtonStyle,
), StickyContainer {
    private val elevationProvider = ElevationOverlayProvider(context)
    private var bgColor: Int = 0

    fun getView(): View = this

    fun setContainerBackgroundColor(value: Int) {
        bgColor = value
        updateBackgroundColor()
    }

    fun setContainerElevation(value: Float) {
        elevation = value
    }

    fun setContainerPadding(value: Int) {
        setPadding(value, value, value, value)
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
        // Reset on every repaint so the tint always lands on this drawable.
        setBackgroundResource(R.drawable.sticky_button_container_background)
        val baseColor = bgColor
        // Example: elevation 8 and translationZ 4 give 12, so the overlay is composited for 3.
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
            UiR.styleable.StickyButton,
            R.attr.stickyButtonStyle,
            0,
        )

        // Color is read first because setContainerElevation repaints through the setElevation
        // override; indices 3, 4 and 5 follow the StickyButton styleable order.
        bgColor = a.getColor(3, 0)
        setContainerElevation(
            a.getDimension(
                5,
                resources.getDimension(R.dimen.sticky_button_default_floating_elevation),
            ),
        )
        setContainerPadding(a.getDimension(4, 0f).toInt())
        a.recycle()

        updateBackgroundColor()
    }
}
