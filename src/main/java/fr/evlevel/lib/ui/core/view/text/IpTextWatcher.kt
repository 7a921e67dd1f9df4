/*
 * Reformats typed text into dotted groups of up to four numbers. afterTextChanged splits on dots
 * or commas, keeps only digits, caps or splits oversized groups, writes the result back into the
 * Editable, then reports the cursor and the final text. onTextChanged only records where the
 * cursor landed. The changing flag makes the watcher ignore the callbacks triggered by its own
 * replace.
 */
package fr.evlevel.lib.ui.core.view.text

import android.text.Editable
import android.text.TextWatcher

class IpTextWatcher(
    private val cursorPositionCallback: (Int) -> Unit,
    private val callBack: (String) -> Unit
) : TextWatcher {
    private val factory: Editable.Factory = Editable.Factory()
    private var changing = false
    private var cursorPosition = 0
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (changing) return
        // The cursor sits right after the inserted characters.
        cursorPosition = start + count
    }

    override fun afterTextChanged(s: Editable) {
        if (changing) return
        val text = s.toString()
        if (text.isNotEmpty()) changing = true
        else {
            callBack(text)
            return
        }
        // Dropping trailing empty tokens means "1.2." yields two tokens, not three.
        val tokens = text.split(SPLITTING_REGEX).dropLastWhile { it.isEmpty() }.toTypedArray()
        val typedNewLastChar = SPLITTING_REGEX.matches("${text[text.length - 1]}")
        val newText = factory.newEditable("")
        var tokensFilled = 0
        for (token in tokens) {
            val number = token.filter { it.isDigit() }
            if (number.isNotEmpty()) {
                val value = number.toInt()
                // The last token, unless it is the fourth, is split rather than capped. "1.300"
                // becomes "1.30.0", and a leading zero as in "01" becomes "0.1"; each split moves
                // the cursor one place for the added dot.
                if (tokensFilled >= tokens.size - 1 && tokensFilled != 3) {
                    if (value.toString().length != number.length || value > 255) {
                        newText.append((value / 10).toString()).append('.')
                            .append((value % 10).toString())
                        cursorPosition++
                    } else {
                        newText.append(value.toString())
                    }
                } else {
                    // Earlier tokens and a fourth token are capped. Tokens with no digits append
                    // nothing but still count toward tokensFilled.
                    val willAddDot = tokensFilled < tokens.size - 1
                    newText.append(getCappedNum(value).toString())
                    if (willAddDot) newText.append('.')
                }
            }
            tokensFilled++
        }
        // A trailing dot or comma is kept as a dot, so "1," becomes "1."; with four groups it is
        // dropped.
        if (typedNewLastChar && tokens.size < 4) newText.append('.')
        s.replace(0, s.length, newText)
        cursorPositionCallback(cursorPosition)
        callBack(newText.toString())
        changing = false
    }

    companion object {
        private val SPLITTING_REGEX = "[\\.,]".toRegex()
        /**
         * Drops last digits until the value is at most 255, e.g. 999 becomes 99.
         */
        private fun getCappedNum(it: Int): Int = if (it > 255) {
            getCappedNum(it / 10)
        } else it
    }
}
