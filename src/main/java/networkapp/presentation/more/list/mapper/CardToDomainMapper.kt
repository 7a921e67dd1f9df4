/*
 * Converts a presentation card type into its domain Tip. The when has no else branch, so it
 * compiles only while every card type has a matching branch here.
 */
package networkapp.presentation.more.list.mapper

import networkapp.domain.user.model.Tip
import networkapp.presentation.more.list.model.More

class CardToDomainMapper : (More.Cards.Type) -> Tip {
    override fun invoke(entry: More.Cards.Type): Tip = when (entry) {
        is More.Cards.Type.FilesApp -> Tip.FilesApp
        // The card name and the Tip name differ for this one case: WifiSleepPlanning maps to
        // SleepPlanning.
        More.Cards.Type.WifiSleepPlanning -> Tip.SleepPlanning
        More.Cards.Type.WifiDiagnostic -> Tip.WifiDiagnostic
        More.Cards.Type.WifiPlanning -> Tip.WifiPlanning
        More.Cards.Type.WifiSharing -> Tip.WifiSharing
        More.Cards.Type.EditWifiConfig -> Tip.EditWifiConfig
    }
}
