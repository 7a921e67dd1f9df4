/*
 * Abstract function from a debug list item to a DebugViewModel action. Subclasses supply invoke.
 */
package networkapp.presentation.more.debug.list.mapper

import networkapp.presentation.more.debug.list.model.DebugItem
import networkapp.presentation.more.debug.list.viewmodel.DebugViewModel

abstract class DebugItemToAction : (DebugItem) -> DebugViewModel.Action
