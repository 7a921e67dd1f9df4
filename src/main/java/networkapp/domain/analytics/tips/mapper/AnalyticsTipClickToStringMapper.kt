/*
 * Maps each tip to a fixed analytics key ending in Show, usable as a plain function.
 */
package networkapp.domain.analytics.tips.mapper

import networkapp.domain.user.model.Tip

/**
 * Map a [Tip] event to a [String] key intended for analytics.
 */
class AnalyticsTipClickToStringMapper : (Tip) -> String {
    override fun invoke(tip: Tip): String {
        // No else branch: a new Tip case won't compile until it gets a key.
        return when (tip) {
            Tip.EditWifiConfig -> "tipWifiSettingsShow"
            Tip.FilesApp -> "tipFilesShow"
            Tip.SleepPlanning -> "tipSleepPlanningShow"
            Tip.WifiPlanning -> "tipWifiPlanningShow"
            Tip.WifiDiagnostic -> "tipDiagnosticShow"
            Tip.WifiSharing -> "tipWifiSharingShow"
        }
    }
}
