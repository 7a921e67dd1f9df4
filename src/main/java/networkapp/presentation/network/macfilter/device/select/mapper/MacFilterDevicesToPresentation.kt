/*
 * Splits domain MAC filter entries into known devices and unknown entries, and converts each kind
 * with its own mapper. It also records which entries are in the filter list. Known devices come
 * first and are sorted, while unknown entries follow in their input order. The result combines
 * this list with the constructor's filter type and a selection map keyed by entry id.
 */
package networkapp.presentation.network.macfilter.device.select.mapper

import networkapp.domain.common.model.MacFilterDevice
import networkapp.domain.device.main.model.Device
import networkapp.presentation.device.common.mapper.DeviceDomainToPresentationMapper
import networkapp.presentation.device.common.mapper.DeviceSorter
import networkapp.presentation.network.common.model.MacFilterType
import networkapp.presentation.network.macfilter.device.list.mapper.MacFilterDeviceToPresentation
import networkapp.presentation.network.macfilter.device.select.model.MacFilterDevices

internal class MacFilterDevicesToPresentation(
    private val type: MacFilterType
) : (List<MacFilterDevice>) -> MacFilterDevices {

    private val deviceSorter = DeviceSorter<Device>()
    private val deviceMapper = DeviceDomainToPresentationMapper()
    private val macFilterDeviceMapper = MacFilterDeviceToPresentation()

    override fun invoke(macFilteredDevices: List<MacFilterDevice>): MacFilterDevices {
        // Sorting runs on the domain devices before conversion, so DeviceSorter compares domain
        // Device objects.
        val devices = macFilteredDevices.filterIsInstance<MacFilterDevice.Known>()
            .map { it.device }
            .let(deviceSorter::invoke)
            .map(deviceMapper::invoke)
        val macAddresses = macFilteredDevices.filterIsInstance<MacFilterDevice.UnKnown>()
            .map(macFilterDeviceMapper::invoke)
        // When ids repeat, associate keeps the later entry's inFilterList value.
        val selectionMap: Map<String, Boolean> = macFilteredDevices.associate { it.id to it.inFilterList }
        return MacFilterDevices(
            devices = devices + macAddresses,
            type = type,
            selectionMap = selectionMap
        )
    }
}
