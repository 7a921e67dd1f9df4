/*
 * Turns a domain user-persona debug entry into its presentation item and tags it with the list id
 * the caller supplies.
 */
package networkapp.presentation.more.debug.list.mapper

import networkapp.domain.debug.model.DebugEntry
import networkapp.presentation.more.debug.list.model.DebugItem

class DebugUserPersonaItemMapper : (Int, DebugEntry.Box.UserPersona) -> DebugItem.UserPersona {
    /**
     * The two subscription entries pass the entry's boxId first and the id second, by position.
     * ResetConsumedTips takes only the id, so no box identifier reaches ClearTipsConsumed.
     */
    override fun invoke(id: Int, entry: DebugEntry.Box.UserPersona): DebugItem.UserPersona =
        when (entry) {
            is DebugEntry.Box.UserPersona.ResetSubscribedTips -> DebugItem.UserPersona.ClearTipsSubscriptions(
                entry.boxId,
                id
            )

            is DebugEntry.Box.UserPersona.SubscribeToAllTips -> DebugItem.UserPersona.SubscribeToAllTips(
                entry.boxId,
                id
            )

            is DebugEntry.Box.UserPersona.ResetConsumedTips -> DebugItem.UserPersona.ClearTipsConsumed(
                id
            )
        }
}
