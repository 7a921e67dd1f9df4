/*
 * Merges the devices already under the MAC filter with all known devices, sorts them and maps each
 * one to presentation form. It marks the filtered ones as selected.
 */
package networkapp.presentation.network.macfilter.device.mapper

import networkapp.domain.device.main.model.Device
import networkapp.domain.device.main.model.DeviceCollection
import networkapp.presentation.device.common.mapper.DeviceDomainToPresentationMapper
import networkapp.presentation.device.common.mapper.DeviceSorter
import networkapp.presentation.device.common.model.DeviceSortType
import networkapp.presentation.device.list.model.DeviceList
import networkapp.presentation.network.common.model.MacFilterType
import networkapp.presentation.network.macfilter.device.model.MacFilterDevices

class MacFilterDevicesToPresentation(private val type: MacFilterType) :
    Function2<List<Device>, DeviceCollection, MacFilterDevices> {
    internal val deviceSorter = DeviceSorter<Device>()
    internal val deviceMapper =
        DeviceDomainToPresentationMapper(false)

    override fun invoke(
        macFilteredDevices: List<Device>,
        allDevices: DeviceCollection
    ): MacFilterDevices {
        // Devices whose id is in the filtered list are dropped from allDevices, so each filtered
        // device appears once, taken from macFilteredDevices. For example, all devices A, B, C
        // with B filtered gives A, C plus B.
        val macFilterDeviceIds = macFilteredDevices.map { it.id }
        val otherDevices = allDevices.deviceList.filter { it.id !in macFilterDeviceIds }

        val devices = otherDevices + macFilteredDevices
        // The concatenation order does not matter because deviceSorter sets the final order.
        val devicesList = deviceSorter.invoke(devices)
        val devicesPresentationList = devicesList.map { deviceMapper.invoke(it) }
        // The selection map holds only the filtered ids, each mapped to true, and other devices
        // have no entry.
        return MacFilterDevices(
            DeviceList(devicesPresentationList, emptyMap(), null, DeviceSortType.NAME),
            type,
            macFilteredDevices.associate { it.id to true }
        )
    }
}
