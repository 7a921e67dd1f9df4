/*
 * Turns each AwakeningState into an AwakeningStateUi that sets whether the animation plays,
 * whether the update notice shows and which Button variant is used.
 */
package common.presentation.start.wake.process.mapper

import common.presentation.start.wake.process.model.AwakeningState
import common.presentation.start.wake.process.model.AwakeningStateUi
import common.presentation.start.wake.process.model.AwakeningStateUi.Button

/**
 * Map [AwakeningStateUi] from [AwakeningState].
 */
internal object AwakeningStateToUiMapper : Function1<AwakeningState, AwakeningStateUi> {

    override fun invoke(state: AwakeningState): AwakeningStateUi = when (state) {
        AwakeningState.Transitive.Awakening -> AwakeningStateUi(
            isAnimPlaying = true,
            showUpdate = false,
            button = Button.Processing
        )

        // Both idle states share one result, the only one with an enabled, non-loading button.
        AwakeningState.Transitive.Idle.ShutDown, AwakeningState.Transitive.Idle.Sleeping -> AwakeningStateUi(
            isAnimPlaying = false,
            showUpdate = false,
            button = Button.Idle
        )

        // Updating differs from Awakening only by showing the update notice.
        AwakeningState.Transitive.Updating -> AwakeningStateUi(
            isAnimPlaying = true,
            showUpdate = true,
            button = Button.Processing
        )

        // Failed is matched by type with is, while Awaken is matched as a single value; both end
        // with a disabled, non-loading button.
        AwakeningState.Complete.Awaken, is AwakeningState.Complete.Failed -> AwakeningStateUi(
            isAnimPlaying = false,
            showUpdate = false,
            button = Button.NoOp
        )
    }
}
