/*
 * Parses the localized true and false labels back to booleans. It returns null for null or any
 * other text.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context
import fr.evlevel.network.R

class StringToBooleanMapper(val context: Context) : (String?) -> Boolean? {
    /**
     * Each call reads the resource strings again and checks for an exact, case-sensitive match.
     */
    override fun invoke(value: String?): Boolean? = when (value) {
        context.getString(R.string.debug_boolean_true_value) -> true
        context.getString(R.string.debug_boolean_false_value) -> false
        else -> null
    }
}
