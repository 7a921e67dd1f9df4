/*
 * Update step for user-persona items: it ignores the update text and returns the item unchanged.
 */
package networkapp.presentation.more.debug.list.mapper

import networkapp.presentation.more.debug.list.model.DebugItem

class DebugUserPersonaItemUpdateMapper : (DebugItem.UserPersona, String?) -> DebugItem.UserPersona {
    override fun invoke(item: DebugItem.UserPersona, update: String?): DebugItem.UserPersona = item
}
