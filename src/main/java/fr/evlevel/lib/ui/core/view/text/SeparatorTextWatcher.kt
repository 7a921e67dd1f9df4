/*
 * Regroups text after every edit. afterTextChanged strips all separators and reinserts one every
 * separatorStep characters. It writes the result back only if it changed, and moves the cursor by
 * how many separators before it were gained or lost. onTextChanged records the cursor first. The
 * changing flag makes the watcher ignore callbacks caused by its own replace.
 */
package fr.evlevel.lib.ui.core.view.text

import android.text.Editable
import android.text.TextWatcher
import kotlin.math.max
import kotlin.math.min

/**
 * TextWatcher that will add a separator every [separatorStep] characters.
 *
 * @param separator The character to use as separator.
 * @param separatorStep The number of characters between each separator.
 * @param cursorPositionCallback The callback to be called when the cursor position changes.
 * @param textChangeCallback The callback to be called when the text changes.
 */
open class SeparatorTextWatcher(
    private val separator: Char,
    private val separatorStep: Int,
    private val cursorPositionCallback: (Int) -> Unit,
    private val textChangeCallback: (String) -> Unit
) : TextWatcher {
    private val factory: Editable.Factory = Editable.Factory()
    private var changing = false
    private var cursorPosition = 0

    final override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    final override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (changing) return
        cursorPosition = start + count
        // When a text longer than one group holds no separator at all, as after a paste, the
        // cursor is moved past every separator that formatting will add.
        if (s.length > separatorStep + 1) {
            if (!s.contains(separator)) {
                cursorPosition += getFormattedString(s.toString()).count { it == separator }
            }
        }
    }

    final override fun afterTextChanged(s: Editable) {
        if (changing) return
        val text = s.toString()
        if (text.isNotEmpty()) changing = true
        else {
            textChangeCallback(text)
            return
        }
        val newText = getFormattedString(text)
        // With ',' and step 3, typing "4" after "123" leaves the cursor at 4. "123,4" has one
        // separator in its first 4 characters against none before, so the cursor moves to 5.
        val currentSeparatorNb = getSeparatorCount(text, cursorPosition)
        val newSeparatorNb = getSeparatorCount(newText, cursorPosition)
        if (newText != text) {
            s.replace(0, s.length, newText)
            cursorPosition += newSeparatorNb - currentSeparatorNb
            // Keeps the cursor from going negative when separators are removed.
            cursorPosition = max(0, cursorPosition)
            cursorPositionCallback(cursorPosition)
        }
        textChangeCallback(newText)
        changing = false
    }

    private fun getFormattedString(text: String): String {
        val noSeparator = text.replace(separator.toString(), "")
        val newString = factory.newEditable(noSeparator)
        // Each insertion lengthens the string, so the index steps by separatorStep + 1. With step
        // 3, "1234567" gets separators at 3 and 7, giving "123,456,7".
        var i = separatorStep
        while (i < newString.length) {
            newString.insert(i, separator.toString())
            i += separatorStep + 1
        }
        // A separator the user just typed at the end is kept. The text is non-empty at both call
        // sites, so last() does not throw.
        if (text.last() == separator) newString.append(separator)
        return newString.toString()
    }

    private fun getSeparatorCount(
        text: String,
        pos: Int
    ) = text.subSequence(0, min(pos, text.length))
        .count { it == separator }
}
