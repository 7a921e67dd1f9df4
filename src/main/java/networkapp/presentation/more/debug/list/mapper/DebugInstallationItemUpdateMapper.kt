/*
 * Takes an installation debug item and a string value, and hands back an installation item. A
 * Token item comes back as the same instance.
 */
package networkapp.presentation.more.debug.list.mapper

import networkapp.presentation.more.debug.list.model.DebugItem

class DebugInstallationItemUpdateMapper : (DebugItem.Installation, String) -> DebugItem.Installation {

    override fun invoke(item: DebugItem.Installation, value: String): DebugItem.Installation = when (item) {
        is DebugItem.Installation.Token -> item
    }
}
