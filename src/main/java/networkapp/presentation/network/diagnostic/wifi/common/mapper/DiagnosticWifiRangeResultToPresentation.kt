/*
 * Builds the Wi-Fi range section from a device range result. Weakly connected devices are mapped
 * for display, and the repeater list is reduced to whether any repeater is CONNECTED. The general
 * severity becomes Good or Bad.
 */
package networkapp.presentation.network.diagnostic.wifi.common.mapper

import networkapp.domain.equipment.model.Repeater
import networkapp.domain.network.model.DiagnosticResult
import networkapp.presentation.device.common.mapper.DeviceDomainToPresentationMapper
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult.Category
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult.WifiRange

internal class DiagnosticWifiRangeResultToPresentation : (DiagnosticResult.DeviceWifiRange) -> WifiRange {
    private val deviceMapper = DeviceDomainToPresentationMapper()

    private val severityMapper = DiagnosticResultSeverityToPresentation()

    /**
     * An empty repeater list gives false. The category is fixed to WIFI_RANGE and is not read from
     * the result.
     */
    override fun invoke(result: DiagnosticResult.DeviceWifiRange): WifiRange {
        return WifiRange(
            result.weaklyConnectedDevices.map(deviceMapper::invoke),
            result.repeaters.any { it.status == Repeater.Status.CONNECTED },
            severityMapper(result.generalSeverity),
            Category.WIFI_RANGE
        )
    }
}
