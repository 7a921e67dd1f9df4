/*
 * Parses a debug picker label back to a boolean by comparing it with the localized true and false
 * strings. Anything else, null included, gives null.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context

import fr.evlevel.network.R

class StringToBooleanMapper(private val context: Context) : (String?) -> Boolean? {
    override fun invoke(value: String?): Boolean? = when (value) {
        context.getString(R.string.debug_boolean_true_value) -> true
        context.getString(R.string.debug_boolean_false_value) -> false
        else -> null
    }
}
