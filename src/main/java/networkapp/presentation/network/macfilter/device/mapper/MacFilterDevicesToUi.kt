/*
 * Turns MacFilterDevices into the flat list shown on the device selection screen. Devices are
 * grouped by MacFilterDeviceType. The list opens with a description header for the filter type,
 * then each group adds a section header with its count, followed by its selectable rows.
 */
package networkapp.presentation.network.macfilter.device.mapper

import android.content.Context

import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.selection.ui.DeviceSelectionListItem
import networkapp.presentation.device.selection.ui.DeviceSelectionSectionItem
import networkapp.presentation.network.macfilter.device.select.mapper.MacFilterTypeToDeviceDescMapper
import networkapp.presentation.network.macfilter.device.model.MacFilterDeviceCollectionUi
import networkapp.presentation.network.macfilter.device.model.MacFilterDeviceType
import networkapp.presentation.network.macfilter.device.model.MacFilterDevices

class MacFilterDevicesToUi(context: Context) : (MacFilterDevices) -> MacFilterDeviceCollectionUi {

    internal val itemMapper = DeviceToSelectionItem()
    internal val macFilterTypeMapper = DeviceToMacType()
    internal val sectionMapper = MacFilterTypeToSectionHeader()
    internal val headerMapper = MacFilterTypeToDeviceDescMapper(context)

    override fun invoke(
        macFilterDevices: MacFilterDevices
    ): MacFilterDeviceCollectionUi {
        val devices = macFilterDevices.deviceList.devices
        // mutableMapOf keeps insertion order, so sections follow the order in which each type
        // first appears, not enum order. For example, devices typed connected, mac, connected give
        // a connected section of 2 and then a mac section of 1.
        val deviceMap: MutableMap<MacFilterDeviceType, MutableList<Device>> = mutableMapOf()
        devices.forEach { device ->
            deviceMap
                .getOrPut(macFilterTypeMapper.invoke(device), ::mutableListOf)
                .add(device)
        }

        val result = mutableListOf<DeviceSelectionListItem>()
        result.add(
            headerMapper.invoke(macFilterDevices.type)
        )
        // Only types that have at least one device get a section.
        deviceMap.forEach { (key, values) ->
            result.add(DeviceSelectionSectionItem(key.ordinal, sectionMapper.invoke(key, values.size)))
            result.addAll(
                values.map {
                    itemMapper.invoke(
                        it,
                        macFilterDevices.selectionMap[it.id] ?: false
                    )
                }
            )
        }
        return MacFilterDeviceCollectionUi(
            result
        )
    }
}
