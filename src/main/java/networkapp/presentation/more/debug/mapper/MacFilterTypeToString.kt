/*
 * Maps a MAC filter type to its localized debug label. Only WHITELIST and BLACKLIST have labels;
 * any other input, null included, gives null.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context

import fr.evlevel.network.R

import networkapp.presentation.network.common.model.MacFilterType

class MacFilterTypeToString(
    private val context: Context,
) : (MacFilterType?) -> String? {
    override fun invoke(type: MacFilterType?): String? {
        val stringId = when (type) {
            MacFilterType.WHITELIST -> R.string.debug_box_mac_filter_value_whitelist
            MacFilterType.BLACKLIST -> R.string.debug_box_mac_filter_value_blacklist
            else -> null
        }
        // The string is looked up only when a resource id was chosen, so the null case never
        // touches resources.
        return stringId?.let(context::getString)
    }
}
