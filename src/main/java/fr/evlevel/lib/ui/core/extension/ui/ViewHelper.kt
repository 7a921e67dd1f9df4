/*
 * View extensions for text, cursor and soft keyboard handling. The text setters hide the view when
 * there is nothing to show, and the keyboard calls go through the view's message queue so they run
 * after pending work.
 */
package fr.evlevel.lib.ui.core.extension.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.postDelayed
import kotlin.math.min

fun EditText.updateCursorPosition(
    pos: Int,
) {
    // Clamps to the text length, so a position past the end puts the cursor at the end.
    setSelection(min(pos, text.length))
}

fun TextView.textOrGone(
    text: CharSequence?,
) {
    if (text.isNullOrEmpty()) {
        isGone = true
    } else {
        this.text = text
        isVisible = true
    }
}

fun TextView.textOrGone(
    @StringRes text: Int?,
) {
    // A null or zero id means no text, since zero is never a valid resource id.
    if (text == null || text == 0) {
        isGone = true
    } else {
        this.setText(text)
        isVisible = true
    }
}

fun View.showKeyboard(
) {
    postDelayed(100) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(this, 0)
    }
}

fun View.hideKeyboard(
) {
    post {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
            windowToken,
            0
        )
    }
}

@Suppress("RedundantIf")
fun EditText.setTextIfDifferent(
    text: String?,
    forceCursorToEnd: Boolean = true,
): Boolean {
    // True when the text differs from the view's current content. On a change, the cursor moves to
    // the end of the new text, or to 0 when the text is null.
    val hasChanged =
        if (this.text.toString() != text)
            true
        else if (text.isNullOrEmpty() && !this.text.isNullOrEmpty())
            true
        else
            false

    if (hasChanged) {
        setText(text)
        if (forceCursorToEnd)
            setSelection(text?.length ?: 0)

    }
    return hasChanged
}
