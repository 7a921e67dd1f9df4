package networkapp.presentation.remote.control.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.google.android.material.materialswitch.MaterialSwitch
import fr.evlevel.presentation.R

/**
 * The remote's switch between its two panels: its thumb shows the switch's own thumb icon while
 * unchecked and iconChecked while checked.
 */
class TogglePanelButton(context: Context, attrs: AttributeSet?) : MaterialSwitch(context, attrs) {

    private val uncheckedIcon: Drawable? = thumbIconDrawable
    private val checkedIcon: Drawable?

    init {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.TogglePanelButton, 0, 0)
        array.getColorStateList(R.styleable.TogglePanelButton_backgroundColor)?.let { trackTintList = it }
        array.getColorStateList(R.styleable.TogglePanelButton_thumbColor)?.let { thumbTintList = it }
        array.getColorStateList(R.styleable.TogglePanelButton_iconTint)?.let { thumbIconTintList = it }
        checkedIcon = array.getDrawable(R.styleable.TogglePanelButton_iconChecked)
        array.recycle()
        updateIcon()
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        // Called by the super constructor before this class's fields are set.
        @Suppress("SENSELESS_COMPARISON")
        if (uncheckedIcon != null || checkedIcon != null) updateIcon()
    }

    private fun updateIcon() {
        thumbIconDrawable = if (isChecked) checkedIcon ?: uncheckedIcon else uncheckedIcon
    }
}
