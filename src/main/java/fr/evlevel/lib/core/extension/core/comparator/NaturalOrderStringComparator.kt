/*
 * Sorts strings in natural order. Each string is split, with a per-input cache, into non-digit
 * runs and runs of digits and commas. Paired runs compare as numbers when both parse, otherwise as
 * lowercase text.
 */
package fr.evlevel.lib.core.extension.core.comparator

import java.util.Locale

class NaturalOrderStringComparator : Comparator<String?> {

    companion object {
        /**
         * Whitespace is dropped, and commas stay in digit runs so "1,5" parses as 1.5.
         */
        val explodingRegex = "[^\\s\\d]+|[\\d,]+".toRegex()
    }

    private val explosionMap = mutableMapOf<String, List<String>>()
    fun getParts(input: String): List<String> {
        return explosionMap[input] ?: run {
            val value = explodingRegex.findAll(input).flatMap { it.groupValues }.toList()
            explosionMap[input] = value
            value
        }
    }

    override fun compare(first: String?, second: String?): Int {
        return if (first != null && second != null) {
            val left = getParts(first)
            val right = getParts(second)
            for ((leftSubstring, rightSubString) in left.zip(right)) {
                val leftLowerCase = leftSubstring.lowercase(Locale.ROOT)
                val rightLowerCase = rightSubString.lowercase(Locale.ROOT)
                // "9" precedes "10" because 9.0 < 10.0, while equal numbers such as "01" and "1"
                // fall back to text order.
                val diff = leftLowerCase.replace(',', '.').toDoubleOrNull()
                    ?.let { leftNumber -> rightLowerCase.replace(',', '.').toDoubleOrNull()?.let { leftNumber.compareTo(it) } }
                    ?.takeUnless { it == 0 } ?: leftLowerCase.compareTo(rightLowerCase)
                if (diff != 0) {
                    return diff
                }
            }
            // When every paired run matches, the string with fewer runs sorts first.
            left.size - right.size
        } else {
            compareValues(first, second)
        }
    }
}
