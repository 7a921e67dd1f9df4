/*
 * Maps each tip to a fixed analytics key ending in Dismiss; the mapper is itself a function of
 * Tip.
 */
package networkapp.domain.analytics.tips.mapper

import networkapp.domain.user.model.Tip

/**
 * Map a [Tip] event to a [String] key intended for analytics.
 */
class AnalyticsTipDismissToStringMapper : (Tip) -> String {
    override fun invoke(tip: Tip): String {
        // Exhaustive when without else, so any added Tip must get a key here.
        return when (tip) {
            Tip.EditWifiConfig -> "tipWifiSettingsDismiss"
            Tip.FilesApp -> "tipFilesDismiss"
            Tip.SleepPlanning -> "tipSleepPlanningDismiss"
            Tip.WifiPlanning -> "tipWifiPlanningDismiss"
            Tip.WifiDiagnostic -> "tipDiagnosticDismiss"
            Tip.WifiSharing -> "tipWifiSharingDismiss"
        }
    }
}
