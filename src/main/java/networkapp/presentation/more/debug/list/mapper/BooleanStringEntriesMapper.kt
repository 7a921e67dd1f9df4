/*
 * Builds the choice labels for a boolean setting, in the order true, false, then reset. With
 * showReset false only the first two are returned.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context

import fr.evlevel.network.R

class BooleanStringEntriesMapper(
    private val context: Context,
) : (Boolean) -> List<String> {
    override fun invoke(showReset: Boolean) = listOf(
        R.string.debug_boolean_true_value,
        R.string.debug_boolean_false_value,
        if (showReset) R.string.debug_boolean_reset_value else null,
    ).filterNotNull().map(context::str)
}
