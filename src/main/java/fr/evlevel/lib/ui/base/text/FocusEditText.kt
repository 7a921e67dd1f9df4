package fr.evlevel.lib.ui.base.text

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Subclass of [AppCompatEditText] which can trigger a callback when its focus change.
 */
class FocusEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs, 0) {

    /**
     * Custom focus change listener triggered by [onFocusChanged] override.
     */
    private var customFocusChangeListener: OnFocusChangeListener? = null

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Runs after super and in addition to any listener set with setOnFocusChangeListener.
        customFocusChangeListener?.onFocusChange(this, focused)
    }

    /**
     * Set an additional listener which will be called when focus changes.
     *
     * @param listener listener which will be notified of focus changes
     */
    fun setCustomOnFocusChangeListener(listener: OnFocusChangeListener?) {
        // Passing null removes the extra listener.
        this.customFocusChangeListener = listener
    }
}
