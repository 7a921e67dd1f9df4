/*
 * Chooses the device list's route for a Device. A device whose network control is paused yields
 * DevicePause with that control's profileId, and any other device yields StartDiagnostic. Both
 * routes carry the device as converted by DeviceToDiagnosticDevice.
 */
package networkapp.presentation.network.diagnostic.station.devices.mapper

import networkapp.presentation.device.common.model.Device
import networkapp.presentation.network.diagnostic.station.devices.viewmodel.DeviceListViewModel.Route
import networkapp.presentation.network.diagnostic.station.devices.viewmodel.DeviceListViewModel.Route.DevicePause
import networkapp.presentation.network.diagnostic.station.devices.viewmodel.DeviceListViewModel.Route.StartDiagnostic

class DeviceToDiagnosticRoute : (Device) -> Route {

    private val deviceMapper = DeviceToDiagnosticDevice()

    override fun invoke(device: Device): Route {
        val control = device.networkControl
        // A device with no network control counts as not paused, so it gets StartDiagnostic too.
        return if (control != null && control.isPaused) {
            DevicePause(deviceMapper(device), control.profileId)
        } else {
            StartDiagnostic(deviceMapper(device))
        }
    }
}
