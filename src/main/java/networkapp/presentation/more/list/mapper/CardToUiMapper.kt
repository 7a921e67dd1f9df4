/*
 * Converts domain TipData into the presentation card type, the reverse of CardToDomainMapper. The
 * when has no else branch, so every TipData case must be covered.
 */
package networkapp.presentation.more.list.mapper

import networkapp.domain.user.model.TipData
import networkapp.presentation.more.list.model.More

class CardToUiMapper : (TipData) -> More.Cards.Type {
    override fun invoke(data: TipData): More.Cards.Type = when (data) {
        is TipData.FilesApp -> More.Cards.Type.FilesApp(data.intent)
        TipData.SleepPlanning -> More.Cards.Type.WifiSleepPlanning
        TipData.WifiDiagnostic -> More.Cards.Type.WifiDiagnostic
        TipData.WifiPlanning -> More.Cards.Type.WifiPlanning
        TipData.WifiSharing -> More.Cards.Type.WifiSharing
        TipData.EditWifiConfig -> More.Cards.Type.EditWifiConfig
    }
}
