/*
 * Text watcher that keeps an IPv4-style field valid as the user types. It splits the text on dots
 * and clamps or splits oversized numbers. It then writes the result back into the same Editable
 * and reports the new text and the cursor position through the two callbacks. The changing flag
 * stops the watcher from reacting to its own rewrite.
 */
package networkapp.presentation.network.lan.common.ui

import android.text.Editable
import android.text.TextWatcher
import kotlin.text.Regex

class IpTextWatcher(
        private val cursorPositionCallback: (pos: Int) -> Unit,
        private val callBack: (value: String) -> Unit,
) : TextWatcher {
    private companion object {
        val SPLITTING_REGEX = Regex("\\.")

        /**
         * Drops trailing digits until the value is 255 or less. For example, 300 becomes 30, and
         * 2560 becomes 256 and then 25.
         */
        tailrec fun getCappedNum(n: Int): Int {
            return if (n > 255) getCappedNum(n / 10) else n
        }
    }

    private val factory = Editable.Factory()
    private var changing = false
    private var cursorPosition = 0

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int,
    ) {
        if (!changing) {
            // Records where the user's edit ended so the cursor can be restored after the rewrite.
            // This is skipped during the watcher's own replace.
            cursorPosition = start + count
        }
    }

    override fun afterTextChanged(editable: Editable) {
        if (!changing) {
            if (editable.isNotEmpty()) {
                // Set before editable.replace, because replace fires the watcher callbacks again
                // and they must not run this rewrite a second time.
                changing = true

                val s = editable.toString()
                // Trailing empty pieces are dropped, so the trailing dot is tracked separately in
                // endingDot.
                val nums: Array<String> = SPLITTING_REGEX.split(s).dropLastWhile { it.isEmpty() }.toTypedArray()
                val endingDot = editable[editable.length - 1] == '.'
                val text = factory.newEditable("")

                nums.forEachIndexed { index, value ->
                    try {
                        value.toInt().let { intValue ->
                            if (index >= nums.size - 1 && index != 3) {
                                when {
                                    intValue.toString().length == value.length && intValue <= 255 -> {                               // number <= 255
                                        text.append(intValue.toString())
                                    }
                                    else -> {                                                                                       // number > 255 or leading zeros
                                        text.append((intValue / 10).toString())
                                        text.append('.')
                                        text.append((intValue % 10).toString())
                                        cursorPosition += 1
                                    }
                                }
                            } else text.append(getCappedNum(intValue).toString())
                            if (index < nums.size - 1) text.append('.')
                        }
                    } catch (e: NumberFormatException) {
                        // A piece that will not parse as an Int, such as an empty piece in "1..2"
                        // or one too long for Int, is replaced by "1".
                        val hasDot = index < nums.size - 1
                        text.append("1")
                        if (hasDot) text.append('.')
                    }
                }

                if (endingDot && nums.size < 4) {
                    text.append('.')
                }

                editable.replace(0, editable.length, text)
                cursorPositionCallback(cursorPosition)
                callBack(text.toString())
                changing = false
            } else {
                callBack("")
            }
        }
    }
}
