/*
 * Converts a domain persona debug entry into its presentation item and attaches the list id given
 * by the caller. The two subscription entries also carry the entry's box id, while the
 * consumed-tips reset takes only the id.
 */
package networkapp.presentation.more.debug.mapper

import networkapp.domain.debug.model.DebugEntry
import networkapp.presentation.more.debug.model.DebugItem

class DebugUserPersonaItemMapper : (Int, DebugEntry.Box.UserPersona) -> DebugItem.UserPersona {
    /**
     * The names change on the way: ResetSubscribedTips becomes ClearTipsSubscriptions, and
     * ResetConsumedTips becomes ClearTipsConsumed.
     */
    override fun invoke(id: Int, entry: DebugEntry.Box.UserPersona): DebugItem.UserPersona = when (entry) {
        is DebugEntry.Box.UserPersona.ResetSubscribedTips -> DebugItem.UserPersona.ClearTipsSubscriptions(
            entry.boxId,
            id,
        )
        is DebugEntry.Box.UserPersona.SubscribeToAllTips -> DebugItem.UserPersona.SubscribeToAllTips(
            entry.boxId,
            id,
        )
        is DebugEntry.Box.UserPersona.ResetConsumedTips -> DebugItem.UserPersona.ClearTipsConsumed(
            id,
        )
    }
}
