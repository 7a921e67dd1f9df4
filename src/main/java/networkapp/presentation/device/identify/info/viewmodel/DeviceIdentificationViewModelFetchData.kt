/*
 * Loads identification info for the current device, maps it to the presentation model and
 * publishes it, wrapped in loading and done states.
 */
package networkapp.presentation.device.identify.info.viewmodel

import networkapp.presentation.device.common.mapper.DeviceDomainToPresentationMapper
import networkapp.presentation.device.identify.info.model.DeviceIdentification

suspend fun DeviceIdentificationViewModel.fetchDataBody() {
    // Loading is set before the suspending call, so observers see progress while it runs.
    setLoading()
    _deviceIdentification.value = useCase.getDeviceIdentificationInfo(
        boxId,
        lanInterface,
        deviceDetails.device.id
    ).let {
        // The device goes through the shared mapper, and the extra names pass through unchanged.
        DeviceIdentification(
            DeviceDomainToPresentationMapper().invoke(it.device),
            it.extraNames
        )
    }
    setDone()
}
