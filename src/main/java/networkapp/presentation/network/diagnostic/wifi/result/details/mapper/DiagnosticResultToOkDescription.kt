/*
 * Chooses the detail description shown when a diagnostic result is OK, based on the result's
 * category. Every category maps to a fixed string except encryption, whose string takes the
 * encryption type's text as a parameter. The when has no else, so a new category needs a branch
 * here.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.common.mapper.WifiInfoEncryptionTypeToText
import networkapp.presentation.network.common.model.WifiEncryption
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticValue

class DiagnosticResultToOkDescription : (DiagnosticResult.Ok) -> ParametricStringUi {

    override fun invoke(result: DiagnosticResult.Ok): ParametricStringUi = when (result.category) {
        DiagnosticResult.Category.WIFI_BANDWIDTH -> ParametricStringUi(
            stringRes = ParametricStringUi.StringResource(R.string.diagnostic_bandwidth_good_detail_desc)
        )
        DiagnosticResult.Category.WIFI_ENCRYPTION -> {
            // A safe cast and null checks fall back to UNKNOWN when the value is not an Encryption
            // value or carries no type, so the description is still built.
            val encryptionType =
                (result.diagnosticValue as? DiagnosticValue.Encryption)?.sourceValue?.type ?: WifiEncryption.Type.UNKNOWN
            ParametricStringUi(
                stringRes = ParametricStringUi.StringResource(R.string.diagnostic_encryption_good_detail_desc),
                parameters = listOf(ParametricStringUi.StringResource(WifiInfoEncryptionTypeToText(encryptionType))),
            )
        }
        DiagnosticResult.Category.WIFI_CHANNELS -> ParametricStringUi(
            stringRes = ParametricStringUi.StringResource(R.string.diagnostic_channel_good_detail_desc)
        )
        DiagnosticResult.Category.WIFI_STATUS -> ParametricStringUi(
            stringRes = ParametricStringUi.StringResource(R.string.diagnostic_card_good_detail_desc)
        )
        DiagnosticResult.Category.WIFI_VISIBILITY -> ParametricStringUi(
            stringRes = ParametricStringUi.StringResource(R.string.diagnostic_visibility_good_detail_desc)
        )
        DiagnosticResult.Category.WIFI_RANGE -> ParametricStringUi(
            stringRes = ParametricStringUi.StringResource(R.string.diagnostic_device_range_good_detail_desc)
        )
        // An OK repeater range result always gets the good multiple-repeater description here,
        // whatever the number of repeaters.
        DiagnosticResult.Category.REPEATER_RANGE -> ParametricStringUi(
            stringRes = ParametricStringUi.StringResource(R.string.diagnostic_repeater_range_detail_desc_good_multiple)
        )
    }
}
