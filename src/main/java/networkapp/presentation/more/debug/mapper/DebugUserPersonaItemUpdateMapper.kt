/*
 * Persona items hold no editable value, so an update ignores the given string and returns the same
 * item unchanged.
 */
package networkapp.presentation.more.debug.mapper

import networkapp.presentation.more.debug.model.DebugItem

class DebugUserPersonaItemUpdateMapper : (DebugItem.UserPersona, String?) -> DebugItem.UserPersona {
    override fun invoke(item: DebugItem.UserPersona, value: String?) = item
}
