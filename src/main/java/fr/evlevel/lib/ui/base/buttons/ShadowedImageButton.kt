package fr.evlevel.lib.ui.base.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import fr.evlevel.lib.ui.base.R

/**
 * Image button that includes support for a colored shadow/elevation on API 28+. On API 27 and lower,
 * this is implemented as a regular {@link AppCompatImageButton} with no shadow effect.
 */
public class ShadowedImageButton(
    context: Context,
    attrs: AttributeSet?
) :
    AppCompatImageButton(context, attrs, 0) {
    private val shadowDecorator: ShadowDecorator = ShadowDecorator(this)

    init {
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.ShadowedImageButton,
            0,
            0
        )
        // Index 0 of ShadowedImageButton. This is null when the attribute is absent, which leaves
        // the default shadow.
        shadowDecorator.color = ta.getColorStateList(0)
        ta.recycle()
    }

    /**
     * Hooked here so every state change, such as pressed or focused, recolors the shadow.
     */
    override fun refreshDrawableState() {
        super.refreshDrawableState()
        shadowDecorator.onDrawableStateChanged()
    }

    /**
     * Replaces any state list from XML with one color for all states, and refreshes so it applies
     * at once.
     */
    public fun setShadowColor(color: Int) {
        shadowDecorator.color = ColorStateList.valueOf(color)
        refreshDrawableState()
    }
}
