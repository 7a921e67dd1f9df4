/*
 * Builds the choice list for the MAC filter row. It holds the label of each MacFilterType entry
 * that has one, in enum declaration order, followed by the reset label.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context
import common.data.link.repository.LinkRepositoryImpl.Companion.str as getString
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.MacFilterType

class MacFilterTypeValuesToString(val context: Context) : () -> List<String> {

    val filterTypeMapper = MacFilterTypeToString(context)

    override fun invoke(): List<String> {
        // mapNotNull drops every entry for which MacFilterTypeToString returns null.
        val values = MacFilterType.entries.mapNotNull {
            filterTypeMapper(it)
        }
        // The reset label always comes last, so for the two known types the list is whitelist,
        // blacklist, reset.
        return values + getString(R.string.debug_boolean_reset_value, context)
    }
}
