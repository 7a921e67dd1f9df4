/*
 * Translates the domain awakening state into the presentation model, so the wake screen mappers
 * only ever see presentation states.
 */
package common.presentation.start.wake.process.mapper

import common.domain.box.model.AwakeningState
import common.presentation.common.model.CommonExceptionType
import common.presentation.common.model.ExceptionItem
import common.presentation.start.wake.process.model.AwakeningState as PresentationAwakeningState

class AwakeningStateToPresentationMapper :
    (AwakeningState) -> PresentationAwakeningState {

    override fun invoke(state: AwakeningState): PresentationAwakeningState {
        // Every failure becomes a connection-timeout exception item carrying the original error,
        // whatever that error was.
        return when (state) {

            is AwakeningState.Failed -> PresentationAwakeningState.Complete.Failed(
                ExceptionItem(CommonExceptionType.CONNECTION_TIMEOUT, state.error)
            )

            AwakeningState.Awaken -> PresentationAwakeningState.Complete.Awaken

            // This branch must stay above the general Transitive branch, because Updating is also
            // Transitive and would otherwise be reported as Awakening.
            AwakeningState.Transitive.Updating -> PresentationAwakeningState.Transitive.Updating

            is AwakeningState.Transitive -> PresentationAwakeningState.Transitive.Awakening
        }
    }
}
