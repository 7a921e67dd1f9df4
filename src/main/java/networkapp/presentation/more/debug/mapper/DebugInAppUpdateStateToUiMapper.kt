/*
 * Converts the domain in-app update state type into the presentation enum, mapping each constant
 * to its same-named counterpart.
 */
package networkapp.presentation.more.debug.mapper

import kotlin.jvm.functions.Function1
import networkapp.domain.debug.model.DebugEntry
import networkapp.presentation.more.debug.model.DebugInAppUpdateState

class DebugInAppUpdateStateToUiMapper : Function1<DebugEntry.InAppUpdate.State.Type, DebugInAppUpdateState> {

    override fun invoke(state: DebugEntry.InAppUpdate.State.Type): DebugInAppUpdateState =
        when (state) {
            DebugEntry.InAppUpdate.State.Type.UP_TO_DATE -> DebugInAppUpdateState.UP_TO_DATE
            DebugEntry.InAppUpdate.State.Type.AVAILABLE -> DebugInAppUpdateState.AVAILABLE
            DebugEntry.InAppUpdate.State.Type.ERROR -> DebugInAppUpdateState.ERROR
        }

}
