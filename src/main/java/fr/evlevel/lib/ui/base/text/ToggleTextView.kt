/*
 * Text view that acts as a checkable toggle: clicks flip the checked state, which adds
 * state_checked to the drawable state and notifies an optional listener afterwards.
 */
package fr.evlevel.lib.ui.base.text

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import fr.evlevel.lib.ui.base.R

class ToggleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs, 0), Checkable  {

    private companion object {
        private val CHECKED_STATE_SET = arrayOf(android.R.attr.state_checked).toIntArray()
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ToggleTextView, 0, 0).apply {
            isChecked = getBoolean(0, false)
            recycle()
        }
    }

    private var _checked: Boolean = false

    override fun isChecked(): Boolean = _checked

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for the state_checked value merged below.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (_checked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun performClick(): Boolean {
        // Toggles before super so click listeners already see the new state.
        toggle()
        return super.performClick()
    }

    override fun setChecked(checked: Boolean) {
        _checked = checked
        refreshDrawableState()
        // Posted, so the listener runs later on the UI thread, and it runs even when the value did
        // not change.
        post {
            onCheckedChangeListener?.invoke(this, checked)
        }
    }

    override fun toggle() {
        isChecked = !_checked
    }

    /**
     * Callback invoked with the view and its new checked state when the checked state changed.
     */
    var onCheckedChangeListener: ((ToggleTextView, Boolean) -> Unit)? = null
        set(value) {
            // Setting a listener makes the view clickable and focusable; setting null turns both
            // off.
            isClickable = value != null
            isFocusable = isClickable
            field = value
        }
}
