/*
 * Maps each debug in-app update state to the domain state type with the same name, one-to-one,
 * with no else branch, so new constants must be added here.
 */
package networkapp.presentation.more.debug.mapper

import networkapp.domain.debug.model.DebugEntry
import networkapp.presentation.more.debug.model.DebugInAppUpdateState

class DebugInAppUpdateStateToDomainMapper : (DebugInAppUpdateState) -> DebugEntry.InAppUpdate.State.Type {

    override fun invoke(mode: DebugInAppUpdateState): DebugEntry.InAppUpdate.State.Type = when (mode) {
        DebugInAppUpdateState.AVAILABLE -> DebugEntry.InAppUpdate.State.Type.AVAILABLE
        DebugInAppUpdateState.UP_TO_DATE -> DebugEntry.InAppUpdate.State.Type.UP_TO_DATE
        DebugInAppUpdateState.ERROR -> DebugEntry.InAppUpdate.State.Type.ERROR
    }
}
