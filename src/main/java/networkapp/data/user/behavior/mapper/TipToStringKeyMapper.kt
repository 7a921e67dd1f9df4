/*
 * Turns each Tip into the string key stored in user records. These keys must match
 * StringKeyToTipMapper, or stored tips read back as null.
 */
package networkapp.data.user.behavior.mapper

import networkapp.domain.user.model.Tip

class TipToStringKeyMapper : (Tip) -> String {
    override fun invoke(tip: Tip): String =
        when (tip) {
            Tip.FilesApp -> "tip-app-files"
            Tip.EditWifiConfig -> "tip-edit-ssid"
            Tip.SleepPlanning -> "tip-sleep-planning"
            Tip.WifiDiagnostic -> "tip-wifi-diagnostic"
            Tip.WifiPlanning -> "tip-wifi-planning"
            Tip.WifiSharing -> "tip-wifi-sharing"
        }
}
