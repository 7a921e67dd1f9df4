/*
 * Builds the device Wi-Fi range diagnostic from connected devices and repeaters, picking out
 * weakly connected devices and setting one overall severity.
 */
package networkapp.domain.network.mapper

import networkapp.domain.common.model.AccessPoint
import networkapp.domain.device.main.model.Device
import networkapp.domain.equipment.model.Repeater
import networkapp.domain.network.model.DiagnosticResult

class DiagnosticDeviceRangeMapper :
        (List<Device>, List<Repeater>) -> DiagnosticResult.DeviceWifiRange {
    override fun invoke(
        connectedDevices: List<Device>,
        repeaters: List<Repeater>
    ): DiagnosticResult.DeviceWifiRange {
        val concernedDevices = connectedDevices.filter {
            // Only LOW and VERY_LOW match. A device with no access point or no signal strength is
            // left out.
            when (it.accessPoint?.signalStrength) {
                AccessPoint.SignalStrength.LOW,
                AccessPoint.SignalStrength.VERY_LOW -> true
                else -> false
            }
        }
        // A single weak device is enough for WARNING. Repeaters are passed through as given.
        return DiagnosticResult.DeviceWifiRange(
            weaklyConnectedDevices = concernedDevices,
            generalSeverity = if (concernedDevices.isEmpty()) DiagnosticResult.Severity.OK
            else DiagnosticResult.Severity.WARNING,
            repeaters = repeaters
        )
    }
}
