/*
 * Maps each presentation in-app update debug state to the domain state type of the same name, the
 * reverse of DebugInAppUpdateStateToUiMapper.
 */
package networkapp.presentation.more.debug.list.mapper

import networkapp.domain.debug.model.DebugEntry.InAppUpdate.State.Type
import networkapp.presentation.more.debug.model.DebugInAppUpdateState

class DebugInAppUpdateStateToDomainMapper : (DebugInAppUpdateState) -> Type {

    /**
     * There is no else branch, so a new state fails compilation until it is mapped here.
     */
    override fun invoke(mode: DebugInAppUpdateState): Type = when (mode) {
        DebugInAppUpdateState.UP_TO_DATE -> Type.UP_TO_DATE
        DebugInAppUpdateState.AVAILABLE -> Type.AVAILABLE
        DebugInAppUpdateState.ERROR -> Type.ERROR
    }
}
