/*
 * Reduces a Device to the id, primary name and icon the diagnostic needs. No fallback is applied,
 * so an empty primary name stays empty.
 */
package networkapp.presentation.network.diagnostic.station.devices.mapper

import networkapp.presentation.device.common.model.Device
import networkapp.presentation.network.diagnostic.station.common.model.DiagnosticDevice

/**
 * Map [Device] to [DiagnosticDevice].
 */
object DeviceToDiagnosticDevice : (Device) -> DiagnosticDevice {

    override fun invoke(device: Device) = DiagnosticDevice(
        id = device.id,
        name = device.primaryName,
        icon = device.icon
    )
}
