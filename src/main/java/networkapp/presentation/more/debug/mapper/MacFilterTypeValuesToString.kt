/*
 * Lists the choices for the MAC filter debug picker. It gives the label of each filter type that
 * has one, in enum order, followed by the reset label.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context

import fr.evlevel.network.R

import networkapp.presentation.network.common.model.MacFilterType

class MacFilterTypeValuesToString(
    private val context: Context,
) : () -> List<String> {
    private val filterTypeMapper = MacFilterTypeToString(context)

    override fun invoke(): List<String> {
        // mapNotNull drops any filter type for which MacFilterTypeToString returns null.
        val list = MacFilterType.entries
            .mapNotNull(filterTypeMapper)

        return list + listOf(context.getString(R.string.debug_boolean_reset_value))
    }
}
