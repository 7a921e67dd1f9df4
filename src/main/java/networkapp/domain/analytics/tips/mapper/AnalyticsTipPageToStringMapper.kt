package networkapp.domain.analytics.tips.mapper

import networkapp.domain.user.model.Tip

/**
 * Map a [Tip] event to a [String] key intended for analytics.
 */
class AnalyticsTipPageToStringMapper : (Tip) -> String {
    override fun invoke(tip: Tip): String {
        // Base stems; the click and dismiss mappers append Show and Dismiss to these same stems.
        return when (tip) {
            Tip.EditWifiConfig -> "tipWifiSettings"
            Tip.FilesApp -> "tipFiles"
            Tip.SleepPlanning -> "tipSleepPlanning"
            Tip.WifiPlanning -> "tipWifiPlanning"
            Tip.WifiDiagnostic -> "tipDiagnostic"
            Tip.WifiSharing -> "tipWifiSharing"
        }
    }
}
