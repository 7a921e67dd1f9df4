/*
 * Converts network-domain values into presentation models through two invoke overloads. The
 * Function1 overload maps a diagnostic severity to its UI severity. A Boolean overload builds the
 * wake-on-LAN status for the LAN settings screen. The overloads share no state, so either can be
 * called on its own.
 */
package common.data.file

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.domain.network.model.DiagnosticResult
import networkapp.presentation.network.lan.settings.model.LanSettingsUi

internal class EncodePathMapper :
    Function1<DiagnosticResult.Severity, networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult.Severity> {

    override fun invoke(
        severity: DiagnosticResult.Severity
    ): networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult.Severity {
        // The match covers all three domain levels: OK becomes Good, while WARNING and BAD both
        // fall under the Bad branch, as Warning and Error.
        return when (severity) {
            DiagnosticResult.Severity.OK -> networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult.Severity.Good
            DiagnosticResult.Severity.WARNING ->
                networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult.Severity.Bad.Warning
            DiagnosticResult.Severity.BAD ->
                networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult.Severity.Bad.Error
        }
    }
    operator fun invoke(isEnabled: Boolean): LanSettingsUi.WakeOnLanUi {
        // Text and tint are chosen together as a pair, so the on status always goes with the ok
        // colour attribute and the off status with the error one.
        val (text, textColor) = if(isEnabled) {
            ParametricStringUi.create(fr.evlevel.network.R.string.advanced_network_home_wol_status_on) to fr.evlevel.network.R.attr.colorOk
        } else {
            ParametricStringUi.create(fr.evlevel.network.R.string.advanced_network_home_wol_status_off) to fr.evlevel.network.R.attr.colorError
        }
        return LanSettingsUi.WakeOnLanUi(
            desc = text,
            tint = textColor,
        )
    }
}
