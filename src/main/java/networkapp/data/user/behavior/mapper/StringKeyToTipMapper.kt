/*
 * Reads a stored tip key back into a Tip, the reverse of TipToStringKeyMapper. An unknown key
 * gives null, which callers drop with mapNotNull.
 */
package networkapp.data.user.behavior.mapper

import networkapp.domain.user.model.Tip

class StringKeyToTipMapper : (String) -> Tip? {
    override fun invoke(tipName: String): Tip? =
        when (tipName) {
            "tip-app-files" -> Tip.FilesApp
            "tip-edit-ssid" -> Tip.EditWifiConfig
            "tip-sleep-planning" -> Tip.SleepPlanning
            "tip-wifi-diagnostic" -> Tip.WifiDiagnostic
            "tip-wifi-planning" -> Tip.WifiPlanning
            "tip-wifi-sharing" -> Tip.WifiSharing

            else -> null
        }
}
