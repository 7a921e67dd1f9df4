/*
 * Turns an optional boolean into its localized true or false label. A null value gives an empty
 * string, not a label.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context

import fr.evlevel.network.R

class BooleanToStringMapper(
    private val context: Context,
) : (Boolean?) -> String {
    override fun invoke(value: Boolean?) = value?.let {
        context.str(
            if (it) R.string.debug_boolean_true_value
            else R.string.debug_boolean_false_value
        )
    } ?: ""
}
