/*
 * Lists the localized choices for a boolean debug setting: the true and false labels, plus a reset
 * label when clearable is true.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context
import fr.evlevel.network.R

class BooleanStringEntriesMapper(
    private val context: Context
) : (Boolean) -> List<String> {

    /**
     * listOfNotNull drops the null placeholder, so a non-clearable list holds exactly two labels.
     */
    override fun invoke(clearable: Boolean): List<String> = listOfNotNull(
        R.string.debug_boolean_true_value,
        R.string.debug_boolean_false_value,
        if (clearable) R.string.debug_boolean_reset_value else null
    ).map { context.getString(it) }
}
