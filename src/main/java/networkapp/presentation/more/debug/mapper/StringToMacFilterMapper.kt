/*
 * Maps a debug MAC filter label to its filter type by comparing it with localized resource
 * strings.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.MacFilterType

class StringToMacFilterMapper(private val context: Context) : (String?) -> MacFilterType? {
    /**
     * A null or unmatched label gives null.
     */
    override fun invoke(value: String?): MacFilterType? = when (value) {
        context.getString(R.string.debug_box_mac_filter_value_whitelist) -> MacFilterType.WHITELIST
        context.getString(R.string.debug_box_mac_filter_value_blacklist) -> MacFilterType.BLACKLIST
        else -> null
    }
}
