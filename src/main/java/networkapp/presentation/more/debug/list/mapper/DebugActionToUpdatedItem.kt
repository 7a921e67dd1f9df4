/*
 * Returns the given item unchanged, whatever the action is. Callers get the same instance back.
 */
package networkapp.presentation.more.debug.list.mapper

import networkapp.presentation.more.debug.list.model.DebugItem
import networkapp.presentation.more.debug.list.viewmodel.DebugViewModel

class DebugActionToUpdatedItem : (DebugViewModel.Action, DebugItem) -> DebugItem {
    override fun invoke(action: DebugViewModel.Action, item: DebugItem): DebugItem = item
}
