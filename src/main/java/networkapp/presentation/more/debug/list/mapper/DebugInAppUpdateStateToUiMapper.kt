/*
 * Maps each domain in-app update state type to the presentation state of the same name.
 * DebugItemMapper uses it to build InAppUpdate.State items.
 */
package networkapp.presentation.more.debug.list.mapper

import networkapp.domain.debug.model.DebugEntry.InAppUpdate.State.Type
import networkapp.presentation.more.debug.model.DebugInAppUpdateState

class DebugInAppUpdateStateToUiMapper : (Type) -> DebugInAppUpdateState {

    override fun invoke(state: Type): DebugInAppUpdateState = when (state) {
        Type.UP_TO_DATE -> DebugInAppUpdateState.UP_TO_DATE
        Type.AVAILABLE -> DebugInAppUpdateState.AVAILABLE
        Type.ERROR -> DebugInAppUpdateState.ERROR
    }
}
