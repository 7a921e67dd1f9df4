/*
 * Turns MacFilterDevices into the flat row list the selection screen shows. The list starts with
 * one header row, then each section type adds a section row followed by its device rows. Devices
 * are grouped through DeviceToMacType and sections are ordered by typePriority. Each row's
 * selected state comes from the selection map.
 */
package networkapp.presentation.network.macfilter.device.select.mapper

import android.content.Context

import fr.evlevel.network.R

import networkapp.presentation.device.selection.ui.DeviceSelectionHeaderItem
import networkapp.presentation.device.selection.ui.DeviceSelectionListItem
import networkapp.presentation.device.selection.ui.DeviceSelectionSectionItem
import networkapp.presentation.network.common.model.MacFilterType
import networkapp.presentation.network.macfilter.device.select.model.MacFilterDeviceCollectionUi
import networkapp.presentation.network.macfilter.device.select.model.MacFilterDeviceType
import networkapp.presentation.network.macfilter.device.select.model.MacFilterDevices

internal class MacFilterDevicesToUi(private val context: Context) : (MacFilterDevices) -> MacFilterDeviceCollectionUi {
    private val itemMapper = DeviceToSelectionItem()
    private val macFilterTypeMapper = DeviceToMacType()
    private val sectionMapper = MacFilterTypeToSectionHeader()

    override fun invoke(macFilterDevices: MacFilterDevices): MacFilterDeviceCollectionUi {
        val devices = macFilterDevices.devices
        // The priority comparator puts MAC address entries first, then connected devices, then
        // disconnected ones. A section type with no devices never appears, because groupBy only
        // creates keys that occur.
        val deviceGroups = devices.groupBy { device -> macFilterTypeMapper(device) }
            .toSortedMap(compareBy { type -> typePriority[type] })

        val deviceUis: List<DeviceSelectionListItem> = buildList {
            // Any type other than WHITELIST gets the block header.
            val headerResId = when(macFilterDevices.type) {
                MacFilterType.WHITELIST -> R.string.mac_filter_device_list_allow_header
                else -> R.string.mac_filter_device_list_block_header
            }
            add(
                DeviceSelectionHeaderItem(context.getText(headerResId))
            )
            deviceGroups.forEach { (key, list) ->
                add(
                    DeviceSelectionSectionItem(
                        id = key.ordinal,
                        text = sectionMapper(key, list.size)
                    )
                )

                addAll(
                    list.map { device ->
                        val isSelected = macFilterDevices.selectionMap[device.id] ?: false
                        itemMapper.invoke(
                            device = device,
                            isSelected = isSelected
                        )
                    }
                )
            }
        }

        return MacFilterDeviceCollectionUi(deviceUis)
    }

    companion object {
        /**
         * Lower values come earlier in the section order.
         */
        private val typePriority = mapOf(
            MacFilterDeviceType.MAC_ADDRESS to 1,
            MacFilterDeviceType.DEVICE_CONNECTED to 2,
            MacFilterDeviceType.DEVICE_DISCONNECTED to 3
        )
    }
}
