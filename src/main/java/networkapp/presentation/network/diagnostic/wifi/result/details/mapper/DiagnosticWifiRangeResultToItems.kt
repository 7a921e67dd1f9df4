/*
 * Turns a Wi-Fi range diagnostic result into its detail item. The severity picks both the icon and
 * one of two titles. A separate mapper supplies the description, and each weakly connected device
 * becomes a content item in the list's order. The mappers are built once per instance and reused
 * on every call.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.mapper

import android.content.Context
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.device.list.mapper.DeviceToContentItem
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.result.details.model.DiagnosticDetailRangeItem

class DiagnosticWifiRangeResultToItems(context: Context) : (DiagnosticResult.WifiRange) -> DiagnosticDetailRangeItem {
    private val iconMapper = DiagnosticSeverityToIcon()
    private val descriptionMapper = DiagnosticWifiRangeResultToDescription()

    private val deviceMapper = DeviceToContentItem(context)

    override fun invoke(result: DiagnosticResult.WifiRange): DiagnosticDetailRangeItem = with(result) {
        // Both Bad cases, Warning and Error, share one title. The full severity still reaches the
        // icon mapper.
        val title = when (severity) {
            DiagnosticResult.Severity.Good -> fr.evlevel.network.R.string.diagnostic_device_range_good_detail_title
            is DiagnosticResult.Severity.Bad -> fr.evlevel.network.R.string.diagnostic_device_range_bad_detail_title
        }
        DiagnosticDetailRangeItem(
            iconMapper(severity),
            ParametricStringUi(ParametricStringUi.StringResource(title), emptyList(), false),
            descriptionMapper(result),
            weaklyConnectedDevices.map(deviceMapper::invoke)
        )
    }
}
