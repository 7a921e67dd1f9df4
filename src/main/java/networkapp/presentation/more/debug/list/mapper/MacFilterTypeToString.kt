/*
 * Maps a MAC filter type to its localized label for the debug list. It gives null for a null type,
 * and for any enum constant other than WHITELIST and BLACKLIST.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context
import common.data.link.repository.LinkRepositoryImpl.Companion.str as getString
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.MacFilterType

class MacFilterTypeToString(val context: Context) : (MacFilterType?) -> String? {
    /**
     * StringToMacFilterMapper reverses this mapping by matching against the same two string
     * resources.
     */
    override fun invoke(type: MacFilterType?): String? = when (type) {
        MacFilterType.WHITELIST -> getString(R.string.debug_box_mac_filter_value_whitelist, context)
        MacFilterType.BLACKLIST -> getString(R.string.debug_box_mac_filter_value_blacklist, context)
        else -> null
    }
}
