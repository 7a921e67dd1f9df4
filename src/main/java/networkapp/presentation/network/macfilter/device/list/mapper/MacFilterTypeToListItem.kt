/*
 * Makes the header item of the MAC filter device list, with its text resolved from the filter type
 * and null as its second value.
 */
package networkapp.presentation.network.macfilter.device.list.mapper

import android.content.Context

import fr.evlevel.network.R

import networkapp.presentation.network.common.model.MacFilterType
import networkapp.presentation.network.macfilter.device.list.model.MacFilterMessageItem

class MacFilterTypeToListItem(
    private val context: Context
) : (MacFilterType) -> MacFilterMessageItem {
    override fun invoke(type: MacFilterType): MacFilterMessageItem {
        // WHITELIST picks the allowed header, and every other MacFilterType value gets the blocked
        // header.
        return MacFilterMessageItem(
            context.getString(
                if (type == MacFilterType.WHITELIST) {
                    R.string.mac_filter_device_list_allowed_header
                } else {
                    R.string.mac_filter_device_list_blocked_header
                }
            ),
            null
        )
    }
}
