/*
 * Turns a MAC filter label back into its type by exact match against the two resources used by
 * MacFilterTypeToString. Null or any other text gives null.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.MacFilterType

class StringToMacFilterMapper(val context: Context) : (String?) -> MacFilterType? {
    override fun invoke(value: String?): MacFilterType? = when (value) {
        context.getString(R.string.debug_box_mac_filter_value_whitelist) -> MacFilterType.WHITELIST
        context.getString(R.string.debug_box_mac_filter_value_blacklist) -> MacFilterType.BLACKLIST
        else -> null
    }
}
