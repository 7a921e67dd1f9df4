/*
 * Converts a domain box wake state into the presentation awakening state for use inside this
 * module.
 */
package common.presentation.start.wake.process.mapper

import common.domain.box.model.BoxWakeState
import common.presentation.start.wake.process.model.AwakeningState

internal class BoxWakeStateToAwakeningState : (BoxWakeState) -> AwakeningState {
    override fun invoke(state: BoxWakeState): AwakeningState {
        TODO("Not yet implemented")
    }
}
