/*
 * Turns domain devices into presentation items by sorting them with DeviceSorter and then mapping
 * each one, so the output keeps the sorted order and the input's size.
 */
package networkapp.presentation.home.details.device.mapper

import networkapp.domain.device.main.model.Device
import networkapp.presentation.device.common.mapper.DeviceDomainToPresentationMapper
import networkapp.presentation.device.common.mapper.DeviceSorter

class DeviceListToPresentation : (List<Device>) -> @JvmSuppressWildcards List<Any> {

    private val deviceSorter = DeviceSorter<Device>()
    private val deviceMapper = DeviceDomainToPresentationMapper()

    override fun invoke(devices: List<@JvmSuppressWildcards Device>) = deviceSorter(devices).map(deviceMapper)
}
