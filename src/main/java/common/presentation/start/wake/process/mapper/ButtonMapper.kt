/*
 * Chooses the wake button for each transitive state. While the box is awakening or updating, the
 * button is disabled and loading. In the idle states it is an idle button whose label differs
 * between shut-down and sleeping boxes.
 */
package common.presentation.start.wake.process.mapper

import common.presentation.start.wake.process.model.AwakeningState
import common.presentation.start.wake.process.model.BoxWakeStateUi
import fr.evlevel.network.R

class ButtonMapper : (AwakeningState.Transitive) -> BoxWakeStateUi.Button {

    /**
     * This when has no else, so a new Transitive subtype will not compile until it gets a branch
     * here.
     */
    override fun invoke(state: AwakeningState.Transitive): BoxWakeStateUi.Button = when (state) {

        AwakeningState.Transitive.Awakening, AwakeningState.Transitive.Updating -> {
            BoxWakeStateUi.Button.Processing(
                text = R.string.box_wake_awakening_button,
                isEnabled = false,
                isLoading = true
            )
        }

        AwakeningState.Transitive.Idle.ShutDown -> {
            BoxWakeStateUi.Button.Idle(R.string.box_wake_shut_down_wake_button)
        }

        AwakeningState.Transitive.Idle.Sleeping -> {
            BoxWakeStateUi.Button.Idle(R.string.box_wake_sleep_wake_button)
        }
    }
}
