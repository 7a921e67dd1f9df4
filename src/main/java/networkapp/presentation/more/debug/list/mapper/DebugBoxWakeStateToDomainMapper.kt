/*
 * Converts each wake state to the domain constant of the same name, one to one. Because the when
 * is exhaustive, a new DebugBoxWakeState constant will not compile until it gets a branch here.
 */
package networkapp.presentation.more.debug.list.mapper

import common.domain.box.model.BoxWakeState
import networkapp.presentation.more.debug.list.model.DebugBoxWakeState

/**
 * Map [DebugBoxWakeState] to [BoxWakeState]
 */
object DebugBoxWakeStateToDomainMapper : (DebugBoxWakeState) -> BoxWakeState {
    override fun invoke(state: DebugBoxWakeState): BoxWakeState {
        return when (state) {
            DebugBoxWakeState.AWAKEN -> BoxWakeState.AWAKEN
            DebugBoxWakeState.SLEEPING -> BoxWakeState.SLEEPING
            DebugBoxWakeState.SHUT_DOWN -> BoxWakeState.SHUT_DOWN
            DebugBoxWakeState.UNKNOWN -> BoxWakeState.UNKNOWN
        }
    }
}
