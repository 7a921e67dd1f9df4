/*
 * Pairs each Tip kind with the data it needs; only FilesApp carries one, an Intent.
 */
package networkapp.domain.user.model

import android.content.Intent

/**
 * Each subclass passes its matching Tip to this constructor.
 */
sealed class TipData(
    val tip: Tip
) {
    data object EditWifiConfig : TipData(Tip.EditWifiConfig)
    data class FilesApp(
        val intent: Intent
    ) : TipData(Tip.FilesApp)

    data object SleepPlanning : TipData(Tip.SleepPlanning)
    data object WifiDiagnostic : TipData(Tip.WifiDiagnostic)
    data object WifiPlanning : TipData(Tip.WifiPlanning)
    data object WifiSharing : TipData(Tip.WifiSharing)
}
