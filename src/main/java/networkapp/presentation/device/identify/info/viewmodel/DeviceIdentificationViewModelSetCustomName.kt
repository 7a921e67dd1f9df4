/*
 * Saves a device's primary name as its custom name through the customization use case, then routes
 * back with an OK result.
 */
package networkapp.presentation.device.identify.info.viewmodel

import networkapp.domain.device.main.model.DeviceUpdate
import networkapp.presentation.device.common.mapper.DeviceTypeToDomain
import networkapp.presentation.device.identify.info.model.DeviceIdentification

suspend fun DeviceIdentificationViewModel.setDeviceCustomNameUpdateBody(identification: DeviceIdentification) {
    val device = identification.device

    _actionStatus.setLoading()
    // An empty primary name sends no update but still routes back with OK.
    if (device.primaryName.isNotEmpty()) {
        // "-" is written as the name first and the primary name second, so two updates go out in
        // this order, both with the same mapped type.
        customizationUseCase.updateDevice(boxId, lanInterface, DeviceUpdate(device.id, "-", DeviceTypeToDomain(device.type.type)))
        customizationUseCase.updateDevice(boxId, lanInterface, DeviceUpdate(device.id, device.primaryName, DeviceTypeToDomain(device.type.type)))
        _route.value = DeviceIdentificationViewModel.Route.BackWithResultOk
    } else {
        _route.value = DeviceIdentificationViewModel.Route.BackWithResultOk
    }
}
