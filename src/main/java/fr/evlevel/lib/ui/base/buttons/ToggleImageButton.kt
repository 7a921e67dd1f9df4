/*
 * Checkable image button: a click flips the checked flag, the flag is shown as state_checked in
 * the drawable state, and the listener hears each change on a later message-loop pass. Clicking
 * and focus are on only while a listener is set.
 */
package fr.evlevel.lib.ui.base.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageButton
import fr.evlevel.lib.ui.base.R

class ToggleImageButton(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatImageButton(
    context,
    attrs,
    0
), Checkable {
    private var _checked: Boolean = false
    override fun isChecked(): Boolean = _checked

    private var _onCheckedChangeListener: ((ToggleImageButton, Boolean) -> Unit)? = null
    var onCheckedChangeListener: ((ToggleImageButton, Boolean) -> Unit)?
        get() = _onCheckedChangeListener
        set(value) {
            isClickable = value != null
            isFocusable = isClickable
            _onCheckedChangeListener = value
        }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is requested so that state_checked can be merged in without overflowing
        // the array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (_checked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun performClick(): Boolean {
        // Toggling before super means click listeners already see the new state.
        toggle()
        return super.performClick()
    }

    override fun setChecked(value: Boolean) {
        _checked = value
        refreshDrawableState()
        // Posted with the value captured now, so each change reports its own value even after
        // quick repeats.
        post {
            _onCheckedChangeListener?.invoke(this, value)
        }
    }

    override fun toggle() {
        isChecked = !_checked
    }

    init {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.ToggleImageButton,
            0,
            0
        )
        isChecked = a.getBoolean(1, false)
        a.recycle()
    }

    companion object {
        val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
