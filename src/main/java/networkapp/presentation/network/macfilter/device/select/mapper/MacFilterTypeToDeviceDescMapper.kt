/*
 * Builds the header shown above the device selection list for a MAC filter, choosing the allow
 * text for a whitelist and the block text otherwise.
 */
package networkapp.presentation.network.macfilter.device.select.mapper

import android.content.Context

import fr.evlevel.network.R

import networkapp.presentation.device.selection.ui.DeviceSelectionHeaderItem
import networkapp.presentation.network.common.model.MacFilterType

class MacFilterTypeToDeviceDescMapper(
        val context: Context
) : (MacFilterType?) -> DeviceSelectionHeaderItem {
	override
	operator fun invoke(filterType: MacFilterType?): DeviceSelectionHeaderItem =
			DeviceSelectionHeaderItem(
					context.getText(
							when (filterType) {
								// Null and every non-whitelist type get the block header; getText
								// keeps any styling held in the string resource.
								MacFilterType.WHITELIST -> R.string.mac_filter_device_list_allow_header
								else -> R.string.mac_filter_device_list_block_header
							}
					)
			)
}
