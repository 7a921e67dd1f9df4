/*
 * Builds an access point's connectivity description as a parametric string, mapping its type,
 * signal strength and Wi-Fi band to string ids and choosing the wireless template only when signal
 * and band both resolve.
 */
package networkapp.presentation.common.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.common.model.AccessPoint

class SignalStrengthToStringUi : (AccessPoint) -> ParametricStringUi {
    private val signalStrengthMapper = SignalStrengthToText()
    private val bandMapper = WifiBandToText()

    override fun invoke(accessPoint: AccessPoint): ParametricStringUi {
        val typeResId = ConnectivityTypeToText()(accessPoint.type)
        val signalResId = accessPoint.signalStrength?.let(signalStrengthMapper)
        val bandResId = accessPoint.wifiBand?.let(bandMapper)

        // An UNKNOWN or null band, or a null signal, falls back to the simple template; a 5G, HIGH
        // point gets arguments type, 5G, excellent, in that order.
        return if (signalResId != null && bandResId != null) {
            ParametricStringUi(
                ParametricStringUi.StringResource(R.string.device_details_connectivity_description_wireless),
                listOf(typeResId, bandResId, signalResId).map { ParametricStringUi.StringResource(it) },
                false,
            )
        } else {
            ParametricStringUi(
                ParametricStringUi.StringResource(R.string.device_details_connectivity_description_simple),
                listOf(typeResId).map { ParametricStringUi.StringResource(it) },
                false,
            )
        }
    }
}
