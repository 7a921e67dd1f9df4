/*
 * Works in the opposite direction to DebugBoxWakeStateToDomainMapper, mapping each domain wake
 * state to the debug constant of the same name. A round trip through both mappers therefore
 * returns the starting value.
 */
package networkapp.presentation.more.debug.list.mapper

import common.domain.box.model.BoxWakeState
import networkapp.presentation.more.debug.list.model.DebugBoxWakeState

object DebugBoxWakeStateToPresentationMapper : (BoxWakeState) -> DebugBoxWakeState {
    override fun invoke(state: BoxWakeState): DebugBoxWakeState {
        return when (state) {
            BoxWakeState.AWAKEN -> DebugBoxWakeState.AWAKEN
            BoxWakeState.SLEEPING -> DebugBoxWakeState.SLEEPING
            BoxWakeState.SHUT_DOWN -> DebugBoxWakeState.SHUT_DOWN
            BoxWakeState.UNKNOWN -> DebugBoxWakeState.UNKNOWN
        }
    }
}
